/*
 * When a track finishes, moves the service to the next list entry, broadcasts the new position and
 * plays that entry.
 */
package com.belvenix.service;

import android.media.MediaPlayer;

/**
 * 监听播放结束事件
 */
class CompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioService service;

    CompletionListener(AudioService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Pre-increments the field, then takes the remainder: with three entries, index 2 becomes
        // 3 % 3 = 0.
        service.playIndex = ++service.playIndex
                % service.audioList.size();
        service.broadcastStatus();
        service.play(service.audioList
                .get(service.playIndex));
    }
}
