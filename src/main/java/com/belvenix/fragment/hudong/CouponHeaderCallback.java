/*
 * Fills CouponFragment's header grid from the category reply. On an "ok" reply with at least one
 * entry, it replaces the contents of fragment.headerList, then clears and refills headerAdapter
 * from that list and notifies it. A "no" reply toasts its message. An empty "ok" reply leaves the
 * previous categories in place.
 */
package com.belvenix.fragment.hudong;

import com.belvenix.basic.R;
import com.belvenix.entity.CouponHeaderResponse;
import com.belvenix.util.LogUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

import java.util.ArrayList;

class CouponHeaderCallback extends ModelResponseHandler {

	final CouponFragment fragment;

	CouponHeaderCallback(CouponFragment fragment, Class responseClass) {
		super(responseClass);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result) {
		handleCouponHeaders((CouponHeaderResponse) result);
	}

	public void handleCouponHeaders(CouponHeaderResponse result) {
		if (result != null && "ok".equals(result.status)) {
			if (result.data != null && result.data.size() > 0) {
				// The list is created on first use and cleared on every later reply, so a repeated
				// reply replaces the old entries instead of appending to them.
				if (fragment.headerList == null) {
					fragment.headerList = new ArrayList<CouponHeaderResponse.DataEntity>();
				}
				fragment.headerList.clear();
				fragment.headerList.addAll(result.data);
				// adapter
				fragment.headerAdapter.clear();
				fragment.headerAdapter.addItems(fragment.headerList);
				fragment.headerAdapter.notifyDataSetChanged();
				if (fragment.headerList.size() == 0) {
					fragment.setEmptyTextResource(R.string.empty_default_list);
				}
			}
		} else if (result != null && "no".equals(result.status)) {
			ToastUtils.show(fragment.getActivity(), result.message);
		}
	}

	@Override
	public void onSuccess(String content) {
		// Logs the raw reply body after passing it to the base handler.
		super.onSuccess(content);
		Logs.i(LogUtils.getMethodInfo() + ",兑奖区分类推荐：" + content);
	}
}
