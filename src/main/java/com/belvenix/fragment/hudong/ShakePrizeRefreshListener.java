/*
 * Swipe-to-refresh handler for ShakePrizeFragment. It guards with the fragment's requesting flag
 * and defers the work 300 ms to a ShakeRefreshRunnable built around this listener.
 */
package com.belvenix.fragment.hudong;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class ShakePrizeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ShakePrizeFragment fragment;

    ShakePrizeRefreshListener(ShakePrizeFragment shakePrizeFragment) {
        this.fragment = shakePrizeFragment;
    }

    public void onRefresh() {
        // Refreshes are ignored while one is in flight. ShakeCheckOutCallback clears the flag.
        if (!fragment.requesting) {
            // The flag is set before posting, so a second swipe during the 300 ms delay is already
            // ignored.
            fragment.requesting = true;
            // new Handler() binds to the calling thread's looper, so the runnable runs on the
            // thread that delivered onRefresh.
            new Handler().postDelayed(new ShakeRefreshRunnable(this), 300L);
        }
    }
}
