/*
 * Handles the response for the user's post detail. After the base handler's onSuccess runs,
 * MyUGCDetailFragment shows the post only when the response is non-null and its status is exactly
 * "ok".
 */
package com.belvenix.fragment.hudong.ugc;

import com.belvenix.entity.MyUgcDetailResponse;
import com.belvenix.util.http.ModelResponseHandler;

class MyUgcDetailCallback extends ModelResponseHandler<MyUgcDetailResponse> {

    final MyUGCDetailFragment fragment;

    MyUgcDetailCallback(MyUGCDetailFragment fragment, Class<MyUgcDetailResponse> myUgcDetailResponseClass) {
        super(myUgcDetailResponseClass);
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(MyUgcDetailResponse response) {
        super.onSuccess(response);
        if (response != null && "ok".equals(response.status)) {
            fragment.showDetail(response);
        }
    }
}
