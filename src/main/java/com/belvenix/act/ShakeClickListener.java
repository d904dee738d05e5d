/*
 * Opens the live shake prize list, with the argument chosen by clickType: 26 passes "0" and 27
 * passes "1".
 */
package com.belvenix.act;

import android.view.View;

import com.belvenix.util.ActivityLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShakeClickListener implements android.view.View.OnClickListener {
  final ShakeCommonActivity activity;
  final int clickType;

  ShakeClickListener(ShakeCommonActivity activity, int clickType) {
    this.activity = activity;
    this.clickType = clickType;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // Any other clickType value launches nothing; only the trace enter and exit calls run.
    switch (clickType) {
      case 26:
        ActivityLauncher.toMyLiveShakePrize(activity, "0");
        break;
      case 27:
        ActivityLauncher.toMyLiveShakePrize(activity, "1");
        break;
    }
    NBSEventTraceEngine.onClickEventExit();
  }
}
