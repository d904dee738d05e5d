/*
 * Disables the fragment's swipe-refresh layout while a finger moves over the watched view, and
 * enables it again when the touch ends or is cancelled. Each time, it posts a TouchEvent with the
 * matching flag on the default EventBus.
 */
package com.belvenix.fragment.hudong;

import android.view.MotionEvent;
import android.view.View;

import com.belvenix.entity.event.TouchEvent;

import org.greenrobot.eventbus.EventBus;

class SwipeTouchListener implements View.OnTouchListener {
  final HudongFragment fragment;

  SwipeTouchListener(HudongFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        fragment.mSwipeRefreshLayout.setEnabled(true);
        EventBus.getDefault().post(new TouchEvent(true));
        break;
      case MotionEvent.ACTION_MOVE:
        fragment.mSwipeRefreshLayout.setEnabled(false);
        EventBus.getDefault().post(new TouchEvent(false));
        break;
    }
    // Returning false leaves the event unconsumed, so the view still handles its own touches.
    return false;
  }


}
