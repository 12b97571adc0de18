/*
 * Lists the device's videos from the Android media store. initViews starts a worker thread that
 * queries every external video, looks up each video's thumbnail path and fills mediaItems. The
 * worker then posts a message, and ResultHandler shows the paths on the main thread. The fields
 * are package-visible so the runnable and the handler can reach them.
 */
package com.syriria.vrplayer.aaatest;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import zige.vrplay.greendao.VideoInfo;

public class TestButtonActivity extends BaseActivity {

		List<VideoInfo> mediaItems = new ArrayList<>();
		Bitmap thumbnail;
		TextView titleText;
		ImageView previewImage;
		Context context;
		private Handler resultHandler = new ResultHandler(this);

		
		@Override
		protected int getLayoutId() {
			return R.layout.activity_test_button;
		}

		@Override
		protected void initViews() {
			super.initViews();
			titleText = (TextView) this.findViewById(R.id.text);
			previewImage = (ImageView) this.findViewById(R.id.iamge);
			// Must be set before the worker thread starts, because loadMediaItems reads context.
			context = this;
			Thread loadTask = new Thread(new LoadMediaRunnable(this));
			loadTask.start();
		}

		@Override
		protected void initComponents() {
			super.initComponents();
		}

		final void loadMediaItems() {
			String[] thumbColumns = { MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID };
			String[] mediaColumns = { MediaStore.MediaColumns._ID,
					MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE,
					MediaStore.MediaColumns.MIME_TYPE,
					MediaStore.MediaColumns.DISPLAY_NAME };

			ContentResolver resolver = context.getContentResolver();
			Cursor cursor = resolver.query(
					MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns, null, null, null);

			// A null cursor means the query could not run; no message is sent then, so the text
			// view stays unchanged.
			if (cursor == null) {
				// This runs on the worker thread, so the toast is shown from the main thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(context, "没有找到可播放视频文件", Toast.LENGTH_SHORT).show();
					}
				});
			} else {
				if (cursor.moveToFirst()) {
					do {
						VideoInfo item = new VideoInfo();

						int id = cursor.getInt(cursor
								.getColumnIndex(MediaStore.Video.Media._ID));

						// Thumbnail rows are matched on the video's _ID; a video without a
						// thumbnail row keeps a null bitmap path.
						Cursor thumbCursor = managedQuery(
								MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
								thumbColumns, MediaStore.Video.Thumbnails.VIDEO_ID + "=" + id,
								null, null);

						if (thumbCursor.moveToFirst()) {
							item.setLocalBitmapPath(
									thumbCursor.getString(thumbCursor.getColumnIndex(
											MediaStore.Video.Thumbnails.DATA)));
						}

						item.setVideoPath(cursor.getString(cursor
								.getColumnIndexOrThrow(
										android.provider.MediaStore.Images.ImageColumns.DATA)));
						item.setVideoName(cursor.getString(
								cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)));
						
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inDither = false;
						options.inPreferredConfig = Bitmap.Config.RGB_565;
						// Decoded as an RGB_565 mini thumbnail. The field is overwritten for each
						// video, so after the loop it holds the last video's image.
						thumbnail = MediaStore.Video.Thumbnails.getThumbnail(resolver, id,
								MediaStore.Video.Thumbnails.MINI_KIND, options);
						mediaItems.add(item);
					} while (cursor.moveToNext());
				}

				cursor.close();

				// Sent only after the loop, so the handler reads a finished list; the message's
				// what value is not read.
				resultHandler.sendEmptyMessage(0);
			}
		}
}
