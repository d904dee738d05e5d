package com.belvenix.fragment.me;

import com.belvenix.entity.base.BaseResponse;
import com.belvenix.util.http.ModelResponseHandler;

class ResetPasswordCallback extends ModelResponseHandler {
      final ResetPasswordFragment fragment;

      /**
       * Kept so that resetPassword receives the account entered when this request was sent.
       */
      final String account;

      ResetPasswordCallback(ResetPasswordFragment fragment, Class<BaseResponse> serializedClass, String account) {
        super(serializedClass);
        this.fragment = fragment;
        this.account = account;
      }

      @Override
      public void onStart() {
        super.onStart();
        // The button is disabled while the request runs, so the form cannot be resubmitted. A
        // screen left by then has no button, and its answer nothing to go on with.
        if (fragment.getActivity() == null) return;
        fragment.btn_commit.setEnabled(false);
      }

      @Override
      public void onSuccess(Object result) {
        handleResponse((BaseResponse) result);
      }

      public void handleResponse(BaseResponse response) {
                              super.onSuccess(response);
                              if(fragment.getActivity() == null) return;
                              if(response != null && "ok".equalsIgnoreCase(response.status)){
                                fragment.resetPassword(account);
                              }else{
                                fragment.btn_commit.setEnabled(true);
                              }
                            }

      @Override
      public void onFailure(String error) {
        super.onFailure(error);
        // A failed request re-enables the button, as a refused one does.
        if (fragment.getActivity() == null) return;
        fragment.btn_commit.setEnabled(true);
    }
}
