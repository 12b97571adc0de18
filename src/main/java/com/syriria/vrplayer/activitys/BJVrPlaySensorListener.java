package com.syriria.vrplayer.activitys;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Message;

public class BJVrPlaySensorListener implements SensorEventListener {
	final BJVrPlayActivity activity;
	private Handler		   handler;

	public BJVrPlaySensorListener(BJVrPlayActivity activity,
			Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		// Works only while portraitEnabled and portraitLocked differ. The orientation handler
		// makes them equal, and that ends the messages.
		if (activity.portraitEnabled != activity.portraitLocked) {
			int orientation = -1;

			final float x = -event.values[0];
			final float y = -event.values[1];
			final float z = -event.values[2];
			// magnitude is the squared in-plane length. An angle is taken only when 4*(x*x + y*y)
			// >= z*z, so a flat device reports -1.
			final float magnitude = x * x + y * y;
			// the angle is only computed when the device is not lying flat
			if (magnitude * 4 >= z * z) {
				// 57.29578 converts radians to degrees. Example: x=0, y=-9.8 gives atan2 = 90
				// degrees, so orientation = 0. x=9.8, y=0 gives 90. The loops bring the result
				// into 0..359.
				orientation = 90 - Math.round(57.29578F * (float) Math.atan2(-y, x));
				while (orientation >= 360) {
					orientation -= 360;
				}
				while (orientation < 0) {
					orientation += 360;
				}
			}

			// Events are dropped when there is no handler. arg1 carries the angle, or -1.
			if (handler != null) {
				Message msg = handler.obtainMessage(
						888, orientation, 0);
				msg.sendToTarget();
			}
		}
	}
}
