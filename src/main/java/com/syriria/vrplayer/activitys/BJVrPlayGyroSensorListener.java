package com.syriria.vrplayer.activitys;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Uses the same angle math as BJVrPlaySensorListener, but writes portraitEnabled directly instead
 * of sending a message.
 */
public class BJVrPlayGyroSensorListener implements SensorEventListener {
	final BJVrPlayActivity activity;

	public BJVrPlayGyroSensorListener(BJVrPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {

		int orientation = -1;
		final float x = -event.values[0];
		final float y = -event.values[1];
		final float z = -event.values[2];
		final float magnitude = x * x + y * y;
		// the angle is only computed when the device is not lying flat
		if (magnitude * 4 >= z * z) {
			orientation = 90 - Math.round(57.29578F * (float) Math.atan2(-y, x));
			while (orientation >= 360) {
				orientation -= 360;
			}
			while (orientation < 0) {
				orientation += 360;
			}
		}

		// A value of -1, an exact boundary, or an angle from 45 to 225 leaves portraitEnabled
		// unchanged.
		if ((orientation > 225 && orientation < 315)) {
			activity.portraitEnabled = false;
		} else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
			activity.portraitEnabled = true;
		}

		// Once the flags match, orientationListener is registered on the accelerometer. This check
		// runs again on every event while they stay equal.
		if (activity.portraitLocked == activity.portraitEnabled) {
			activity.sensorManager.registerListener(activity.orientationListener, activity.accelerometer,
					SensorManager.SENSOR_DELAY_UI);
		}
	}
}
