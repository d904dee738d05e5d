/*
 * Passes a tap on a theme item to the fragment's onThemeItemClick with the tapped position. The
 * call is wrapped between the NBSEventTraceEngine enter and exit calls so the click is traced.
 */
package com.belvenix.fragment.hudong;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {
  final HudongFragment$$ViewBinder binder;
  final HudongFragment fragment;

  ThemeItemClickListener(HudongFragment$$ViewBinder binder, HudongFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    fragment.onThemeItemClick(position);
    NBSEventTraceEngine.onItemClickExit();
  }
}
