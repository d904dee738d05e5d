// Stand-in for the liuguangqiang android-framework utils (not served by any registry): keyboard and text.
package com.liuguangqiang.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CommonUtils {

    /** Hides the soft keyboard of the activity's focused view (name spelled as callers use it). */
    public static void hideSoftKeyborad(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean isNull(String str) {
        return StringUtils.isEmptyOrNull(str);
    }
}
