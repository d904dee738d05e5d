/*
 * Turns the server reply for the scratch prize list into updates on ScratchPrizeFragment. A reply
 * with status "ok" and at least one entry goes to requestSuccess, an "ok" reply with no entries
 * shows the empty-prize text, and "no" shows the server message as a toast. A missing reply or
 * status is only logged. A failure hides the load-more footer, and onFinish calls requestFinished.
 */
package com.belvenix.fragment.hudong;

import com.belvenix.basic.R;
import com.belvenix.entity.MyScratchPrizeResponse;
import com.belvenix.util.LogUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

class ScratchPrizeCallback extends ModelResponseHandler {
    final ScratchPrizeFragment fragment;

    ScratchPrizeCallback(ScratchPrizeFragment fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((MyScratchPrizeResponse) response);
    }

    public void handleResponse(MyScratchPrizeResponse result) {
        if (result != null && result.status != null) {
            if ("ok".equals(result.status)) {
                if (result != null && result.data != null && result.data.size() > 0) {
                    fragment.requestSuccess(result.data);
                } else {
                    // This branch is reached only with null or empty data, so the empty text shows
                    // whatever the page number is.
                    if ((fragment.page == 1) || (result.data == null || result.data.size() == 0))
                        fragment.setEmptyTextResource(R.string.empty_prize);
                }
            } else if ("no".equals(result.status)) {
                ToastUtils.show(fragment.getActivity(), result.message);
            }
        } else {
            Logs.i(LogUtils.getTag() + ",result" + result);
        }
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Logs.i("刮刮乐我的奖品：" + content);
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
