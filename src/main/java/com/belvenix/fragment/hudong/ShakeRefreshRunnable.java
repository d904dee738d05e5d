/*
 * Calls checkOut on the fragment held by its ShakePrizeRefreshListener, as a Runnable that can be
 * posted.
 */
package com.belvenix.fragment.hudong;

class ShakeRefreshRunnable
        implements Runnable {
    final ShakePrizeRefreshListener parent;

    ShakeRefreshRunnable(ShakePrizeRefreshListener listener) {
        this.parent = listener;
    }

    public void run() {
        parent.fragment.checkOut();
    }
}
