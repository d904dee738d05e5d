/*
 * Drives the recording screen's one-second clock: each message 1 advances and redraws the time
 * unless paused, then queues the next message 1.
 */
package com.belvenix.act;

import android.os.Handler;
import android.os.Message;

class RecordTickHandler extends Handler {
  final RecordActivity activity;
  RecordTickHandler(RecordActivity activity) {
    this.activity = activity;
  }
  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        if (!activity.timerPaused) {
          activity.tick();
          activity.updateTimeViews();
        }
        // The next tick is queued even while paused, so the loop keeps running and counting
        // resumes without a new start message.
        activity.mHandler.sendEmptyMessageDelayed(1, 1000L);
        break;
    }
  }
}
