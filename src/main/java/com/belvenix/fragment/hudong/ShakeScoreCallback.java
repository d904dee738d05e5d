package com.belvenix.fragment.hudong;

import com.belvenix.entity.ShakeScoreRespone;
import com.belvenix.entity.event.RefreshScoreEvent;
import com.belvenix.util.LogUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the score reply to a shake on ShakeScoreFragment.
 */
class ShakeScoreCallback extends ModelResponseHandler {

	final ShakeScoreFragment fragment;

	ShakeScoreCallback(ShakeScoreFragment fragment, Class responseCLass) {
		super(responseCLass);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result) {
		handleScoreResponse((ShakeScoreRespone) result);
	}

	public void handleScoreResponse(ShakeScoreRespone result) {
		// startTime is reset on every reply, even a null or status-less one. A reply that comes
		// after the screen is left has nothing to show on.
		fragment.startTime = System.currentTimeMillis();
		if (fragment.getActivity() == null) return;
		if (result != null && result.status != null) {
			if ("ok".equals(result.status)) {
				// A zero add_score is still an "ok" reply and gets its own message.
				if (result.add_score == 0) {
					ToastUtils.show(fragment.getActivity(), "哎呀！摇得"
							+ result.add_score + "点积分，再接再厉！");
				} else {
					ToastUtils.show(fragment.getActivity(), "恭喜！摇得"
							+ result.add_score + "点积分，继续加油！");
				}
			} else if ("no".equals(result.status)) {
				ToastUtils.show(fragment.getActivity(), result.message);
			}
			// Only replies with a status refresh the score; every reply cancels vibration and
			// restarts the detector.
			EventBus.getDefault().post(new RefreshScoreEvent(""));
			fragment.vibrator.cancel();
			fragment.shakeDetector.start();
		} else {
			ToastUtils.show(fragment.getActivity(), "抱歉，没抢到积分，再接再厉");
			fragment.vibrator.cancel();
			fragment.shakeDetector.start();
		}
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		Logs.i(LogUtils.getMethodInfo() + "获取摇积分:" + content);
	}
}
