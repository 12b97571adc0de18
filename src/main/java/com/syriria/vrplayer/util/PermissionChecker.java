/*
 * Checks runtime permissions against the application context, so an activity passed in is not
 * kept.
 */
package com.syriria.vrplayer.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查器
 */
public class PermissionChecker {

    private final Context context;

    public PermissionChecker(Context context) {
        // Only the application context is stored, so the checker does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    private boolean isPermissionDenied(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Stops at the first denied permission and returns true. An empty list returns false.
     */
    public boolean anyPermissionDenied(String... permissions) {
        boolean denied = false;
        for (String permission : permissions) {
            denied = isPermissionDenied(permission);
            if (denied) {
                return denied;
            }
        }
        return denied;
    }
}
