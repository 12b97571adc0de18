/*
 * Stores the application context and resources in static fields during onCreate, so code anywhere
 * can reach them.
 */
package com.syriria.vrplayer.ui;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

@SuppressLint("InflateParams")
public class BaseApplication extends Application{

    private static String prefName = "creativelocker.pref";
    private static String defaultValue = "";
    static Context context;
    static Resources resources;
    private static boolean isApi9Plus = false;

    static {
        if (Build.VERSION.SDK_INT >= 9) {
            isApi9Plus = true;
        }
    }

    /**
     * Returns null if called before onCreate has stored the context.
     */
    public static synchronized BaseApplication getInstance() {
        return (BaseApplication) context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come after super.onCreate so the context is ready before any static reader uses it.
        context = getApplicationContext();
        resources = context.getResources();
    }
}
