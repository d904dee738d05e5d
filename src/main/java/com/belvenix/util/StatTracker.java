/*
 * Forwards activity and fragment lifecycle events to Baidu's StatService; activity events also go
 * to the XG push manager. Each resume call is meant to be paired with the matching pause call from
 * the same screen's lifecycle.
 */
package com.belvenix.util;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.baidu.mobstat.StatService;
import com.tencent.android.tpush.XGPushManager;

/**
 * Baidu statistic service
 * 
 */
public class StatTracker {

    public static void trackActivityResume(Activity activity) {
        StatService.onResume(activity);
        XGPushManager.onActivityStarted(activity);
    }

    public static void trackActivityPause(Activity activity) {
        StatService.onPause(activity);
        XGPushManager.onActivityStoped(activity);
    }

    /**
     * Fragment events reach StatService only, not the push manager.
     */
    public static void trackFragmentResume(Fragment fragment) {
        StatService.onResume(fragment);
    }

    public static void trackFragmentPause(Fragment fragment) {
        StatService.onPause(fragment);
    }
}
