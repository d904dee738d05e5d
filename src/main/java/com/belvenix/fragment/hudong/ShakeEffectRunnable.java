/*
 * Second step of the shake sequence, run 2000 ms after ShakeStartListener sees a shake. It
 * restarts the handle frame animation and plays the shake sound once unless the voice preference
 * is set. It then runs ShakeLoginRunnable 2000 ms later.
 */
package com.belvenix.fragment.hudong;

import android.os.Handler;
import android.view.View;

import com.liuguangqiang.framework.utils.PreferencesUtils;

class ShakeEffectRunnable implements Runnable {
    final ShakeStartListener parent;

    ShakeEffectRunnable(ShakeStartListener listener) {
        this.parent = listener;
    }

    //播放摇一摇手柄动画
    public void run() {
        // Stopping first lets start() replay the animation from its first frame, because start()
        // has no effect while the animation is still running.
        parent.fragment.frameAnim.stop();
        if (parent.fragment.imageViewFrameAnim != null) {
            parent.fragment.imageViewFrameAnim.setVisibility(View.VISIBLE);
            parent.fragment.frameAnim.start();
            if (!PreferencesUtils.getBoolean(parent.fragment.getActivity(), "voice_state", "shakevoice"))
                parent.fragment.soundPool.play(parent.fragment.soundId, 1.0F, 1.0F, 1, 0, 1.0F);
            (new Handler()).postDelayed(new ShakeLoginRunnable(this), 2000L);
        }
    }
}
