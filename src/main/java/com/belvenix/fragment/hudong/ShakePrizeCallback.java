/*
 * Handles the reply to a shake sent by requestShake. Every parsed reply stops the vibration and
 * registers the shake detector again, which ends the cycle ShakeStartListener began by
 * unregistering it. The server message is then shown for status "ok" or "no", and a missing reply
 * or status is logged as a timeout.
 */
package com.belvenix.fragment.hudong;

import com.belvenix.entity.LiveShakeRespone;
import com.belvenix.util.LogUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

class ShakePrizeCallback extends ModelResponseHandler {
    final ShakePrizeFragment fragment;

    ShakePrizeCallback(ShakePrizeFragment fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        handleResponse((LiveShakeRespone) data);
    }

    @Override
    public void onSuccess(String json) {
        super.onSuccess(json);
        Logs.i(LogUtils.getTag() + ",json=" + json);
        Logs.i("摇奖品获取积分：" + json);
    }

    public void handleResponse(LiveShakeRespone result) {
        // This comes before the status checks, so shaking works again even after a null reply.
        fragment.vibrator.cancel();
        fragment.shakeDetector.register();
        if (result != null && result.status != null) {
            if ("ok".equals(result.status)) {
                ToastUtils.show(fragment.getActivity(), result.message);
            } else if ("no".equals(result.status)) {
                ToastUtils.show(fragment.getActivity(), result.message);
            }
        } else {
            LogUtils.log(LogUtils.getLogTag(), LogUtils.getTag() + ",result=" + result);
            Logs.i("获取积分超时！");
        }
    }
}
