/*
 * Handles the category-listing reply for CouponCategoryFragment and reads the fragment's page to
 * decide what an empty reply means. A non-empty "ok" list goes to requestSuccess, and a "no"
 * status toasts its message. Failure hides load-more, and onFinish hands control back through
 * requestFinished.
 */
package com.belvenix.fragment.hudong;

import com.belvenix.basic.R;
import com.belvenix.entity.CouponListResponse;
import com.belvenix.util.LogUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

import java.util.ArrayList;

class CouponCategoryCallback extends ModelResponseHandler {

	final CouponCategoryFragment fragment;

	CouponCategoryCallback(CouponCategoryFragment fragment, Class responseClass) {
		super(responseClass);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result) {
		handleCategoryResponse((CouponListResponse) result);

	}

	public void handleCategoryResponse(CouponListResponse result) {
		// A null reply or a reply without a status is only logged, and the list is left as it was.
		if (result == null || result.status == null) {
			Logs.i(LogUtils.getMethodInfo() + "result:" + result + ",status:" + (result != null ? result.status : null));
			return;
		}
		if ("ok".equals(result.status)) {
			if (result.data != null && result.data.size() > 0) {
				fragment.requestSuccess(result.data);
			} else {
				// An empty page 1 means there is nothing to list, so the empty text is shown. On a
				// later page, for example page 3 returning zero rows, requestSuccess gets an empty
				// list instead.
				if (fragment.page == 1) {// 一页都没有 显示空view
					fragment.setEmptyTextResource(R.string.empty_default_list);
				} else {
					fragment.requestSuccess(new ArrayList<CouponListResponse.DataEntity>());
				}
			}
		} else if ("no".equals(result.status)) {
			ToastUtils.show(fragment.getActivity(), result.message);
		}
	}

	@Override
	public void onFailure(String msg) {
		fragment.hideLoadMore();
		// An empty text is set only when page 1 fails. A failure on a later page keeps the rows
		// already loaded.
		if (fragment.page == 1) {// 一页都没有 显示空view
			fragment.setEmptyTextResource(R.string.empty_default_list);
		}
	}

	@Override
	public void onFinish() {
		fragment.requestFinished();
	}
}
