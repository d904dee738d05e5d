/*
 * Animation listener for ShakePrizeFragment that acts only when the fade-out ends. It removes
 * rl_ShowMsgBox from the layout instead of leaving it transparent.
 */
package com.belvenix.fragment.hudong;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the password box once it has faded out.
 */
class ShakePrizeFadeOutListener implements Animation.AnimationListener {
    final ShakePrizeFragment fragment;

    ShakePrizeFadeOutListener(ShakePrizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the box takes no space afterwards. Showing it again needs
        // an explicit setVisibility call.
        fragment.rl_ShowMsgBox.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
