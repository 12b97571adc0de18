/*
 * Acts on message 888 carrying an angle in degrees. A landscape angle, strictly between 225 and
 * 315, requests landscape, sets both flags false, and replaces this activity with
 * BJVrPlayActivity, passing videoPath. A portrait angle requests portrait and sets both flags
 * true.
 */
package com.syriria.vrplayer.activitys;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

class GetBoxOrientationHandler extends Handler
{
	final GetBoxActivity activity;

	GetBoxOrientationHandler(GetBoxActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 888:
		{
			int orientationZ = msg.arg1;

			// Exact boundaries and -1 for a flat device match no branch.
			if ((orientationZ > 45 && orientationZ < 135) || (orientationZ > 135 && orientationZ < 225))
			{
				// these angles leave the orientation unchanged
			}

			else if ((orientationZ > 225 && orientationZ < 315))
			{
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				activity.portraitEnabled = false;
				activity.portraitLocked = false;

				Intent intent = new Intent(activity, BJVrPlayActivity.class);
				intent.putExtra("videoPath", activity.videoPath);
				activity.startActivity(intent);
				// Finishing after the start removes this screen, so going back from the player
				// does not return here.
				activity.finish();
			}

			else if ((orientationZ > 315 && orientationZ < 360) || (orientationZ > 0 && orientationZ < 45))
			{
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				activity.portraitEnabled = true;
				activity.portraitLocked = true;

			}
			break;
		}
		}
	}
}
