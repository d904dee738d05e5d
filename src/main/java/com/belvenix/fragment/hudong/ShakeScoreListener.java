/*
 * Starts a shake on the live score screen, ignoring shakes within 2000 ms of startTime. Otherwise
 * the background shakes, shake detection stops, the phone vibrates, and ShakeStartTask runs 2000
 * ms later.
 */
package com.belvenix.fragment.hudong;

import android.os.Handler;

import com.belvenix.listener.ShakeDetector;

//摇一摇现场摇一摇积分
class ShakeScoreListener implements ShakeDetector.OnShakeListener {
    final ShakeScoreFragment fragment;

    ShakeScoreListener(ShakeScoreFragment fragment) {
        this.fragment = fragment;
    }

    public void onShake() {
        fragment.lastShakeTime = System.currentTimeMillis();
        // For example, with a startTime of 10000, a shake at 11500 is 1500 ms after it and is
        // ignored, while a shake at 12500 goes on.
        if (Math.abs(fragment.lastShakeTime - fragment.startTime) < 2000L)
            return;
        fragment.shakeBg.startAnimation(fragment.horizontalAnim);
        fragment.shakeDetector.unregister();
        fragment.vibrate();
        (new Handler()).postDelayed(new ShakeStartTask(this), 2000L);
    }
}
