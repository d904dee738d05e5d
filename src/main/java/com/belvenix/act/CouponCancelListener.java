/*
 * Callback that only closes the dialog it was given; it holds a reference to the coupon screen but
 * leaves its state alone.
 */
package com.belvenix.act;

import com.belvenix.listener.Callback;
import com.belvenix.ui.dialog.CommonDialog;

class CouponCancelListener implements Callback {

  final CouponDetailActivity activity;
  final CommonDialog dialog;
  CouponCancelListener(CouponDetailActivity activity, CommonDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void execute() {
    dialog.dismiss();
  }

}
