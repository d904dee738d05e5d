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

  ServiceItemClickListener(ServiceFragment$$ViewBinder serviceFragment$$ViewBinder, ServiceFragment target) {
    this.viewBinder = serviceFragment$$ViewBinder;
    this.fragment = target;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
     NBSEventTraceEngine.onItemClickEnter(view, i, this);
     // Sits between enter and exit so the traced click covers the fragment handler. The position i
     // is passed on unchanged.
     this.fragment.serviceItemClick(i);
     NBSEventTraceEngine.onItemClickExit();
  }
}
