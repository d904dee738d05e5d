/*
 * Applies player events, posted as messages, to the controller on the thread whose Looper the
 * handler was created on. Codes 3 and 4 switch the play button icon, and code 8 restores the
 * playing state when auto-resume is on, unless the user paused.
 */
package com.baidu.t5player;

import android.os.Handler;
import android.os.Message;

class PlayerHandler extends Handler {

    final T5PlayerView playerView;

    PlayerHandler(T5PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 3:
                this.playerView.controllerView.showPlayIcon();
                break;
            case 4:
                this.playerView.controllerView.showPauseIcon();
                break;

            case 7: {
                // 更新缓存进度
                long bufferedSeconds = (Long) msg.obj;
                this.playerView.controllerView.setMediaCacheProgress((int) bufferedSeconds);
                break;
            }
            case 8: {
                if(this.playerView.autoResume) {
                    this.playerView.setPlaying(!this.playerView.userPaused);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

}
