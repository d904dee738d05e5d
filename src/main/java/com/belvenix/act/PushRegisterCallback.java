/*
 * Receives the result of push service registration. Both outcomes are only logged under the tag
 * "XG": success with the token, failure with the token, error code and message. The main screen is
 * not changed.
 */
package com.belvenix.act;

import com.liuguangqiang.framework.utils.Logs;
import com.tencent.android.tpush.XGIOperateCallback;

class PushRegisterCallback implements XGIOperateCallback {
  final MainActivity activity;
  PushRegisterCallback(MainActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onSuccess(Object token, int flag) {
    Logs.i("XG", "+++ register push sucess. token:" + token);
  }

  @Override
  public void onFail(Object token, int errCode, String msg) {
    Logs.i("XG", "+++ register push fail. token:" + token + ", errCode:" + errCode
        + ",msg:" + msg);
  }
}
