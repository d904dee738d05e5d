/*
 * Last step of the shake sequence on the prize screen: it does nothing if the fragment is paused
 * by then. Otherwise a logged-in user's shake is sent with requestShake, and anyone else gets a
 * toast and the login screen.
 */
package com.belvenix.fragment.hudong;

import com.belvenix.act.LoginActivity;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.UserSession;
import com.liuguangqiang.framework.utils.ToastUtils;

class ShakeLoginRunnable
        implements Runnable {
    final ShakeEffectRunnable parent;

    ShakeLoginRunnable(ShakeEffectRunnable task) {
        this.parent = task;
    }

    //登陆界面，发送摇一摇请求
    public void run() {
        if (parent.parent.fragment.paused) {
            return;
        }
        if (UserSession.isLoggedIn()) {
            parent.parent.fragment.requestShake();
        } else {
            ToastUtils.show(parent.parent.fragment.getActivity(), "请先登录才能参与摇积分！");
            ActivityLauncher.launch(parent.parent.fragment.getActivity(), LoginActivity.class);
        }
    }
}
