/*
 * Pull-to-refresh listener: each swipe gesture calls the fragment's refreshData, the same network
 * reload that follows the cache load.
 */
package com.belvenix.fragment.service;

import android.support.v4.widget.SwipeRefreshLayout;

class ServiceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final ServiceFragment fragment;

  ServiceRefreshListener(ServiceFragment target) {
    this.fragment = target;
  }

  @Override
  public void onRefresh() {
    this.fragment.refreshData();
  }
}
