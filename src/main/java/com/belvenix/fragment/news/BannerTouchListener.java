/*
 * Switches the list's pull-to-refresh off while a finger drags the banner pager and back on when
 * the gesture ends, broadcasting the same state as a TouchEvent on the default EventBus.
 */
package com.belvenix.fragment.news;

import android.view.MotionEvent;
import android.view.View;

import com.belvenix.entity.event.TouchEvent;

import org.greenrobot.eventbus.EventBus;

class BannerTouchListener implements View.OnTouchListener {
    final NewsListFragment fragment;

    BannerTouchListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // ACTION_DOWN changes nothing, so refresh stays enabled until the first move.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fragment.refreshLayout.setEnabled(true);
                EventBus.getDefault().post(new TouchEvent(true));
                break;
            case MotionEvent.ACTION_MOVE:
                fragment.refreshLayout.setEnabled(false);
                EventBus.getDefault().post(new TouchEvent(false));
                break;
        }
        // Returning false leaves the touch unconsumed, so the pager still scrolls.
        return false;
    }
}
