/*
 * On confirm, closes the dialog and asks the coupon screen's UI callback to exchange the current
 * coupon id. It then posts a score refresh event on the default event bus.
 */
package com.belvenix.act;

import com.belvenix.entity.event.RefreshScoreEvent;
import com.belvenix.listener.ClickListener;
import com.belvenix.ui.dialog.CommonDialog;
import com.liuguangqiang.framework.utils.Logs;

import org.greenrobot.eventbus.EventBus;

class CouponExchangeListener implements ClickListener {
  final CouponDetailActivity activity;
  final CommonDialog dialog;
  CouponExchangeListener(CouponDetailActivity activity, CommonDialog dialog) {
    this.activity = activity; this.dialog = dialog;
  }
  @Override
  public void onClick() {
    dialog.dismiss();
    Logs.i("----jane--id=" + activity.couponId);
    // With no UI callback the exchange request is skipped, but the refresh event below is still
    // posted.
    if (activity.uiCallback != null)
        activity.uiCallback.getExchangeCoupon(activity.couponId);
    EventBus.getDefault().post(new RefreshScoreEvent(""));
  }
}
