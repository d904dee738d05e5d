/*
 * Handles the login that follows a password reset. On an "ok" status, in any case, it saves the
 * mobile number and posts a login event with the user id. It then returns RESULT_OK and closes the
 * activity. The server message is toasted for every non-null response, and onFinish re-enables the
 * commit button.
 */
package com.belvenix.fragment.me;

import android.app.Activity;

import com.belvenix.entity.LoginResponse;
import com.belvenix.entity.event.LoginSuccessEvent;
import com.belvenix.util.UserSession;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class ResetPasswordLoginCallback extends ModelResponseHandler {
  final ResetPasswordFragment fragment;

  ResetPasswordLoginCallback(ResetPasswordFragment fragment, Class<LoginResponse> serializedClass) {
    super(serializedClass);
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Object result) {
    handleResponse((LoginResponse) result);
  }

  @Override
  public void onFinish() {
        super.onFinish();
        // The button is re-enabled here rather than in the success path, so a refused login also
        // frees the button.
        fragment.btn_commit.setEnabled(true);
    }

  public void handleResponse(LoginResponse response) {
                              super.onSuccess(response);
                              if(response != null){
                                  // The toast below runs for every non-null response. On success
                                  // it is shown after finish() has been requested, using the same
                                  // activity.
                                  if("ok".equalsIgnoreCase(response.status)){
                                      UserSession.saveMobile(fragment.getActivity(),response.data.mobile);
                                      EventBus.getDefault().post(new LoginSuccessEvent(response.data.uid));
                                      fragment.getActivity().setResult(Activity.RESULT_OK);
                                      fragment.getActivity().finish();
                                  }
                                ToastUtils.show(fragment.getActivity(),response.message);
                              }
                              
  }
}
