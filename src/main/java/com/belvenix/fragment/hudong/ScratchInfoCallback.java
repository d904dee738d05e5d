/*
 * Receives the scratch card details, which arrive encrypted: the body is decrypted with
 * CipherUtils and parsed into a ScratchInfoResponse here. Status "ok" passes the data to showInfo,
 * while "no" shows the server message and, if data came back, the prize text. Any parsed reply
 * with a status also posts a score refresh event and drops the card into view.
 */
package com.belvenix.fragment.hudong;

import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;

import com.belvenix.entity.ScratchInfoResponse;
import com.belvenix.entity.event.RefreshScoreEvent;
import com.belvenix.util.CipherUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.GsonUtils;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class ScratchInfoCallback extends ModelResponseHandler<ScratchInfoResponse> {
    final ScratchFragment fragment;

    ScratchInfoCallback(ScratchFragment fragment, Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    public void onSuccess(final String json) {
        super.onSuccess(json);
        Logs.i("刮刮乐详情：" + CipherUtils.decrypt(json));
        ScratchInfoResponse scratchInfo = GsonUtils.getModel(CipherUtils.decrypt(json), ScratchInfoResponse.class);
        // A reply that fails to parse or has no status changes nothing here, so the card keeps its
        // current state and visibility.
        if (scratchInfo != null && scratchInfo.status != null) {
            if ("ok".equals(scratchInfo.status)) {
                if (scratchInfo.data != null)
                    fragment.showInfo(scratchInfo.data);
            } else if ("no".equals(scratchInfo.status)) {
                ToastUtils.show(fragment.getActivity(), scratchInfo.message);
                if (scratchInfo.data != null)
                    fragment.showPrizeText(scratchInfo.data);
            }
            EventBus.getDefault().post(new RefreshScoreEvent(""));
            fragment.rlScratch.setVisibility(View.VISIBLE);
            // The card starts one of its own heights above its place (Y goes from -1 to 0 relative
            // to itself) and falls into position with a bouncing finish over 1000 ms.
            TranslateAnimation animation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0.f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.f,
                    TranslateAnimation.RELATIVE_TO_SELF, -1.f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.f);
            animation.setInterpolator(new BounceInterpolator());
            animation.setDuration(1000);
            fragment.rlScratch.startAnimation(animation);
        }
    }
}
