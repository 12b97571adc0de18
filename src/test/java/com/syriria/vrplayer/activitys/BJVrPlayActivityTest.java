/*
 * Plays a registered video in BJVrPlayActivity under Robolectric, with a shadow MediaPlayer and a
 * shadow SensorManager that holds an accelerometer and a rotation-vector sensor. The tests check
 * that playback starts on open, that pause and play swap their buttons, and that a seek lands
 * where the bar says. They also cover the bars hiding on tap and after a delay while playing, and
 * the VR guide, where accelerometer events stand for turning the phone. The last two check the end
 * of the video and switching gyro control. Timing runs on the paused main looper, so callbacks and
 * delayed work happen only when the test idles it.
 */
package com.syriria.vrplayer.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.TestData;
import com.syriria.vrplayer.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BJVrPlayActivityTest {

    /**
     * Registered with ShadowMediaPlayer as 100 000 ms long with no preparation delay, so opening
     * it succeeds and prepares at the next idle.
     */
    private static final String PATH = "/sdcard/Movies/pano.mp4";

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private BJVrPlayActivity activity;

    @Before
    public void setUp() throws Exception {
        TestData.resetAppState();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PATH), new ShadowMediaPlayer.MediaInfo(100000, 0));
        sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is what turnPhone drives. The rotation-vector sensor must exist for
        // gyro control to register the view as a listener.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BJVrPlayActivity.class);
        intent.putExtra("videoPath", PATH);
        // The path arrives as the videoPath extra, and setup runs the activity through create,
        // start and resume.
        activity = Robolectric.buildActivity(BJVrPlayActivity.class, intent).setup().get();
        // Idling delivers onPrepared, after which the activity has started playback.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A down and an up 50 ms apart at the same point make a single tap for the view's
     * GestureDetector.
     */
    private void tap() {
        long now = SystemClock.uptimeMillis();
        activity.panoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        activity.panoView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /**
     * The values are accelerations in m/s², with gravity along the axis that points down.
     */
    private void turnPhone(float x, float y, float z) {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{x, y, z}).build());
        idle();
    }

    private boolean playing() {
        return activity.panoView.getVideoPlayer().isPlaying();
    }

    @Test
    public void opensPathAndStartsPlayingWhenReady() {
        assertTrue(activity.playButton.isEnabled());
        assertTrue(playing());
        // Matches the 100 000 ms registered in setUp.
        assertEquals(100000, activity.panoView.getVideoPlayer().getDuration());
        assertEquals(View.VISIBLE, activity.pauseButton.getVisibility());
        assertEquals(View.GONE, activity.playButton.getVisibility());
    }

    @Test
    public void pauseAndPlaySwapButtonsAndPlayerState() {
        activity.pauseButton.performClick();

        assertFalse(playing());
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
        assertEquals(View.GONE, activity.pauseButton.getVisibility());

        activity.playButton.performClick();

        assertTrue(playing());
        assertEquals(View.GONE, activity.playButton.getVisibility());
        assertEquals(View.VISIBLE, activity.pauseButton.getVisibility());
    }

    @Test
    public void seekBarDragSeeksToThatFraction() {
        SeekBar seekBar = activity.progressBar;
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();

        // Starting a drag pauses playback. Progress 40 is expected to land between 40 000 and 41
        // 000 ms of the 100 000 ms video, and stopping the drag resumes playback.
        listener.onStartTrackingTouch(seekBar);
        assertFalse(playing());
        seekBar.setProgress(40);
        listener.onProgressChanged(seekBar, 40, true);
        listener.onStopTrackingTouch(seekBar);

        idle();
        assertTrue(playing());
        int position = activity.panoView.getVideoPlayer().getCurrentPosition();
        assertTrue(position + "", position >= 40000 && position < 41000);
    }

    @Test
    public void tapTogglesBarsWhichHideThemselvesWhilePlaying() {
        // The first tap hides both bars and the second shows them again. While playing, six
        // seconds of looper time then hide the foot bar by itself.
        tap();
        assertEquals(View.GONE, activity.titleLayout.getVisibility());
        assertEquals(View.GONE, activity.footLayout.getVisibility());

        tap();
        assertEquals(View.VISIBLE, activity.titleLayout.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertEquals(View.GONE, activity.footLayout.getVisibility());
    }

    @Test
    public void vrButtonShowsGuideUntilCheckedAndTurningPhonePlays() {
        // Pausing first means that turning the phone is what starts playback again.
        activity.pauseButton.performClick();
        activity.displayModeButton.performClick();

        assertTrue(activity.vrModeEnabled);
        assertEquals(View.GONE, activity.titleLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.guideLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.centerPlayLayout.getVisibility());
        // The button now uses the btn_vr_on image.
        assertEquals(R.mipmap.btn_vr_on, shadowOf(activity.displayModeButton.getBackground()).getCreatedFromResId());

        ((CheckBox) activity.findViewById(R.id.guide_check)).setChecked(true);
        // Checking the guide box stores true under NO_Import.
        assertTrue((Boolean) PreferenceUtils.getPreference(activity, "NO_Import", false));

        // Lying flat gives no angle; landscape then hides the guide and starts playback.
        turnPhone(0, 0.5f, 9.8f);
        assertEquals(View.VISIBLE, activity.guideLayout.getVisibility());
        // Gravity along x means landscape.
        turnPhone(9.8f, 0, 0);
        assertEquals(View.GONE, activity.guideLayout.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(playing());

        // In VR a tap pauses and shows the centre controls, whose exit button leaves VR.
        tap();
        assertFalse(playing());
        activity.findViewById(R.id.vr_off_button).performClick();
        assertFalse(activity.vrModeEnabled);
        assertEquals(View.VISIBLE, activity.titleLayout.getVisibility());
        assertEquals(View.GONE, activity.centerPlayLayout.getVisibility());

        // With the box checked, entering VR again no longer shows the guide.
        activity.displayModeButton.performClick();
        assertEquals(View.GONE, activity.guideLayout.getVisibility());
    }

    @Test
    public void endOfVideoShowsPlayButton() {
        // 101 s of looper time passes the 100 s end, so completion is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(101));

        assertFalse(playing());
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
        assertEquals(View.GONE, activity.pauseButton.getVisibility());
    }

    @Test
    public void gyroButtonSwitchesGyroControlAndIcon() {
        // Gyro control starts on, so the view is registered for sensor events.
        assertTrue(shadowOf(sensorManager).hasListener(activity.panoView));

        // The first click turns gyro control off, unregisters the view and shows the tuoluoyi
        // image. The second click turns it back on and shows tuoluoyi_select.
        activity.controlModeButton.performClick();

        assertFalse(shadowOf(sensorManager).hasListener(activity.panoView));
        assertEquals(R.mipmap.tuoluoyi, shadowOf(activity.controlModeButton.getBackground()).getCreatedFromResId());

        activity.controlModeButton.performClick();

        assertTrue(shadowOf(sensorManager).hasListener(activity.panoView));
        assertEquals(R.mipmap.tuoluoyi_select,
                shadowOf(activity.controlModeButton.getBackground()).getCreatedFromResId());
    }
}
