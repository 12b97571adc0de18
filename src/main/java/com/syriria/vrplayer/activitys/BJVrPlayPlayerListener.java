/*
 * Mirrors pano player callbacks in the activity's controls: play and pause buttons, the progress
 * bar, and, once the main format is ready, the enable-controls and progress tasks posted to
 * uiHandler.
 */
package com.syriria.vrplayer.activitys;

import android.view.View;

import com.syriria.vrplayer.view.panoplayer.PanoPlayerListener;

class BJVrPlayPlayerListener implements PanoPlayerListener {
	final BJVrPlayActivity activity;

	BJVrPlayPlayerListener(BJVrPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPlayStarted() {
		// Buttons swap on start only when isFinished is set.
		if (activity.isFinished) {
			activity.playButton.setVisibility(View.GONE);
			activity.pauseButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onBufferUpdated(float bufferPosition, float ratio) {
		// Both fractions are scaled by 100 and truncated, so 0.456 shows as 45.
		activity.progressBar.setProgress((int) (100f * bufferPosition));
		activity.progressBar.setSecondaryProgress((int) (100f * ratio));
	}

	@Override
	public void onPlayerReady(boolean mainFormat) {
		// Readiness of any other format posts nothing.
		if (mainFormat) {
			// Posting runs both tasks on the handler's thread, in this order.
			activity.uiHandler.post(new BJVrPlayEnableControlsTask(this));
			activity.uiHandler.post(activity.progressTask);
		}
	}

	@Override
	public void onPlayPaused() {
		activity.playButton.setVisibility(View.VISIBLE);
		activity.pauseButton.setVisibility(View.GONE);
	}

	@Override
	public void onPlaybackStopped(boolean byUser) {
		activity.pauseButton.setVisibility(View.GONE);
		activity.playButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPlaybackCompleted() {
		activity.pauseButton.setVisibility(View.GONE);
		activity.playButton.setVisibility(View.VISIBLE);
	}
}
