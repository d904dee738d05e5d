/*
 * Passes a tap on the category grid to the fragment's onVodItemClick, with the tapped position.
 * The view binder attaches it to the gv_vod grid, and the trace engine's enter and exit calls
 * bracket the handler.
 */
package com.belvenix.fragment.media;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VodItemClickListener implements AdapterView.OnItemClickListener {
  final MediaFragment$$ViewBinder binder;
  final MediaFragment fragment;

  VodItemClickListener(MediaFragment$$ViewBinder binder, MediaFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    fragment.onVodItemClick(position);
    NBSEventTraceEngine.onItemClickExit();
  }
}
