/*
 * Drives two timed loops on the player screen. Message 1 hides the title and foot bars during
 * playback and schedules hideBarsTask again in 5000 ms. Message 2 refreshes progress while the
 * bars show and schedules progressTask again in 1000 ms.
 */
package com.syriria.vrplayer.activitys;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class BJVrPlayHandler extends Handler {

    final BJVrPlayActivity activity;

    BJVrPlayHandler(BJVrPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.isPlaying) {
                    activity.titleLayout.setVisibility(View.GONE);
                    activity.footLayout.setVisibility(View.GONE);
                    // Clearing barsVisible here also stops the progress updates in case 2.
                    activity.barsVisible = false;
                }
                // Rescheduled even when not playing, so hiding is retried every five seconds.
                activity.uiHandler.postDelayed(activity.hideBarsTask, 5000);
                break;

            case 2:
                if (activity.barsVisible) {
                    activity.updateProgress();
                }
                // Progress updates are skipped while the bars are hidden, but the one-second
                // schedule keeps running.
                activity.uiHandler.postDelayed(activity.progressTask, 1000);
                break;
        }
    }
}
