/*
 * Posted task that, when run, starts the owning fragment's network refresh through the callback's
 * fragment reference.
 */
package com.belvenix.fragment.service;

class RefreshRunnable implements Runnable {
  final ServiceDataCallback callback;

  RefreshRunnable(ServiceDataCallback serviceDataCallback) {
    this.callback = serviceDataCallback;
  }

  @Override
  public void run() {
    this.callback.fragment.refreshData();
  }
}
