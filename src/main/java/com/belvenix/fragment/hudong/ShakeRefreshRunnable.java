package com.belvenix.fragment.hudong;

class ShakeRefreshRunnable
        implements Runnable {
    final ShakeRefreshListener2 parent;

    ShakeRefreshRunnable(ShakeRefreshListener2 shakerefreshlistener2) {
        this.parent = shakerefreshlistener2;
    }

    /**
     * Runs 300 ms after the pull, with requesting already set to true.
     */
    public void run() {
        parent.fragment.checkOut();
    }
}
