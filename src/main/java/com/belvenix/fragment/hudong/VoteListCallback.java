/*
 * Feeds vote list replies into VoteListFragment. A non-empty "ok" list goes to requestSuccess, an
 * "ok" reply without rows sets the empty text, and "no" toasts its message. A null reply or null
 * status changes nothing here. Failure hides load-more, and onFinish calls requestFinished.
 */
package com.belvenix.fragment.hudong;

import com.belvenix.basic.R;
import com.belvenix.entity.VoteResponse;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.ToastUtils;

class VoteListCallback extends ModelResponseHandler {

	final VoteListFragment fragment;

	VoteListCallback(VoteListFragment fragment, Class responseClass) {
		super(responseClass);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result) {
		handleVoteResponse((VoteResponse) result);
	}

	public void handleVoteResponse(VoteResponse result) {
		if (result != null && result.status != null) {
			if ("ok".equals(result.status)) {
				if (result.data != null && result.data.size() > 0) {
					fragment.requestSuccess(result.data);
				} else if (fragment.page == 1 || result.data == null || result.data.size() == 0) {
					fragment.setEmptyTextResource(R.string.empty_default_list);
				}
			} else if ("no".equals(result.status)) {
				ToastUtils.show(fragment.getActivity(), result.message);
			}
		}
	}

	@Override
	public void onFinish() {
		fragment.requestFinished();
	}

	@Override
	public void onFailure(String msg) {
		fragment.hideLoadMore();
	}
}
