/*
 * Handles the reply to a shake password check for LiveShakeFragment. onSuccess(String) skips
 * replies for a fragment with no activity and passes the text to the base handler, while the
 * parsed model goes to handleResult. There, "ok" fades the message box out, sets up sounds and
 * animations, and refills the prize list.
 */
package com.belvenix.fragment.hudong;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belvenix.basic.R;
import com.belvenix.entity.LiveShakeRespone;
import com.belvenix.entity.base.BaseResponse;
import com.belvenix.util.LogUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.GsonUtils;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

import java.util.ArrayList;

class ShakePasswordCallback extends ModelResponseHandler {
    final LiveShakeFragment fragment;
    ShakePasswordCallback(LiveShakeFragment fragment,Class cls){
        super(cls);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        handleResult((LiveShakeRespone) result);
    }

    public void handleResult(LiveShakeRespone result) {
        // Cleared first so that ShakeRefreshListener accepts the next pull, and the spinner stops
        // whatever the status.
        fragment.loading = false;
        fragment.swipeLayout.setRefreshing(false);
        if (result != null && result.status != null) {
            if ("ok".equals(result.status)) {
                fragment.rl_ShowMsgBox.startAnimation(fragment.fadeOutAnim);
                fragment.initSoundAndAnimations();
                if (result.data != null && result.data.prize_list != null && result.data.prize_list.size() != 0) {
                    // The list is made on first use and cleared before adding, so each reply
                    // replaces the prizes instead of appending to them; the adapter is reset the
                    // same way.
                    if (fragment.prizeList == null)
                        fragment.prizeList = new ArrayList<LiveShakeRespone.DataBean.PrizeListBean>();
                    fragment.prizeList.clear();
                    fragment.prizeList.addAll(result.data.prize_list);
                    fragment.adapter.clear();
                    fragment.adapter.addItems(fragment.prizeList);
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    // An "ok" reply with no data or an empty prize list keeps the rows already
                    // shown.
                    LogUtils.log("", LogUtils.getTag() + ",result.data=" + result.data);
                }
            } else if ("no".equals(result.status)) {
                // On "no" the button shakes, as it does for empty input; onSuccess(String) shows the
                // server message.
                Animation anim = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.shake);
                fragment.buttonClose.startAnimation(anim);
            }
        } else {
            LogUtils.log("", LogUtils.getTag() + "result=" + result);
        }

    }

    @Override
    public void onSuccess(String content) {
        // An answer that comes after the screen is left has nothing to show on.
        if (fragment.getActivity() == null) return;
        super.onSuccess(content);
        // The raw text is parsed again as BaseResponse only to read its status and message.
        BaseResponse checkout = GsonUtils.getModel(content, BaseResponse.class);
        if (checkout != null && "no".equals(checkout.status)) {
            ToastUtils.show(fragment.getActivity(), checkout.message);
        }
        Logs.i(LogUtils.getTag() + "现场摇暗号验证:" + content);
    }
}
