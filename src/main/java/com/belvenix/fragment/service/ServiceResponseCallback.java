/*
 * Handles the network reply for service data: the raw body is logged, the parsed response goes to
 * the fragment, which refills the grid, and an ok response is turned back into JSON and saved as
 * the new cache. The refresh spinner is stopped when the request finishes.
 */
package com.belvenix.fragment.service;

import com.belvenix.entity.ServiceResponse;
import com.belvenix.util.http.ModelResponseHandler;
import com.google.gson.Gson;
import com.liuguangqiang.framework.utils.Logs;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

/**
 * 刷新服务数据返回回调
 */
class ServiceResponseCallback extends ModelResponseHandler {
  final ServiceFragment fragment;

  ServiceResponseCallback(ServiceFragment target, Class responseClass) {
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
    // Only ok responses are cached, so a failed refresh keeps the earlier cache in place.
    if (result != null && "ok".equals(result.status)) {

      Gson gson = new Gson();
      String value;
      if (!(gson instanceof Gson)) {
        value = gson.toJson(result);
      } else {
        value = NBSGsonInstrumentation.toJson(gson, result);
      }

      this.fragment.saveToCache(value);
      Logs.i("******** 服务缓存 *******：" + value);
    }
  }

  @Override
  public void onSuccess(String data) {
    super.onSuccess(data);
    Logs.i("服务返回数据：" + data);
  }

  @Override
  public void onFinish() {
    super.onFinish();
    // The view field is null after unbind, so this check covers a request finishing on a detached
    // fragment.
    if (this.fragment.mSwipeRefreshLayout != null) {
      this.fragment.mSwipeRefreshLayout.setRefreshing(false);
    }
  }
}
