/*
 * When the drawer opens, switches the held LiveShakeFragment's handle button to the downward
 * dragger image and builds a short upward slide animation.
 */
package com.belvenix.fragment.hudong;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.SlidingDrawer;

import com.belvenix.basic.R;

class LiveShakeDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
    final LiveShakeFragment fragment;
    LiveShakeDrawerOpenListener(LiveShakeFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onDrawerOpened() {
        fragment.mDrawerBtn.setBackgroundDrawable(fragment.getResources().getDrawable(
                R.drawable.shake_report_dragger_down));
        // Y runs from 0 to -1.0 of the view's own height, a full-height upward move over 200 ms
        // that fill-after keeps at its end.
        TranslateAnimation translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.0f);
        translateAnim.setDuration(200);
        translateAnim.setFillAfter(true);
    }
}
