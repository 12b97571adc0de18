package com.syriria.vrplayer.util;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;

import com.syriria.vrplayer.AppContext;

/**
 * The version flags below are computed once, when the class is loaded.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class DeviceUtils {

    /**
     * Whether the current Android system is Android 4.0 (ICS) or newer.
     */
    public static boolean isIcsOrLater = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH);

    /**
     * Whether the current Android system is Android 3.0 (Honeycomb) or newer.
     */
    public static boolean isHoneycombOrLater = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB);

    /**
     * Whether the current Android system is older than Android 3.0 (Honeycomb).
     */
    public static boolean isPreHoneycomb = (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB);

    private static Boolean cachedFlagOne = null;
    private static Boolean cachedFlagTwo = null;
    private static Boolean cachedFlagThree = null;
    private static Integer cachedCount = null;

    private static int cachedVersionCode = -1;
    
    public static float density = 0; 
    
    /**
     * Queries the package manager on every call. Returns 0 when this app's package info cannot be
     * found.
     */
    public static int getVersionCode() {
        int versionCode = 0;
        try {
            versionCode = AppContext.getInstance().getPackageManager().getPackageInfo(
            		AppContext.getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 未找到包信息时返回0
        }
        return versionCode;
    }

}
