/*
 * Runs after the shake animation delay and decides what the shake does. Nothing happens while the
 * fragment is paused. A logged-in user with a network triggers requestScore. With no network,
 * startTime is reset, the shake detector is restarted and a toast is shown. A logged-out user is
 * sent to the login screen.
 */
package com.belvenix.fragment.hudong;

import com.belvenix.act.LoginActivity;
import com.belvenix.basic.R;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.UserSession;
import com.liuguangqiang.framework.utils.NetworkUtils;
import com.liuguangqiang.framework.utils.ToastUtils;

class ShakeCheckTask implements Runnable {

	final ShakeStartTask owner;

	ShakeCheckTask(ShakeStartTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// The fragment is reached through ShakeStartTask and then its ShakeScoreListener owner.
		if (!owner.owner.fragment.paused) { // 判断是否暂停页面
			if (UserSession.isLoggedIn()) {
				if (NetworkUtils.isAvailable(owner.owner.fragment.getActivity())) {
					owner.owner.fragment.requestScore();
				} else {
					// No score request is sent in this branch, so startTime is reset and the
					// detector is restarted here to allow the next shake.
					owner.owner.fragment.startTime = System
							.currentTimeMillis();
					owner.owner.fragment.shakeDetector.start();
					ToastUtils.show(owner.owner.fragment.getActivity(),
							R.string.no_network);
				}
			} else {
				ToastUtils.show(owner.owner.fragment.getActivity(),
						"请先登录才能参与摇积分！");
				ActivityLauncher.launch(owner.owner.fragment.getActivity(),
						LoginActivity.class);
			}
		}
	}

}
