/*
 * Handles the prize list reply for PrizeListFragment, taking rows from data.prize_list rather than
 * from data. Only a non-empty prize list reaches requestSuccess. An empty or missing list, a null
 * reply and a null status are only logged, and a "no" status toasts its message. Failure hides
 * load-more, and onFinish calls requestFinished.
 */
package com.belvenix.fragment.hudong;

import com.belvenix.entity.LiveShakeRespone;
import com.belvenix.util.LogUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.ToastUtils;

class PrizeListCallback extends ModelResponseHandler {

	final PrizeListFragment fragment;

	PrizeListCallback(PrizeListFragment fragment, Class responseCLass) {
		super(responseCLass);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result) {
		handlePrizeResponse((LiveShakeRespone) result);
	}

	public void handlePrizeResponse(LiveShakeRespone result) {
		if (result != null && result.status != null) {
			if ("ok".equals(result.status)) {
				// data, prize_list and the size are checked in that order. This keeps a null data
				// or a null list from being dereferenced.
				if(result.data != null && result.data.prize_list != null && result.data.prize_list.size() != 0) {
					fragment.requestSuccess(result.data.prize_list);
				} else {
					// An "ok" reply without prizes leaves the list as it was and only logs data.
					LogUtils.log("", LogUtils.getMethodInfo() + ",result.data=" + result.data);
				}
			} else if ("no".equals(result.status)) {
				ToastUtils.show(fragment.getActivity(), result.message);
			}
		} else {
			LogUtils.log("", LogUtils.getMethodInfo() + ",result=" + result);
		}
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
	}

	@Override
	public void onFailure(String msg) {
		fragment.hideLoadMore();
	}

	@Override
	public void onFinish() {
		fragment.requestFinished();
	}
}
