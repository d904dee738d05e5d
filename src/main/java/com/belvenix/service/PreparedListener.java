/*
 * Starts playback once the MediaPlayer finishes the asynchronous preparation begun by
 * AudioService.play.
 */
package com.belvenix.service;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioService service;

    PreparedListener(AudioService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
