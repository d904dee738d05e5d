// Stand-in for the liuguangqiang android-framework utils (not served by any registry): short toasts.
package com.liuguangqiang.framework.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** Shows nothing for null text (a response without a message). */
    public static void show(Context context, String text) {
        if (text != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
