/*
 * Toggles VR display mode, updating the button image, the pano view and vrModeEnabled together,
 * then settles the center play overlay for the new mode.
 */
package com.syriria.vrplayer.activitys;

import android.view.View;

import com.syriria.vrplay.R;

class BJVrPlayVrClickListener implements View.OnClickListener {
	final BJVrPlayActivity activity;

	BJVrPlayVrClickListener(BJVrPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Leaving VR keeps the bars hidden. Entering VR hides them and clears barsVisible, so the
		// next non-VR tap shows them.
		if (activity.vrModeEnabled) {
			activity.displayModeButton.setBackgroundResource(R.mipmap.btn_vr_off);
			activity.panoView.setVrModeEnabled(false);
			activity.vrModeEnabled = false;
		} else {
			activity.showGuideIfNeeded();
			activity.titleLayout.setVisibility(View.GONE);
			activity.footLayout.setVisibility(View.GONE);

			activity.barsVisible = false;
			activity.displayModeButton.setBackgroundResource(R.mipmap.btn_vr_on);
			activity.panoView.setVrModeEnabled(true);
			activity.vrModeEnabled = true;
		}

		// Runs after vrModeEnabled changed, so it sees the new mode. It hides the center overlay
		// when leaving VR or while playing. Entering VR while paused shows the center time
		// instead.
		if (activity.panoView.getVideoPlayer().isPlaying() || !activity.vrModeEnabled) {
			activity.centerPlayLayout.setVisibility(View.GONE);
			activity.centerPlayButton.setVisibility(View.GONE);
		} else {
			activity.showCenterTime();
		}
	}
}
