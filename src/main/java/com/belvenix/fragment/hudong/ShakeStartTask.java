/*
 * Plays the visible part of a shake. It restarts the frame animation, plays the shake sound unless
 * the stored preference says otherwise, and schedules ShakeCheckTask two seconds later.
 */
package com.belvenix.fragment.hudong;

import android.os.Handler;
import android.view.View;

import com.liuguangqiang.framework.utils.PreferencesUtils;

class ShakeStartTask implements Runnable {

	final ShakeScoreListener owner;

	ShakeStartTask(ShakeScoreListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Stopping the frame animation first lets start replay it from the beginning.
		owner.fragment.frameAnim.stop();
		// If the frame view is null, only the stop runs: no sound plays, no ShakeCheckTask is
		// scheduled, and so no score request follows.
		if (owner.fragment.imageViewFrameAnim != null) {
			owner.fragment.imageViewFrameAnim.setVisibility(View.VISIBLE);
			owner.fragment.frameAnim.start();
			// The sound plays only when the stored boolean is false.
			if (!PreferencesUtils.getBoolean(owner.fragment.getActivity(),
					"voice_state", "shakevoice")) {
				owner.fragment.soundPool.play(owner.fragment.soundId, 1, 1, 1,
						0, 1.0f);
			}
			// handle the shake once the animation has played for a while
			new Handler().postDelayed(new ShakeCheckTask(this), 2000);
		}
	}
}
