/*
 * Toggles playback on the play button using fields of T5PlayerView. After completion, with the
 * player stopped, the stored video URL is played again. Otherwise a playing video is paused and
 * the play icon shown, or a paused one is resumed and the pause icon shown.
 */
package com.baidu.t5player;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PlayClickListener implements View.OnClickListener {

    final T5PlayerView playerView;

    PlayClickListener(T5PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (playerView.completed && !playerView.player.isPlaying()) {
            playerView.play(playerView.videoUrl);
        } else {
            if (playerView.player.isPlaying()) {
                //当前视频正在播放，将开始图标改为未点击状态
                playerView.controllerView.showPlayIcon();
                playerView.player.pause();
            } else {
                //当前视频已暂停，将开始图标改为点击状态
                playerView.controllerView.showPauseIcon();
                playerView.player.resume();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
