/*
 * Reads the trimmed search text into the coupon list screen's keyword field and runs the search.
 * When the text is empty it shows a prompt toast instead.
 */
package com.belvenix.act;

import android.text.TextUtils;
import android.view.View;

import com.belvenix.basic.R;
import com.liuguangqiang.framework.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CouponSearchClickListener implements android.view.View.OnClickListener {
  final CouponListActivity activity;
  CouponSearchClickListener(CouponListActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // Because of the trim, input made only of spaces counts as empty. The keyword is stored before
    // the check, so in that case it becomes "".
    activity.searchKeyword = activity.searchEditText.getText().toString().trim();
    if (TextUtils.isEmpty(activity.searchKeyword)) {
      ToastUtils.show(activity, R.string.entersearchcontent);
      // Each branch closes the trace before leaving, since the early return skips any code after
      // the if.
      NBSEventTraceEngine.onClickEventExit();
      return;
    } else {
      activity.searchCoupons();
      NBSEventTraceEngine.onClickEventExit();
    }
  }
}
