package com.belvenix.fragment.me;

import com.belvenix.entity.MyCouponListResponse;
import com.belvenix.util.http.ModelResponseHandler;

class MyCouponCallback extends ModelResponseHandler {
      final MyCouponFragment fragment;

      MyCouponCallback(MyCouponFragment fragment, Class<MyCouponListResponse> serializedClass) {
        super(serializedClass);
        this.fragment = fragment;
      }

      @Override
      public void onSuccess(Object result) {
        handleResponse((MyCouponListResponse) result);
      }

      @Override
      public void onFailure(String error) {
        super.onFailure(error);
          fragment.hideLoadMore();
      }

      public void handleResponse(MyCouponListResponse response) {
        super.onSuccess(response);
          // Only an "ok" status (any case) with a non-empty list is added. Any other answer shows
          // the server message as empty text; no answer (a body that is no JSON) changes nothing.
          if(response != null && "ok".equalsIgnoreCase(response.status) && response.data != null && response.data.size() > 0){
                    fragment.requestSuccess(response.data);
          }else if(response != null){
                fragment.setEmptyText(response.message);
          }
      }

    @Override
    public void onFinish() {
        // This ends the request state whichever branch handled the response.
        super.onFinish();
        fragment.requestFinished();
    }
}
