package com.belvenix.act;

import android.view.View;

import com.belvenix.util.ActivityLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class UgcSendClickListener1 implements android.view.View.OnClickListener {
  final UGCSendActivity activity;
  UgcSendClickListener1(UGCSendActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // Opens the user's UGC list, the same target as the other send listener, bracketed by trace
    // calls.
    ActivityLauncher.toMyUGCList(activity);
    NBSEventTraceEngine.onClickEventExit();
  }
}
