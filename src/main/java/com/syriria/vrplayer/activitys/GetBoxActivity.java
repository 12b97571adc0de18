/*
 * Waits on the accelerometer for the phone's position and keeps the video path from the intent for
 * the listener classes. initData reads the path and builds an orientation listener, which reports
 * to a GetBoxOrientationHandler, and a second listener. onResume registers both on the
 * accelerometer and onPause removes them, so readings arrive only while this screen is in front.
 */
package com.syriria.vrplayer.activitys;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.CheckBox;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.ui.BaseActivity;

/**
 * VR眼镜盒引导：把手机横过来时用"videoPath"打开播放界面
 */
public class GetBoxActivity extends BaseActivity
{
	/**
	 * Package-private so the sensor listeners and the orientation handler can reach them.
	 */
	String			   videoPath;
	SensorManager	   sensorManager;
	Sensor			   accelerometer;
	SensorEventListener orientationListener;
	private SensorEventListener gyroListener;
	// The orientation listener sends while these two differ; the orientation handler makes them
	// equal.
	boolean			   portraitEnabled = false;
	/**
	 * Starts locked while portrait is not enabled, so the two flags differ from the start.
	 */
	boolean			   portraitLocked  = true;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_get_box;
	}

	@Override
	protected void initViews()
	{
		super.initViews();
		((CheckBox) findViewById(R.id.get_box_check)).setOnCheckedChangeListener(new GetBoxImportCheckListener(this));
	}

	@Override
	protected void initData()
	{
		super.initData();
		videoPath = getIntent().getStringExtra("videoPath");
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		orientationListener = new GetBoxSensorListener(this, new GetBoxOrientationHandler(this));
		gyroListener = new GetBoxGyroSensorListener(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		sensorManager.registerListener(gyroListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
		sensorManager.registerListener(orientationListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	protected void onPause()
	{
		// Unregistering before super.onPause stops readings as soon as the screen leaves the
		// front.
		sensorManager.unregisterListener(gyroListener);
		sensorManager.unregisterListener(orientationListener);
		super.onPause();
	}
}
