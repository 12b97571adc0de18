/*
 * ListView adapter over a list of VideoItem, showing each item's thumbnail, title and duration in
 * an inflated row. Rows are recycled through a ViewHolder stored as the view's tag, so child views
 * are looked up only when a row is first inflated. The list is kept by reference.
 */
package com.syriria.vrplayer.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.model.VideoItem;

import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<VideoItem> items;

	public VideoListAdapter(Activity activity, ArrayList<VideoItem> items) {
		context = activity;
		this.items = items;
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
		// The position doubles as the id, so ids change when items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.litview_item_addlocalvideo, null);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.video_bg);
			holder.name = (TextView) convertView.findViewById(R.id.video_name);
			holder.duration = (TextView) convertView.findViewById(R.id.video_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		VideoItem videoItem = items.get(position);
		// Every field is set on each bind, so nothing from a recycled row's previous item stays
		// visible.
		holder.thumbnail.setImageBitmap(videoItem.getThumbnail());
		holder.name.setText(videoItem.getTitle());
		// An empty duration clears the field, so a recycled row drops its previous text.
		if (!TextUtils.isEmpty(videoItem.getDuration())) {
			holder.duration.setText(videoItem.getDuration());
		} else {
			holder.duration.setText("");
		}
		return convertView;
	}
}
