/*
 * Feeds a page of video list results back to VodListFragment. A response with a data list is
 * passed to requestSuccess, and anything else hides the load-more footer. On the first page, a
 * missing or empty list also sets the empty-list text. onFinish tells the fragment the request is
 * over.
 */
package com.belvenix.fragment.media;

import com.belvenix.basic.R;
import com.belvenix.entity.VodListResponse;
import com.belvenix.util.http.ModelResponseHandler;

class VodListCallback extends ModelResponseHandler {
      final VodListFragment fragment;

      VodListCallback(VodListFragment fragment, Class<VodListResponse> serializedClass) {
        super(serializedClass);
        this.fragment = fragment;
      }

      @Override
      public void onSuccess(Object result) {
        handleResponse((VodListResponse) result);
      }

      @Override
      public void onFailure(String error) {
        fragment.hideLoadMore();
      }

      public void handleResponse(VodListResponse response) {
                            if (response != null && response.data != null) {
                              fragment.requestSuccess(response.data);
                            } else {
                              fragment.hideLoadMore();
                            }
                            // For example, page 1 with an empty data list goes to requestSuccess
                            // and then also gets the empty text. Page 2 with no data sets no text,
                            // so the items already shown stay in place.
                            if(fragment.page == 1 && (response == null || response.data == null || response.data.size() == 0)){
                              fragment.setEmptyTextResource(R.string.empty_vod);
                            }
  }

  @Override
  public void onFinish() {
        fragment.requestFinished();
  }
}
