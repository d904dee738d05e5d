/*
 * SlidingDrawer close listener for ShakePrizeFragment. On every close it swaps the background of
 * the fragment's mDrawerBtn for the up-arrow drawable.
 */
package com.belvenix.fragment.hudong;

import android.widget.SlidingDrawer;

import com.belvenix.basic.R;

/**
 * Switches the handle back to the up arrow when the drawer closes.
 */
class ShakeDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    final ShakePrizeFragment fragment;

    ShakeDrawerCloseListener(ShakePrizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDrawerClosed() {
        // The drawable is resolved through the fragment's resources, so the fragment must be
        // attached to an activity when the drawer closes.
        fragment.mDrawerBtn.setBackgroundDrawable(fragment.getResources().getDrawable(
                R.drawable.shake_report_dragger_up));
    }
}
