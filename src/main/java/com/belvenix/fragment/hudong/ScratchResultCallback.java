/*
 * Handles the server reply after a scratch is submitted. A "no" status shows the server message as
 * a toast, and whatever the reply, a score refresh event is posted. The raw body is logged in
 * decrypted form.
 */
package com.belvenix.fragment.hudong;

import com.belvenix.entity.ScratchResultResponse;
import com.belvenix.entity.event.RefreshScoreEvent;
import com.belvenix.util.CipherUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class ScratchResultCallback extends ModelResponseHandler {
    final ScratchFragment fragment;

    ScratchResultCallback(ScratchFragment fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((ScratchResultResponse) response);
    }

    public void handleResponse(ScratchResultResponse result) {
        if (result != null && "ok".equals(result.status)) {

        } else if (result != null && "no".equals(result.status)) {
            ToastUtils.show(fragment.getActivity(), result.message);
        }
        // This runs even for a null reply, so the score is asked to reload after every parsed
        // result.
        EventBus.getDefault().post(new RefreshScoreEvent(""));
    }

    public void onSuccess(String content) {
        super.onSuccess(content);
        Logs.i("刮刮乐结果：" + CipherUtils.decrypt(content));
    }
}
