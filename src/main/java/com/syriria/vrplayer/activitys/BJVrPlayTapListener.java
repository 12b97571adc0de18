/*
 * Handles a tap on the pano view. In VR mode it toggles playback, either pausing and showing the
 * center time or starting and hiding the center play overlay. Outside VR it shows or hides the
 * title and footer bars and records the result in barsVisible.
 */
package com.syriria.vrplayer.activitys;

import android.view.View;

import com.syriria.vrplayer.view.panoplayer.PanoTapListener;

class BJVrPlayTapListener implements PanoTapListener {
	final BJVrPlayActivity activity;

	BJVrPlayTapListener(BJVrPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTap() {
		if (activity.vrModeEnabled) {
			// isPlaying picks the branch, so a tap does the opposite of the current playback
			// state.
			if (activity.panoView.getVideoPlayer().isPlaying()) {
				activity.panoView.getVideoPlayer().pause();
				activity.showCenterTime();
			} else {
				activity.panoView.getVideoPlayer().start();
				activity.centerPlayLayout.setVisibility(View.GONE);
				activity.centerPlayButton.setVisibility(View.GONE);
			}
		} else {
			// The bars are showing, so this tap hides them.
			if (activity.barsVisible) {
				activity.titleLayout.setVisibility(View.GONE);
				activity.footLayout.setVisibility(View.GONE);

				activity.barsVisible = false;
			} else {
				activity.titleLayout.setVisibility(View.VISIBLE);
				activity.footLayout.setVisibility(View.VISIBLE);

				activity.barsVisible = true;
			}
		}
	}
}
