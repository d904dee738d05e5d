/*
 * Reacts to the scratch card view. When scratching starts, it refreshes the score, submits the
 * scratch and shows the next button. When the card is fully revealed, it shows the drawn prize in
 * a centred popup and, 2000 ms later, sends message 0 to the fragment's handler so the card is
 * reset and reloaded. Revealing without a login opens the login screen instead.
 */
package com.belvenix.fragment.hudong;

import android.view.Gravity;
import android.view.View;

import com.belvenix.act.LoginActivity;
import com.belvenix.entity.event.RefreshScoreEvent;
import com.belvenix.ui.ScratchTextView;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.UserSession;
import com.belvenix.ui.MessagePopup;
import com.liuguangqiang.framework.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class ScratchActionListener implements ScratchTextView.ScratchListener {
    final ScratchFragment fragment;

    ScratchActionListener(ScratchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        if (UserSession.isLoggedIn()) {
            if (fragment.prizeIndex < 0 || fragment.prizeIndex > 3) {
                return;
            }
            final String name = fragment.prizeNames[fragment.prizeIndex];
            // Indexes 0 to 2 get a congratulation with the prize name, while index 3 shows its
            // name followed by an encouragement line.
            String msg = fragment.prizeIndex >= 0 && fragment.prizeIndex <= 2 ? "恭喜您！\n抽中" + name + "！" : name + "！\n大奖等着您！";
            MessagePopup messagePopup = new MessagePopup(fragment.getActivity(), true, msg);
            messagePopup.showAtLocation(fragment.main, Gravity.CENTER, 0, 0);
            fragment.handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            ToastUtils.show(fragment.getActivity(), "请先登录才能参与刮刮乐！");
            ActivityLauncher.launch(fragment.getActivity(), LoginActivity.class);
        }
    }

    @Override
    public void onStart() {
        EventBus.getDefault().post(new RefreshScoreEvent(""));
        fragment.submitScratch();
        fragment.next.setVisibility(View.VISIBLE);
    }
}
