/*
 * Adapts the caller's list of VideoInfo rows to grid cells, recycling each cell's views through a
 * ViewHolder kept in the cell's tag. Changes to that list, and calls to setEditMode, show only
 * after notifyDataSetChanged.
 */
package com.syriria.vrplayer.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syriria.vrplay.R;

import java.util.List;

import zige.vrplay.greendao.VideoInfo;

/**
 * Cells of the main screen's grid over the imported VideoInfo rows.
 */
public class VideoGridAdapter extends BaseAdapter {
	private Context context;
	private List<VideoInfo> items;
	private boolean editMode;

	public VideoGridAdapter(Context context, List<VideoInfo> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * In edit mode each cell shows its check mark, which follows the grid's checked state.
	 */
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id does not stay with a row after the list is reloaded.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new cell is inflated only when there is no view to reuse; a reused cell gets its
		// holder back from its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.gridview_item_video, null);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.video_bg);
			holder.name = (TextView) convertView.findViewById(R.id.video_name);
			holder.duration = (TextView) convertView.findViewById(R.id.video_time);
			holder.check = convertView.findViewById(R.id.video_check);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		VideoInfo videoInfo = items.get(position);
		String bitmapPath = videoInfo.getLocalBitmapPath();
		// Every field is set on each bind, including a null image, so a reused cell keeps nothing
		// of its former row; the file is decoded on the UI thread each time.
		holder.thumbnail.setImageBitmap(bitmapPath == null ? null : BitmapFactory.decodeFile(bitmapPath));
		holder.name.setText(videoInfo.getVideoName());
		holder.duration.setText(videoInfo.getVideoAllTime());
		holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
