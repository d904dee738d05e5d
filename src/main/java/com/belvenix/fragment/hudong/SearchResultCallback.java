/*
 * Handles the coupon search request for a CouponCategoryFragment. The parent handler turns the
 * response into the class passed to the constructor, and the parsed status and data decide whether
 * the fragment gets items, the empty-search text or a toast. A failure only hides the load-more
 * view, and onFinish tells the fragment the request is over.
 */
package com.belvenix.fragment.hudong;

import com.belvenix.basic.R;
import com.belvenix.entity.CouponListResponse;
import com.belvenix.util.LogUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

import java.util.ArrayList;

class SearchResultCallback extends ModelResponseHandler {
	final CouponCategoryFragment fragment;
	SearchResultCallback(CouponCategoryFragment fragment, Class clazz) {
		super(clazz);
		this.fragment = fragment;
	}
	@Override
	public void onSuccess(Object result) {
		// This cast relies on the class given to the constructor being CouponListResponse.
		handleResponse((CouponListResponse) result);
	}
	
	public void handleResponse(CouponListResponse result) {
        // A missing response or status is ignored, and the fragment is left as it was.
        if (result == null || result.status == null) {
            return;
        }
        if ("ok".equals(result.status)) {
            if (result.data != null && result.data.size() > 0) {
                fragment.requestSuccess(result.data);
            } else if (fragment.page == 1){
            	fragment.setEmptyTextResource(R.string.empty_search);
            } else {
                fragment.requestSuccess(new ArrayList<>());
            }

        } else if ("no".equals(result.status)) {
            ToastUtils.show(fragment.getActivity(), result.message);
        }
    }
	
	@Override
    public void onSuccess(String response) {
        // The parent handles the raw text first; the JSON is then logged under the search-list
        // tag.
        super.onSuccess(response);
        Logs.i(LogUtils.getTag() + "搜索列表json:" + response);
    }
	
	@Override
    public void onFailure(String error) {
		fragment.hideLoadMore();
	}

	@Override
	public void onFinish() {
		fragment.requestFinished();
	}
}
