/*
 * Feeds coupon list replies into CouponFragment. A non-empty "ok" reply passes its rows to
 * requestSuccess. A null reply, a null status, an empty "ok" and a "no" each pass an empty list
 * instead. An empty "ok" also sets the empty text, and "no" toasts its message. Any other status
 * does nothing. Failure hides load-more, and onFinish calls requestFinished.
 */
package com.belvenix.fragment.hudong;

import com.belvenix.basic.R;
import com.belvenix.entity.CouponListResponse;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

import java.util.ArrayList;

class CouponListCallback extends ModelResponseHandler {

	final CouponFragment fragment;

	CouponListCallback(CouponFragment fragment, Class responseClass) {
		super(responseClass);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result) {
		handleCouponList((CouponListResponse) result);
	}

	public void handleCouponList(CouponListResponse result) {
		if (result != null && result.status != null) {
			if ("ok".equals(result.status)) {
				if (result.data != null && result.data.size() > 0) {
					fragment.requestSuccess(result.data);
				} else if (result.data == null || result.data.size() == 0) {
					// An empty list goes to requestSuccess before the empty text is set, on any
					// page. CouponCategoryCallback, by contrast, checks for page 1.
					fragment.requestSuccess(new ArrayList<CouponListResponse.DataEntity>());
					fragment.setEmptyTextResource(R.string.empty_default_list);
				}
			} else if ("no".equals(result.status)) {
				ToastUtils.show(fragment.getActivity(), result.message);
				// The message is toasted first, and an empty list then still completes the
				// request.
				fragment.requestSuccess(new ArrayList<CouponListResponse.DataEntity>());
			}
		} else {
			fragment.requestSuccess(new ArrayList<CouponListResponse.DataEntity>());
		}
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		Logs.i("兑奖列表：" + content);
	}

	@Override
	public void onFailure(String msg) {
		// Failure does not set the empty text here; it only hides load-more.
		fragment.hideLoadMore();
	}

	@Override
	public void onFinish() {
		fragment.requestFinished();
	}
}
