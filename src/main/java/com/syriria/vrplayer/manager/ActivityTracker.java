/*
 * Records each activity from its creation to its destruction in one static list shared by every
 * instance of this callbacks class, and finds a live activity by its class.
 */
package com.syriria.vrplayer.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are created and not yet destroyed. AppContext registers it.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final List<Activity> activities = new ArrayList<Activity>();

    /**
     * Returns the first live activity of exactly that class, or null.
     */
    public static Activity findActivity(Class cls) {
        for (Activity activity : activities) {
            // Exact class comparison means a subclass does not match, and when several activities
            // share the class the earliest created one is returned.
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing on destroy keeps destroyed activities out of the list and out of findActivity's
        // results.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
