/*
 * Toggles playback on each click, showing the play or pause button that fits the new state;
 * nothing happens while panoView is null.
 */
package com.syriria.vrplayer.activitys;

import android.view.View;

class BJVrPlayPlayPauseClickListener implements View.OnClickListener {
	final BJVrPlayActivity activity;

	BJVrPlayPlayPauseClickListener(BJVrPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.panoView != null) {
			// The player's own isPlaying picks the branch, so the toggle follows the player even
			// if playback changed elsewhere.
			if (activity.panoView.getVideoPlayer().isPlaying()) {
				activity.panoView.getVideoPlayer().pause();
				activity.playButton.setVisibility(View.VISIBLE);
				activity.pauseButton.setVisibility(View.GONE);
			} else {
				activity.panoView.getVideoPlayer().start();
				activity.playButton.setVisibility(View.GONE);
				activity.pauseButton.setVisibility(View.VISIBLE);
			}
		}
	}
}
