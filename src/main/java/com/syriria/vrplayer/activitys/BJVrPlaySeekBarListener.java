/*
 * Lets the seek bar scrub the panorama video. Dragging pauses playback, each user move seeks and
 * redraws, and releasing seeks to the final spot, resumes playback and refreshes progress.
 */
package com.syriria.vrplayer.activitys;

import android.widget.SeekBar;

class BJVrPlaySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final BJVrPlayActivity activity;

    BJVrPlaySeekBarListener(BJVrPlayActivity activity) {
        this.activity = activity;
    }

    // 拖动进度条的拖动
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Changes made by code rather than by a drag do not seek.
        if (fromUser) {
            // Progress is divided by 100, so progress 50 is passed as 0.5.
            activity.panoView.getVideoPlayer().seekTo(((double) progress) / 100);
            activity.panoView.getVideoPlayer().refresh();
            activity.panoView.getVideoPlayer().redraw();
        }
    }

    // 拖动进度条的开始
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.panoView.getVideoPlayer().pause();
        // Marking the player as not playing makes the bar-hiding handler leave the bars visible
        // while dragging.
        activity.isPlaying = false;
    }

    // 拖动进度条的结束
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.panoView.getVideoPlayer().seekTo(((double) seekBar.getProgress()) / 100);
        activity.panoView.getVideoPlayer().start();
        activity.isPlaying = true;
        activity.updateProgress();
    }

}
