/*
 * Reacts to a detected shake by playing the horizontal shake animation, unregistering the shake
 * sensor and vibrating. After two seconds it hands over to the sound and frame-animation step.
 */
package com.belvenix.fragment.hudong;

import android.os.Handler;

import com.belvenix.listener.ShakeDetector;

class ShakeResultListener implements ShakeDetector.OnShakeListener {
  final LiveShakeFragment fragment;

  ShakeResultListener(LiveShakeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onShake() {
    fragment.shakeBg.startAnimation(fragment.treeHorizontalAnim);
    fragment.shakeSensor.unregister();
    fragment.vibrate();
    new Handler().postDelayed(new ShakeSoundTask(this), 2000);
  }
}
