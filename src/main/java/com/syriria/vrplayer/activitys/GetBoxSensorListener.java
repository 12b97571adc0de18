package com.syriria.vrplayer.activitys;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Message;

/**
 * Converts accelerometer readings to a screen angle and sends it to the handler as message 888,
 * but only while portraitEnabled and portraitLocked differ.
 */
public class GetBoxSensorListener implements SensorEventListener
{
	final GetBoxActivity activity;
	private Handler		 handler;

	public GetBoxSensorListener(GetBoxActivity activity, Handler handler)
	{
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{

		// The orientation handler sets both flags equal after acting, which ends the messages.
		if (activity.portraitEnabled != activity.portraitLocked)
		{
			int orientation = -1;

			final float x = -event.values[0];
			final float y = -event.values[1];
			final float z = -event.values[2];
			final float magnitude = x * x + y * y;
			// the angle is only computed when the device is not lying flat
			if (magnitude * 4 >= z * z)
			{
				// 57.29578 turns radians into degrees. Values 9.8, 0, 0 give x = -9.8; atan2(0,
				// -9.8) is pi, which is 180 degrees, and 90 - 180 = -90.
				orientation = 90 - Math.round(57.29578F * (float) Math.atan2(-y, x));
				// The loops wrap the angle into 0 to 359, so -90 becomes 270, a landscape reading.
				while (orientation >= 360)
				{
					orientation -= 360;
				}
				while (orientation < 0)
				{
					orientation += 360;
				}
			}

			// Without a handler the reading is dropped.
			if (handler != null)
			{
				// arg1 carries the angle, or -1 when flat; arg2 is unused.
				Message msg = handler.obtainMessage(888, orientation, 0);
				msg.sendToTarget();
			}
		}
	}
}
