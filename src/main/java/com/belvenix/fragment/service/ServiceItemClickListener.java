package com.belvenix.fragment.service;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Forwards grid clicks to the fragment, wrapped in trace enter and exit calls.
 */
class ServiceItemClickListener implements AdapterView.OnItemClickListener {
  final ServiceFragment$$ViewBinder viewBinder;
  final ServiceFragment fragment;

  ServiceItemClickListener(ServiceFragment$$ViewBinder binder, ServiceFragment target) {
    this.viewBinder = binder;
    this.fragment = target;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
     NBSEventTraceEngine.onItemClickEnter(view, position, this);
     // Sits between enter and exit so the traced click covers the fragment handler. The position
     // is passed on unchanged.
     this.fragment.serviceItemClick(position);
     NBSEventTraceEngine.onItemClickExit();
  }
}
