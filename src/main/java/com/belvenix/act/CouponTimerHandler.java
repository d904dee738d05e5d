/*
 * Main-thread handler that, on message 1, refreshes both remaining-time labels of the coupon
 * detail screen from the same end time, so the two labels always match.
 */
package com.belvenix.act;

import android.os.Handler;
import android.os.Message;

class CouponTimerHandler extends Handler {
  final CouponDetailActivity activity;
  CouponTimerHandler(CouponDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // Messages with any other what value are ignored.
    if (msg.what == 1) {
      activity.textViewLeftTime.setText(activity
          .formatLeftTime(activity.endTimeMillis));
      activity.textViewLeftTimeTop.setText(activity
          .formatLeftTime(activity.endTimeMillis));
    }
  }
}
