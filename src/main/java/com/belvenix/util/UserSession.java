/*
 * Keeps the logged-in user, the Auth object and the mobile number in static fields and mirrors
 * them into the "login" preferences, with user and auth stored as Gson JSON. restore refills the
 * fields from preferences and needs to run before isLoggedIn or the getters are used. saveUser,
 * saveAuth and saveMobile update a field and its stored value together. logout clears both and
 * broadcasts UPDATE_USER_STATUS.
 */
package com.belvenix.util;

import android.content.Context;

import com.belvenix.entity.Auth;
import com.belvenix.entity.UserResponse;
import com.google.gson.Gson;
import com.liuguangqiang.framework.utils.IntentUtils;
import com.liuguangqiang.framework.utils.PreferencesUtils;
import com.liuguangqiang.framework.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

public class UserSession {

    private static UserResponse.User user;
    private static Auth auth;
    private static String mobile;

    /**
     * Set to true only by logout; nothing here resets it to false.
     */
    public static boolean loggedOut = false;

    /**
     * Login state depends on user alone; a stored auth without a user still counts as logged out.
     */
    public static boolean isLoggedIn() {
        return user != null;
    }

    public static void logout(Context context) {
        // The fields are cleared here because saveUser(null) and saveAuth(null) only blank the
        // stored strings and leave the fields as they were.
        user = null;
        auth = null;
        mobile = null;
        loggedOut = true;
        saveUser(context, null);
        saveAuth(context, null);
        IntentUtils.sendBroadcast(context, "com.belvenix.basic.UPDATE_USER_STATUS");
    }

    public static void restore(Context context) {
        user = loadUser(context);
        auth = loadAuth(context);
        mobile = loadMobile(context);
    }

    public static void saveAuth(Context context, Auth auth) {
        if (auth != null) {
            UserSession.auth = auth;
            Gson gson = new Gson();
            PreferencesUtils.putString(context, "login", "auth", NBSGsonInstrumentation.toJson(gson, auth));
        } else {
            // The blanked string is read back by loadAuth as null.
            PreferencesUtils.putString(context, "login", "auth",
                    "");
        }
    }

    public static Auth loadAuth(Context context) {

        Auth storedAuth = null;
        String authStr = PreferencesUtils.getString(context, "login",
                "auth");
        if (!StringUtils.isEmptyOrNull(authStr)) {
            Gson gson = new Gson();
            storedAuth = NBSGsonInstrumentation.fromJson(gson, authStr, Auth.class);
        }
        return storedAuth;
    }

    public static void saveUser(Context context, UserResponse.User user) {
        if (user != null) {
            UserSession.user = user;
            Gson gson = new Gson();
            PreferencesUtils.putString(context, "login", "user",
                    NBSGsonInstrumentation.toJson(gson, user));
            // Only a non-null save broadcasts; logout sends its own broadcast after clearing.
            IntentUtils.sendBroadcast(context, "com.belvenix.basic.UPDATE_USER_STATUS");

        } else {
            PreferencesUtils.putString(context, "login", "user",
                    "");
        }
    }

    public static UserResponse.User loadUser(Context context) {
        UserResponse.User storedUser = null;
        String userStr = PreferencesUtils.getString(context, "login",
                "user");
        if (!StringUtils.isEmptyOrNull(userStr)) {
            Gson gson = new Gson();
            storedUser = NBSGsonInstrumentation.fromJson(gson, userStr, UserResponse.User.class);
        }
        return storedUser;
    }

    public static UserResponse.User getUser() {
        return user;
    }

    public static Auth getAuth() {
        return auth;
    }

    public static String loadMobile(Context context) {
        return PreferencesUtils.getString(context, "login",
                "mobile");
    }

    public static void saveMobile(Context context,String mobile) {
        UserSession.mobile = mobile;
        // A null or empty number is stored as an empty string, while the field keeps the value
        // passed in.
        if(mobile != null && mobile.length() > 0) {
            PreferencesUtils.putString(context,"login", "mobile", mobile);
        } else {
            PreferencesUtils.putString(context,"login", "mobile", "");
        }

    }

    public static String getMobile() {
        return mobile;
    }


}
