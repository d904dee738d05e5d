/*
 * Chains two animations on ShakePrizeFragment's shakeBg. When the horizontal shake ends, the
 * fragment's shakeVerticalAnim starts on the same view.
 */
package com.belvenix.fragment.hudong;

import android.view.animation.Animation;

/**
 * The sideways shake of the picture is followed by the vertical one.
 */
class ShakePrizeHorizontalAnimListener implements Animation.AnimationListener {
    final ShakePrizeFragment fragment;

    ShakePrizeHorizontalAnimListener(ShakePrizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // shakeVerticalAnim is read from the fragment at this moment, so it must already be built
        // when the horizontal animation finishes.
        fragment.shakeBg.startAnimation(fragment.shakeVerticalAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
