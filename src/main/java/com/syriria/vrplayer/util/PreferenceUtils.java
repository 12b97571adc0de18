/*
 * Reads and writes single values in one private SharedPreferences file. The Java type of the
 * default or value picks the typed getter or putter.
 */
package com.syriria.vrplayer.util;

import android.content.Context;
import android.content.SharedPreferences;

/** 偏好设置类 */
public class PreferenceUtils {
	
	private static final String SHARED_PREF_NAME = "littlezebra_pref";
	private static int mode = Context.MODE_PRIVATE;

	/**
	 * 读取偏好设置
	 * 
	 * @param context
	 * @param key
	 * @param defaultValue
	 */
	public static Object getPreference(Context context, String key,
			Object defaultValue) {
		// The default's type picks the getter. A Boolean default reads a boolean, and any type
		// other than Boolean, Integer, Float, Long or String, including null, returns null. The
		// value stored under key should have the same type as the default.
		SharedPreferences sp = context.getSharedPreferences(
				SHARED_PREF_NAME, mode);

		if (defaultValue instanceof Boolean) {
			return sp.getBoolean(key, Boolean.valueOf(defaultValue.toString()));
		} else if (defaultValue instanceof Integer) {
			return sp.getInt(key, Integer.valueOf(defaultValue.toString()));
		} else if (defaultValue instanceof Float) {
			return sp.getFloat(key, Float.valueOf(defaultValue.toString()));
		} else if (defaultValue instanceof Long) {
			return sp.getLong(key, Long.valueOf(defaultValue.toString()));
		} else if (defaultValue instanceof String) {
			return sp.getString(key, String.valueOf(defaultValue));
		} else {
			return null;
		}
	}

	/**
	 * 存储偏好
	 * 
	 * @param context
	 * @param key
	 * @param value
	 */
	public static boolean putPreference(Context context, String key,
			Object value) {
		SharedPreferences sp = context.getSharedPreferences(
                SHARED_PREF_NAME, mode);
		SharedPreferences.Editor edit = sp.edit();
		// commit writes right away and returns whether the write succeeded. Any other value type,
		// including null, writes nothing and returns false.
		if (value instanceof Boolean) {
			return edit.putBoolean(key, Boolean.valueOf(value.toString()))
					.commit();
		} else if (value instanceof Integer) {
			return edit.putInt(key, Integer.valueOf(value.toString())).commit();
		} else if (value instanceof Float) {
			return edit.putFloat(key, Float.valueOf(value.toString())).commit();
		} else if (value instanceof Long) {
			return edit.putLong(key, Long.valueOf(value.toString())).commit();
		} else if (value instanceof String) {
			return edit.putString(key, String.valueOf(value)).commit();
		} else {
			return false;
		}
	}
}
