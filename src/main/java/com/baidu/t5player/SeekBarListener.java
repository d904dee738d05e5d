/*
 * Lets the user drag the seek bar. Touching it removes pending code-1 messages so polling stops
 * moving the thumb, and any progress change shows the bar's value as the current time. On release
 * the player seeks there and polling restarts with an immediate message.
 */
package com.baidu.t5player;

import android.util.Log;
import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final T5PlayerView playerView;

    SeekBarListener(T5PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        playerView.controllerView.setCurrentPosition(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        playerView.progressHandler.removeMessages(1);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int pos = seekBar.getProgress();
        playerView.player.seekTo(pos);
        Log.v("T5PlayerView","seek to "+ pos);
        //这里是为了在拖动进度条释放后让自动获取视频进度的消息正常
        playerView.progressHandler.sendEmptyMessage(1);
    }

}
