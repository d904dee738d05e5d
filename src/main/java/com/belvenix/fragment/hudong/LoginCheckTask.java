/*
 * Runs as the last delayed step of a shake. If the fragment is not paused, a logged-in user gets a
 * shake request; anyone else sees a toast asking them to log in first and is sent to the login
 * screen.
 */
package com.belvenix.fragment.hudong;

import com.belvenix.act.LoginActivity;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.UserSession;
import com.liuguangqiang.framework.utils.ToastUtils;

class LoginCheckTask implements Runnable {
  final ShakeSoundTask parent;

  LoginCheckTask(ShakeSoundTask parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    if (!parent.parent.fragment.paused) {
      if (UserSession.isLoggedIn())
        parent.parent.fragment.requestShake();
      else {
        ToastUtils.show(parent.parent.fragment.getActivity(), "请先登录才能参与摇积分！");
        ActivityLauncher.launch(parent.parent.fragment.getActivity(), LoginActivity.class);
      }
    }
  }
}
