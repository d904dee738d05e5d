// Stand-in for the liuguangqiang android-framework utils (not served by any registry): SharedPreferences by file name.
package com.liuguangqiang.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** A null value removes the key. */
    public static void putString(Context context, String name, String key, String value) {
        prefs(context, name).edit().putString(key, value).apply();
    }

    /** Null when absent. */
    public static String getString(Context context, String name, String key) {
        return prefs(context, name).getString(key, null);
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        prefs(context, name).edit().putBoolean(key, value).apply();
    }

    /** False when absent. */
    public static boolean getBoolean(Context context, String name, String key) {
        return prefs(context, name).getBoolean(key, false);
    }

    /** -1 when absent. */
    public static int getInt(Context context, String name, String key) {
        return getInt(context, name, key, -1);
    }

    public static int getInt(Context context, String name, String key, int defValue) {
        return prefs(context, name).getInt(key, defValue);
    }
}
