/*
 * Second step of the shake sequence: it restarts the frame animation, plays the shake sound unless
 * the saved voice setting is true, and two seconds later hands over to the login check.
 */
package com.belvenix.fragment.hudong;

import android.os.Handler;
import android.view.View;

import com.liuguangqiang.framework.utils.PreferencesUtils;

class ShakeSoundTask implements Runnable {
  final ShakeResultListener parent;

  ShakeSoundTask(ShakeResultListener parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    parent.fragment.frameAnimation.stop();
    // If the frame-animation view is null, the sequence ends here and no login check is scheduled.
    if (parent.fragment.imageViewFrameAnim != null) {
      parent.fragment.imageViewFrameAnim.setVisibility(View.VISIBLE);
      parent.fragment.frameAnimation.start();

      // A true voice_state value mutes the sound. The play call uses full volume on both channels,
      // no loop and normal rate.
      boolean voiceStatus = PreferencesUtils.getBoolean(parent.fragment.getActivity(), "voice_state", "shakevoice");
      if (!voiceStatus)
        parent.fragment.soundPool.play(parent.fragment.soundId, 1f, 1f, 1, 0, 1f);

      new Handler().postDelayed(new LoginCheckTask(this), 2000);
    }
  }
}
