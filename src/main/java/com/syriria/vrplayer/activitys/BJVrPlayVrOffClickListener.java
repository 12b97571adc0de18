/*
 * Sets the VR-off image, flips VR mode, hides the center play overlay and shows the bars, marking
 * barsVisible true.
 */
package com.syriria.vrplayer.activitys;

import android.view.View;

import com.syriria.vrplay.R;

class BJVrPlayVrOffClickListener implements View.OnClickListener {
	final BJVrPlayActivity activity;

	BJVrPlayVrOffClickListener(BJVrPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.displayModeButton.setBackgroundResource(R.mipmap.btn_vr_off);
		// The pano view gets the negated flag before the field flips, so both end up holding the
		// same value.
		activity.panoView.setVrModeEnabled(!activity.vrModeEnabled);
		activity.vrModeEnabled = !activity.vrModeEnabled;

		activity.centerPlayLayout.setVisibility(View.GONE);
		activity.centerPlayButton.setVisibility(View.GONE);

		activity.titleLayout.setVisibility(View.VISIBLE);
		activity.footLayout.setVisibility(View.VISIBLE);
		activity.barsVisible = true;
	}
}
