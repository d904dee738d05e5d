/*
 * First step of the shake sequence on the prize screen. On a shake, it plays the background shake
 * animation and unregisters the detector, so later shakes are ignored until ShakePrizeCallback
 * registers it again. It then vibrates and runs ShakeEffectRunnable 2000 ms later.
 */
package com.belvenix.fragment.hudong;

import android.os.Handler;

import com.belvenix.listener.ShakeDetector;

class ShakeStartListener
        implements ShakeDetector.OnShakeListener {
    final ShakePrizeFragment fragment;

    ShakeStartListener(ShakePrizeFragment shakePrizeFragment) {
        this.fragment = shakePrizeFragment;
    }

    //摇一摇界面发送摇一摇
    public void onShake() {
        fragment.shakeBg.startAnimation(fragment.shakeHorizontalAnim);
        fragment.shakeDetector.unregister();
        fragment.vibrate();//摇一摇手机震动
        (new Handler()).postDelayed(new ShakeEffectRunnable(this), 2000L);
    }
}
