/*
 * Click handler for UGCSendActivity that opens the user's own UGC list through ActivityLauncher
 * and reports the click to NBSEventTraceEngine.
 */
package com.belvenix.act;

import android.view.View;

import com.belvenix.util.ActivityLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyUgcListClickListener implements android.view.View.OnClickListener {
  /**
   * The activity used as the launch context.
   */
  final UGCSendActivity activity;
  MyUgcListClickListener(UGCSendActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // Opens the user's UGC list, bracketed by trace calls.
    ActivityLauncher.toMyUGCList(activity);
    NBSEventTraceEngine.onClickEventExit();
  }
}
