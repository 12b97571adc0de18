/*
 * Reads and writes int values in a named preferences file in private mode; putInt uses commit,
 * which writes at once and returns whether it succeeded.
 */
package com.syriria.vrplayer.util;

import android.content.Context;

/** 按文件名读写偏好设置 */
public class SharedPrefs {

	public static int getInt(Context context, String file, String key, int defaultValue) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, defaultValue);
	}

	public static boolean putInt(Context context, String file, String key, int value) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}
}
