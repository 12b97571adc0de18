/*
 * Drives the box screen under Robolectric with a fake accelerometer. Ticking the check box writes
 * the NO_Import preference at once. An upright reading starts nothing, while landscape readings
 * start the player on the same video path and finish the box screen. Each sensor event goes
 * through the shadow sensor manager and is followed by an idle of the main looper, so any work the
 * activity posts has run before the asserts.
 */
package com.syriria.vrplayer.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.CheckBox;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class GetBoxActivityTest {

    @Test
    public void landscapeOpensPlayerOnSamePathAndCheckStoresNoImport() {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added to the shadow manager before setup(), so the sensor is
        // already present when the activity starts.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetBoxActivity.class);
        intent.putExtra("videoPath", "/sdcard/box.mp4");
        GetBoxActivity activity = Robolectric.buildActivity(GetBoxActivity.class, intent).setup().get();

        ((CheckBox) activity.findViewById(R.id.get_box_check)).setChecked(true);
        // Checking the box stores the preference straight away; no sensor event or looper idle is
        // needed first.
        assertTrue((Boolean) PreferenceUtils.getPreference(activity, "NO_Import", false));

        // Upright first: nothing opens.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0.5f, 9.8f, 0}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Gravity now lies along x (9.8 on x, 0 on y), as on a device turned on its side. Two such
        // readings are sent, each followed by an idle, before the started intent is read.
        for (int i = 0; i < 2; i++) {
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{9.8f, 0, 0}).build());
            shadowOf(Looper.getMainLooper()).idle();
        }

        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(BJVrPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("/sdcard/box.mp4", play.getStringExtra("videoPath"));
        assertTrue(activity.isFinishing());
    }
}
