/*
 * Chains the shake animations on ShakeScoreFragment's shakeBg. When the horizontal shake ends, the
 * fragment's verticalAnim starts on the same view.
 */
package com.belvenix.fragment.hudong;

import android.view.animation.Animation;

/**
 * The sideways shake of the picture is followed by the vertical one.
 */
class ShakeScoreHorizontalAnimListener implements Animation.AnimationListener {
    final ShakeScoreFragment fragment;

    ShakeScoreHorizontalAnimListener(ShakeScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // verticalAnim is read from the fragment when the horizontal animation ends, so it must be
        // built by then or the chain breaks.
        fragment.shakeBg.startAnimation(fragment.verticalAnim);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
