/*
 * Toggles gyro control. The pano view gets gyroEnabled as it stood before the click, and the
 * background matches that value. The flag flips only afterward, so it then holds the opposite of
 * what was just applied.
 */
package com.syriria.vrplayer.activitys;

import android.view.View;

import com.syriria.vrplay.R;

class BJVrPlayGyroClickListener implements View.OnClickListener {
	final BJVrPlayActivity activity;

	BJVrPlayGyroClickListener(BJVrPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.gyroEnabled) {
			activity.panoView.setGyroControlEnabled(activity.gyroEnabled);
			activity.controlModeButton.setBackgroundResource(R.mipmap.tuoluoyi_select);
		} else {
			activity.controlModeButton.setBackgroundResource(R.mipmap.tuoluoyi);
			activity.panoView.setGyroControlEnabled(activity.gyroEnabled);
		}
		activity.gyroEnabled = !activity.gyroEnabled;
	}
}
