// Stand-in for the liuguangqiang android-framework utils (not served by any registry): intents.
package com.liuguangqiang.framework.utils;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {

    public static void sendBroadcast(Context context, String action) {
        context.sendBroadcast(new Intent(action));
    }
}
