/*
 * Opens the user's scratch-prize list from the scratch screen, passing "0" to the launcher, with
 * the launch bracketed by enter and exit trace calls.
 */
package com.belvenix.act;

import android.view.View;

import com.belvenix.util.ActivityLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ScratchClickListener implements android.view.View.OnClickListener {
  final ScratchActivity activity;
  ScratchClickListener(ScratchActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    ActivityLauncher.toMyScratchPrize(activity, "0");
    NBSEventTraceEngine.onClickEventExit();
  }
}
