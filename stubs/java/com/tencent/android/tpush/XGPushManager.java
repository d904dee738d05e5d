// Stand-in for the Tencent XG push SDK (not served by any registry): registration is answered on
// the device itself, with a token kept in the app's preferences; no push server is contacted.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushManager {

    /** Registers and answers the callback with the token (flag 0). */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        callback.onSuccess(register(context), 0);
    }

    /** Registers under an account; the stand-in keeps one token per device whatever the account. */
    public static void registerPush(Context context, String account) {
        register(context);
    }

    /**
     * Does nothing and returns void in this stub, while the XG SDK's onActivityStarted returns the
     * XGPushClickedResult of the notification that opened the activity.
     */
    public static void onActivityStarted(Activity activity) {
    }

    public static void onActivityStoped(Activity activity) {
    }

    /** Returns the device token, made once, and tells the app's receiver the register result. */
    private static String register(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_REGISTER)
                .putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token));
        return token;
    }
}
