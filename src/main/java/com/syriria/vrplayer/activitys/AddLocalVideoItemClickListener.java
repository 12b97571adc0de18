/*
 * Keeps the activity's selection map and counter text in step with the list's checked rows on each
 * tap.
 */
package com.syriria.vrplayer.activitys;

import android.view.View;
import android.widget.AdapterView;

class AddLocalVideoItemClickListener implements AdapterView.OnItemClickListener {


    final AddLocalVideoActivity activity;

    AddLocalVideoItemClickListener(AddLocalVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // The list has already flipped this row's checked state before the listener runs, so this
        // reads the new state.
        boolean checked = activity.videoListView.getCheckedItemPositions().get(position);
        if (checked) {
            // Selected rows are keyed by list position and hold that video's title.
            activity.selectedPositions.put(position, activity.videoList.get(position).getTitle());
        } else {
            activity.selectedPositions.remove(position);
        }
        int count = activity.videoListView.getCheckedItemCount();
        // The count comes from the list rather than the map, e.g. three of ten checked shows "已选中
        // 3/10".
        activity.videoCountText.setText("已选中 " + count + "/" + activity.videoList.size());
    }
}
