/*
 * On pull-to-refresh, sets the fragment's loading flag and runs DelayedRefreshTask 300 ms later;
 * pulls made while loading is still set are ignored.
 */
package com.belvenix.fragment.hudong;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

 class ShakeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
     final LiveShakeFragment fragment;
     ShakeRefreshListener(LiveShakeFragment fragment){
         this.fragment = fragment;
     }
    @Override
    public void onRefresh() {
        if (!fragment.loading) {
            fragment.loading = true;
            new Handler().postDelayed(new DelayedRefreshTask(this), 300);
        }
    }
}
