/*
 * Loads the advertisement for ShakeScoreFragment. On an "ok" reply it stores the data in
 * fragment.adData. When an image URL is present, it loads the image into imageViewAD, makes that
 * view visible and starts translateAnim. A "no" reply toasts its message, and a null reply or null
 * status is logged.
 */
package com.belvenix.fragment.hudong;

import android.text.TextUtils;
import android.view.View;

import com.belvenix.entity.ShakeADResponse;
import com.belvenix.util.ImageLoaderHelper;
import com.belvenix.util.LogUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

class ShakeADCallback extends ModelResponseHandler {

	final ShakeScoreFragment fragment;

	ShakeADCallback(ShakeScoreFragment fragment, Class responseCLass) {
		super(responseCLass);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result) {
		handleADResponse((ShakeADResponse) result);
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		Logs.i(LogUtils.getMethodInfo() + "摇积分中广告信息：" + content);
	}

	public void handleADResponse(ShakeADResponse result) {
		if (result != null && result.status != null) {
			if ("ok".equals(result.status)) {
				// adData is replaced on every "ok" reply, even one whose data is null or has no
				// image, so it can become null here.
				fragment.adData = result.data;
				// Without an image, the view's visibility and animation are left unchanged.
				if (result.data != null
						&& !TextUtils.isEmpty(result.data.img)) {
					ImageLoaderHelper.displayImageWithHolder(
							result.data.img, fragment.imageViewAD);
					fragment.imageViewAD.setVisibility(View.VISIBLE);
					fragment.imageViewAD.startAnimation(fragment.translateAnim);
				}
			} else if ("no".equals(result.status)) {
				ToastUtils.show(fragment.getActivity(), result.message);
			}
		} else {
			Logs.i(LogUtils.getMethodInfo() + ",result" + result);
		}
	}
}
