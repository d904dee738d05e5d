/*
 * Handles the answer to a password change request. The parent handler runs first, and then any
 * server message is shown as a toast. The activity is closed only when the status is also exactly
 * "ok".
 */
package com.belvenix.fragment.me;

import com.belvenix.entity.base.BaseResponse;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.ToastUtils;

class ModifyPasswordCallback extends ModelResponseHandler {
  final ModifyPasswordFragment fragment;

  ModifyPasswordCallback(ModifyPasswordFragment fragment, Class<BaseResponse> serializedClass) {
    super(serializedClass);
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Object result) {
    handleResponse((BaseResponse) result);
  }

  public void handleResponse(BaseResponse response) {
                              super.onSuccess(response);
                              if(response != null && response.message != null){
                                  ToastUtils.show(fragment.getActivity(),response.message);
                                  // This comparison is case-sensitive, while the other callbacks
                                  // here ignore case. A response with a null message shows no
                                  // toast and closes nothing, even when its status is "ok".
                                  if("ok".equals(response.status))
                                      fragment.getActivity().finish();
                              }
                              
    }
}
