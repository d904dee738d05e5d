/*
 * Animation listener that acts only at the end, setting the fragment's rl_ShowMsgBox to GONE. The
 * faded box then takes no layout space and gets no touches.
 */
package com.belvenix.fragment.hudong;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the lucky-number box once it has faded out.
 */
class FadeOutListener implements Animation.AnimationListener {
    final LiveShakeFragment fragment;

    FadeOutListener(LiveShakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.rl_ShowMsgBox.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
