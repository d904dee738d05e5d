/*
 * Pull-to-refresh handler: sets the fragment back to page 1 and resets the list view before
 * requesting, so the results replace the list.
 */
package com.belvenix.base;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BaseListFragment fragment;

    RefreshListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.listView.reset();
        fragment.requestData();
    }
}
