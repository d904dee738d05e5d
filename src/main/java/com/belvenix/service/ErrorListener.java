/*
 * Returns false for every MediaPlayer error, marking it unhandled, so the player then calls the
 * service's completion listener, which moves on to the next track.
 */
package com.belvenix.service;

import android.media.MediaPlayer;

/**
 * 监听出错事件
 */
class ErrorListener implements MediaPlayer.OnErrorListener {
    final AudioService service;

    ErrorListener(AudioService service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
