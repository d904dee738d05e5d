/*
 * Applies the shake sign-off list reply to ShakePrizeFragment. It first ends the pending request
 * by clearing the requesting flag and the refresh spinner. On status "ok" with a list, it replaces
 * both the fragment's prizeList and the adapter contents with the new entries. A "no" status shows
 * the server message, and a missing reply, status or list is only logged.
 */
package com.belvenix.fragment.hudong;

import com.belvenix.entity.ADShakeCheckOutResponse;
import com.belvenix.util.LogUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

import java.util.ArrayList;

//摇一摇我的签收
class ShakeCheckOutCallback extends ModelResponseHandler {
    final ShakePrizeFragment fragment;

    ShakeCheckOutCallback(ShakePrizeFragment fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        handleResponse((ADShakeCheckOutResponse) data);
    }

    public void handleResponse(ADShakeCheckOutResponse result) {
        // These resets come before any check, so a reply of any shape stops the spinner and clears
        // the requesting flag.
        fragment.requesting = false;
        fragment.swipeLayout.setRefreshing(false);
        if (result != null && result.status != null) {
            if ("ok".equals(result.status)) {
                if (result.data != null && result.data.list != null) {
                    if (fragment.prizeList == null)
                        fragment.prizeList = new ArrayList();
                    // Clearing before adding makes each reply replace the list rather than append
                    // to it; for example, 3 old entries and 2 new ones leave 2.
                    fragment.prizeList.clear();
                    fragment.prizeList.addAll(result.data.list);
                    fragment.prizeAdapter.clear();
                    fragment.prizeAdapter.addItems(fragment.prizeList);
                    fragment.prizeAdapter.notifyDataSetChanged();
                } else {
                    LogUtils.log("", LogUtils.getTag() + "result.data=" + result.data);
                }
            } else if ("no".equals(result.status)) {
                ToastUtils.show(fragment.getActivity(), result.message);
            }
        } else {
            LogUtils.log("", LogUtils.getTag() + "result=" + result);
        }
    }

    @Override
    public void onSuccess(String json) {
        super.onSuccess(json);
        Logs.i(LogUtils.getTag() + "json=" + json);
    }
}
