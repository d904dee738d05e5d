/*
 * When the sign-off drawer on the shake screen opens, the handle switches to its downward image
 * and the fragment's checkOut runs, so the list is requested again on every opening.
 */
package com.belvenix.fragment.hudong;

import android.view.animation.TranslateAnimation;
import android.widget.SlidingDrawer;

import com.belvenix.basic.R;

class ShakeDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
    final ShakePrizeFragment fragment;

    ShakeDrawerOpenListener(ShakePrizeFragment shakePrizeFragment) {
        this.fragment = shakePrizeFragment;
    }

    //打开摇一摇，签收列表
    public void onDrawerOpened() {
        fragment.mDrawerBtn.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.shake_report_dragger_down));
        final TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.f, TranslateAnimation.RELATIVE_TO_SELF, 0.f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        fragment.checkOut();
    }
}
