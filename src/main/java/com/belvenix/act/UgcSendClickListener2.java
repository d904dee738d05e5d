package com.belvenix.act;

import android.view.View;

import com.belvenix.util.ActivityLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class UgcSendClickListener2 implements android.view.View.OnClickListener {
  final UGCSendActivity activity;
  UgcSendClickListener2(UGCSendActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    ActivityLauncher.toMyUGCList(activity);
    NBSEventTraceEngine.onClickEventExit();
  }
}
