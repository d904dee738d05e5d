/*
 * Forwards each swipe-to-refresh gesture on the fragment to the refresh call of the fragment's
 * refresher.
 */
package com.belvenix.fragment.hudong;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final HudongFragment fragment;

  RefreshListener(HudongFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.refresher.refresh();
  }
}
