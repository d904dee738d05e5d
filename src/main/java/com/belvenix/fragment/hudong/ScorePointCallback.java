/*
 * Handles the score reply of a live shake: the parsed LiveShakeRespone decides which message is
 * shown, and the raw text is logged.
 */
package com.belvenix.fragment.hudong;

import com.belvenix.entity.LiveShakeRespone;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

class ScorePointCallback extends ModelResponseHandler {
    final LiveShakeFragment fragment;
    ScorePointCallback(LiveShakeFragment fragment,Class cls){
        super(cls);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        handleResult((LiveShakeRespone) result);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Logs.i("现场积分信息:" + content);
    }

    public void handleResult(LiveShakeRespone result) {
        // Both "ok" and "no" show the server's message; a null result or any other status only
        // logs a timeout.
        if (result != null && "ok".equals(result.status)) {
            ToastUtils.show(fragment.getActivity(), result.message);
        } else if (result != null && "no".equals(result.status)) {
            ToastUtils.show(fragment.getActivity(), result.message);
        } else {
            Logs.i("获取积分超时！");
        }
        // Whatever the outcome, vibration stops and the shake sensor listens again.
        fragment.vibrator.cancel();
        fragment.shakeSensor.register();
    }
}
