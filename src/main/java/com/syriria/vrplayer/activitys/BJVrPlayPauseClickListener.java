/*
 * Pauses the video and swaps the pause button for the play button; while panoView is null the
 * click does nothing.
 */
package com.syriria.vrplayer.activitys;

import android.view.View;

class BJVrPlayPauseClickListener implements View.OnClickListener {
	final BJVrPlayActivity activity;

	BJVrPlayPauseClickListener(BJVrPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.panoView != null) {
			activity.panoView.getVideoPlayer().pause();
			activity.pauseButton.setVisibility(View.GONE);
			activity.playButton.setVisibility(View.VISIBLE);
		}
	}
}
