/*
 * Shares the page open in the browser screen. The url, image url, title and content are read from
 * the screen when the click happens, so later changes to those fields are picked up.
 */
package com.belvenix.act;

import android.view.View;

import com.belvenix.util.ShareHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class BrowserShareClickListener implements android.view.View.OnClickListener {
  final BrowserActivity activity;
  BrowserShareClickListener(BrowserActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    // All four values go to the share helper as they are, with no null check.
    ShareHelper.share(activity, activity.url, activity.imageUrl, activity.title,
        activity.content);
    NBSEventTraceEngine.onClickEventExit();
  }
}
