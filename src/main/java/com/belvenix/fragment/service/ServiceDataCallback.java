/*
 * Handles the result of loading cached service data: a usable result fills the grid through the
 * fragment, and once loading finishes it schedules the network refresh, with the delay chosen by
 * the fragment's handling of the result.
 */
package com.belvenix.fragment.service;

import android.os.Handler;

import com.belvenix.api.ResponseHandler;
import com.belvenix.entity.ServiceResponse;

/**
 * 服务缓存数据返回回调
 */
class ServiceDataCallback extends ResponseHandler {
  final ServiceFragment fragment;

  ServiceDataCallback(ServiceFragment target, Class responseClass) {
    super(responseClass);
    this.fragment = target;
  }

  @Override
  public void onSuccess(Object result) {
    handleResponse((ServiceResponse) result);
  }

  public void handleResponse(ServiceResponse result) {
    super.onSuccess(result);
    this.fragment.handleResponse(result);
  }

  @Override
  public void onEmpty() {
    super.onEmpty();
    this.fragment.refreshDelay = 0;
  }

  @Override
  public void onFinish() {
    super.onFinish();
    // Posts on the Looper of the thread running onFinish; the delay is 1500 ms after an ok result
    // and 0 after an empty or failed one, so without usable cache the refresh follows at once.
    new Handler().postDelayed(new RefreshRunnable(this), this.fragment.refreshDelay);
  }
}
