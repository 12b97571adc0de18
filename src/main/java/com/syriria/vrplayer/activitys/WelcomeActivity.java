/*
 * Full-screen splash that fades its layout in from 0.1 to full opacity over 1600 ms. When the fade
 * ends, its animation listener calls goToMain, which opens MainActivity and closes the splash. On
 * creation it also makes sure the cache folder exists on external storage. On each resume it
 * records the current version code in shared preferences.
 */
package com.syriria.vrplayer.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.manager.ActivityTracker;
import com.syriria.vrplayer.util.DeviceUtils;
import com.syriria.vrplayer.util.SharedPrefs;

import java.io.File;

public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Activity activity = ActivityTracker.findActivity(MainActivity.class);
        // finish() only marks the activity to close; the rest of onCreate still runs.
        if (activity != null && !activity.isFinishing()) {
            finish();
        }
        View view = View.inflate(this, R.layout.activity_welcome, null);
        setContentView(view);
        // 创建缓存文件夹VRPlayCache
        createCacheDirectory();
        AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(1600);
        view.startAnimation(animation);
        animation.setAnimationListener(new WelcomeAnimationListener(this));
    }

    /**
     * 文件夹VRPlayCache不存在时在外部存储卡上创建它，用以存放缓存文件等
     */
    private void createCacheDirectory() {
        File file = new File(Environment.getExternalStorageDirectory()
                + "/VRPlayCache");
        if (!file.exists()) {
            try {
                // mkdir creates only the last path level, and its false result is ignored.
                file.mkdir();
            } catch (Exception e) {
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The default of -1 means a first run always stores the version.
        int first = SharedPrefs.getInt(this, "first_install", "first_install", -1);
        int current = DeviceUtils.getVersionCode();
        // Only a higher version is written, e.g. stored 3 and current 5 stores 5.
        if (first < current) {
            SharedPrefs.putInt(this, "first_install", "first_install", current);
        }
    }

    final void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing after the start means pressing back from the main screen does not return here.
        finish();
    }
}
