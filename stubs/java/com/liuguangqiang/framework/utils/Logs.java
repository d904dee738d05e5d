// Stand-in for the liuguangqiang android-framework utils (not served by any registry): logging.
package com.liuguangqiang.framework.utils;

import android.util.Log;

public class Logs {
    private static final String TAG = "Logs";

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
