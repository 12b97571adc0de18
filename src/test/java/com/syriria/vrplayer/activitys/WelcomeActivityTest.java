/*
 * Tests the splash screen. On start it stores version 1 in the first_install preferences unless a
 * higher number is already stored. It also creates the VRPlayCache folder on external storage, and
 * after two seconds it starts the main screen and finishes. If a main screen already exists, the
 * splash finishes during create instead.
 */
package com.syriria.vrplayer.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.TestData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestData.resetAppState();
    }

    @Test
    public void splashStoresVersionCreatesCacheAndOpensMain() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);

        assertEquals(1, activity.getSharedPreferences("first_install", 0).getInt("first_install", -1));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "VRPlayCache").isDirectory());

        // Advancing the main looper clock by 2000 ms runs the delayed start of the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Starting the main screen from the splash's own intent shows that this intent alone is
        // enough to bring up the grid.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.video_grid).isShown());
    }

    @Test
    public void storedVersionIsOnlyRaised() {
        RuntimeEnvironment.getApplication().getSharedPreferences("first_install", 0).edit()
                .putInt("first_install", 5).commit();

        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);

        // The stored 5 is above 1, so it is kept and not lowered.
        assertEquals(5, activity.getSharedPreferences("first_install", 0).getInt("first_install", -1));
    }

    @Test
    public void splashFinishesAtOnceWhenMainIsAlive() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).create().get();

        assertTrue(activity.isFinishing());
        main.destroy();
    }
}
