/*
 * Keeps the time labels and bars in step with the player by polling. Each code-1 message reads
 * position and duration, updates the labels, advances both bars only while playing, then schedules
 * another code-1 message 200 ms later. One message therefore starts a loop that runs until code-1
 * messages are removed.
 */
package com.baidu.t5player;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {

    final T5PlayerView playerView;

    ProgressHandler(T5PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // 刷新时间与进度，并每200毫秒重复一次
                int pos = this.playerView.player.getCurrentPosition();
                int duration = this.playerView.player.getDuration();
                this.playerView.controllerView.setCurrentPosition(pos);
                this.playerView.controllerView.setDuration(duration);
                if(this.playerView.player.isPlaying()) {
                    this.playerView.controllerView.setProgress(pos);
                }
                this.playerView.progressHandler.sendEmptyMessageDelayed(1, 200L);
                break;
            }
            default:
                break;
        }
    }
}
