/*
 * Opens the player for a tapped video when the main grid is not in edit mode, passing that video's
 * path as the "videoPath" extra. Taps during editing do nothing here.
 */
package com.syriria.vrplayer.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MainItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * 非编辑状态下点击视频缩略图跳转到视频播放界面播放
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (!activity.editing) {
            Intent intent = new Intent(activity, BJVrPlayActivity.class);
            // The position indexes videoList directly, so the list must match the grid's item
            // order.
            intent.putExtra("videoPath", activity.videoList.get(position).getVideoPath());
            activity.startActivity(intent);
        }

    }
}
