/*
 * Handles the server reply to the live prize list request sent by LivePrizeFragment.requestList
 * and drives the fragment's list state from it. A reply with status "ok" and items goes to
 * requestSuccess, an empty one may show the empty message, and "no" shows the server message as a
 * toast. Failures call hideLoadMore, and onFinish hands control back through requestFinished.
 */
package com.belvenix.fragment.hudong;

import com.belvenix.basic.R;
import com.belvenix.entity.MyLivePrizeResponse;
import com.belvenix.util.LogUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

class LivePrizeCallback extends ModelResponseHandler {
    final LivePrizeFragment fragment;

    LivePrizeCallback(LivePrizeFragment livePrizeFragment, Class clazz) {
        super(clazz);
        this.fragment = livePrizeFragment;
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((MyLivePrizeResponse) response);
    }

    public void handleResponse(MyLivePrizeResponse result) {
        if (result != null && result.status != null) {
            if ("ok".equals(result.status)) {
                if (result != null && result.data != null && result.data.size() > 0) {
                    fragment.requestSuccess(result.data);
                } else {
                    // An empty page after the first is left alone, so the rows already loaded
                    // stay. Only an empty first page, for example page 1 with zero items, shows
                    // the empty-prize text.
                    if (fragment.page == 1)
                        fragment.setEmptyTextResource(R.string.empty_prize);
                }
            } else if ("no".equals(result.status)) {
                ToastUtils.show(fragment.getActivity(), result.message);
            }
        } else {
            Logs.i(LogUtils.getTag() + "：result" + result);
        }
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Logs.i(LogUtils.getTag() + "现场摇我的奖品：" + content);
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
