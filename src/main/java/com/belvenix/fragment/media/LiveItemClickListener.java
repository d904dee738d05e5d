/*
 * Passes a tap on the live grid to the fragment's onLiveItemClick, with the tapped position. The
 * view binder attaches it to the gv_live grid, and the trace engine's enter and exit calls bracket
 * the handler.
 */
package com.belvenix.fragment.media;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LiveItemClickListener implements AdapterView.OnItemClickListener {
  final MediaFragment$$ViewBinder binder;
  final MediaFragment fragment;

  LiveItemClickListener(MediaFragment$$ViewBinder binder, MediaFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    fragment.onLiveItemClick(position);
    NBSEventTraceEngine.onItemClickExit();
  }
}
