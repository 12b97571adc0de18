/*
 * Turns angle messages into a fixed screen orientation. A landscape or portrait reading requests
 * that orientation. If the guide is showing, it hides the guide and center play overlay and starts
 * the video. It then sets portraitEnabled and portraitLocked to the same value, which
 * BJVrPlaySensorListener reads as its cue to stop sending.
 */
package com.syriria.vrplayer.activitys;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Handles message 888 from the sensor listener, where arg1 is an angle in degrees, or -1 when the
 * device lies flat. 225 to 315 requests landscape and 315 to 45 portrait.
 */
class BJVrPlayOrientationHandler extends Handler {
	final BJVrPlayActivity activity;

	BJVrPlayOrientationHandler(BJVrPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 888: {
				int orientationZ = msg.arg1;

				// Boundary angles such as 0, 45, 135, 225 and 315 match no branch, nor does -1 for
				// a flat device, so such messages change nothing.
				if ((orientationZ > 45 && orientationZ < 135) || (orientationZ > 135 && orientationZ < 225)) {
					// these angles leave the orientation unchanged
				} else if ((orientationZ > 225 && orientationZ < 315)) {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					// When the guide is not visible, only the orientation and the flags change.
					if (activity.guideLayout.getVisibility() == View.VISIBLE) {
						activity.guideLayout.setVisibility(View.GONE);
						activity.centerPlayLayout.setVisibility(View.GONE);
						activity.centerPlayButton.setVisibility(View.GONE);
						activity.panoView.getVideoPlayer().start();
					}
					// For example, angle 270 lands here, so both flags become false and the sensor
					// listener's inequality test fails until something changes one of them.
					activity.portraitEnabled = false;
					activity.portraitLocked = false;

				} else if ((orientationZ > 315 && orientationZ < 360) || (orientationZ > 0 && orientationZ < 45)) {
					activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					if (activity.guideLayout.getVisibility() == View.VISIBLE) {
						activity.guideLayout.setVisibility(View.GONE);
						activity.centerPlayLayout.setVisibility(View.GONE);
						activity.centerPlayButton.setVisibility(View.GONE);
						activity.panoView.getVideoPlayer().start();
					}
					activity.portraitEnabled = true;
					activity.portraitLocked = true;

				}
				break;
			}
		}
	}
}
