/*
 * Plays a panoramic video in a PanoView from the path in the "videoPath" extra and drives its
 * control bars, seek bar, gyro and VR split-screen buttons. initViews finds the views and initData
 * sets up the sensors and gyro control. initListeners attaches listener objects that read and
 * write this activity's package-private fields, and afterCreate opens the file and schedules the
 * bars to hide. hideBarsTask and progressTask only post messages 1 and 2 to uiHandler. Both sensor
 * listeners get accelerometer readings only between onResume and onPause.
 */
package com.syriria.vrplayer.activitys;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.ui.BaseActivity;
import com.syriria.vrplayer.util.PreferenceUtils;
import com.syriria.vrplayer.util.TimeUtils;
import com.syriria.vrplayer.view.panoplayer.PanoPlayer;
import com.syriria.vrplayer.view.panoplayer.PanoView;

/**
 * 全景视频播放界面：播放"videoPath"指定的文件，支持VR分屏和陀螺仪控制
 */
public class BJVrPlayActivity extends BaseActivity {

	/**
	 * Package-private so the listeners, handlers and tasks can reach them.
	 */
	PanoView panoView;
	View titleLayout;
	View footLayout;
	View playButton;
	View pauseButton;
	SeekBar progressBar;
	View controlModeButton;
	View displayModeButton;
	View centerPlayLayout;
	View centerPlayButton;
	View guideLayout;
	private TextView timeText;
	private TextView centerTimeText;

	// The flag holds what the gyro button's next click applies: gyro control starts on, so the
	// first click turns it off.
	boolean gyroEnabled = false;
	/**
	 * Whether the split-screen VR view is on; it starts off.
	 */
	boolean vrModeEnabled = false;
	// True while the title and foot bars show; they show at start.
	boolean barsVisible = true;
	// Lets the handler hide the bars; cleared only while the seek bar is dragged.
	boolean isPlaying = true;
	// Lets onPlayStarted show the pause button.
	boolean isFinished = true;
	// The orientation listener sends while these two differ; the orientation handler makes them
	// equal.
	boolean portraitEnabled = false;
	boolean portraitLocked = true;

	/**
	 * Receives message 1 from hideBarsTask and message 2 from progressTask; everything still
	 * pending on it is dropped in onDestroy.
	 */
	Handler uiHandler = new BJVrPlayHandler(this);
	Runnable hideBarsTask = new BJVrPlayHideBarsTask(this);
	Runnable progressTask = new BJVrPlayProgressTask(this);

	SensorManager sensorManager;
	Sensor accelerometer;
	SensorEventListener orientationListener;
	private SensorEventListener gyroListener;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_bjvr_play;
	}

	@Override
	protected void initViews() {
		super.initViews();
		panoView = (PanoView) findViewById(R.id.pano_view);
		titleLayout = findViewById(R.id.title_layout);
		footLayout = findViewById(R.id.foot_layout);
		playButton = findViewById(R.id.play_button);
		pauseButton = findViewById(R.id.pause_button);
		progressBar = (SeekBar) findViewById(R.id.progress_bar);
		timeText = (TextView) findViewById(R.id.time_text);
		controlModeButton = findViewById(R.id.control_mode_button);
		displayModeButton = findViewById(R.id.display_mode_button);
		centerPlayLayout = findViewById(R.id.center_play_layout);
		centerPlayButton = findViewById(R.id.center_play_button);
		centerTimeText = (TextView) findViewById(R.id.center_time_text);
		guideLayout = findViewById(R.id.guide_layout);
		// Enabled once the player is ready.
		playButton.setEnabled(false);
	}

	@Override
	protected void initData() {
		super.initData();
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// Both listeners are fed from the accelerometer; no gyroscope sensor is requested here.
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		orientationListener = new BJVrPlaySensorListener(this, new BJVrPlayOrientationHandler(this));
		gyroListener = new BJVrPlayGyroSensorListener(this);
		panoView.setGyroControlEnabled(true);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		panoView.setTapListener(new BJVrPlayTapListener(this));
		panoView.getVideoPlayer().setPlayerListener(new BJVrPlayPlayerListener(this));
		playButton.setOnClickListener(new BJVrPlayPlayPauseClickListener(this));
		pauseButton.setOnClickListener(new BJVrPlayPauseClickListener(this));
		progressBar.setOnSeekBarChangeListener(new BJVrPlaySeekBarListener(this));
		controlModeButton.setOnClickListener(new BJVrPlayGyroClickListener(this));
		displayModeButton.setOnClickListener(new BJVrPlayVrClickListener(this));
		findViewById(R.id.vr_off_button).setOnClickListener(new BJVrPlayVrOffClickListener(this));
		((CheckBox) findViewById(R.id.guide_check)).setOnCheckedChangeListener(new BJVrPlayCheckedChangeListener(this));
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		super.afterCreate(savedInstanceState);
		panoView.getVideoPlayer().open(getIntent().getStringExtra("videoPath"));
		// The bars hide 5000 ms after this call unless hideBarsTask is removed from the handler
		// before then.
		uiHandler.postDelayed(hideBarsTask, 5000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		panoView.onResume();
		// Listeners are registered on every resume and removed on every pause, so no readings
		// arrive while the screen is in the background.
		sensorManager.registerListener(gyroListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
		sensorManager.registerListener(orientationListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	protected void onPause() {
		sensorManager.unregisterListener(gyroListener);
		sensorManager.unregisterListener(orientationListener);
		panoView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Passing null removes every pending message and posted task, so neither task fires after
		// the view is released below.
		uiHandler.removeCallbacksAndMessages(null);
		panoView.release();
		super.onDestroy();
	}

	/**
	 * 更新进度条和播放时间
	 */
	void updateProgress() {
		PanoPlayer player = panoView.getVideoPlayer();
		int position = player.getCurrentPosition();
		int duration = player.getDuration();
		if (duration > 0) {
			// The product is a long, so it cannot overflow before dividing; e.g. position 45000 ms
			// of 180000 gives 100 * 45000 / 180000 = 25, and a zero or negative duration leaves
			// the bar where it was.
			progressBar.setProgress((int) (100L * position / duration));
		}
		// The time text updates even when the duration is not positive.
		timeText.setText(TimeUtils.formatDuration(position) + "/" + TimeUtils.formatDuration(duration));
	}

	/**
	 * 显示屏幕中间的播放按钮和当前时间
	 */
	void showCenterTime() {
		centerPlayLayout.setVisibility(View.VISIBLE);
		centerPlayButton.setVisibility(View.VISIBLE);
		// Shows the position at the moment of the call; it does not update by itself afterwards.
		centerTimeText.setText(TimeUtils.formatDuration(panoView.getVideoPlayer().getCurrentPosition()));
	}

	/**
	 * 显示VR引导，勾选"不再显示"后不再出现
	 */
	void showGuideIfNeeded() {
		// The stored value is cast to Boolean, so the key must hold a boolean; with nothing saved
		// the default false lets the guide show.
		if (!(Boolean) PreferenceUtils.getPreference(this, "NO_Import", false)) {
			guideLayout.setVisibility(View.VISIBLE);
		}
	}
}
