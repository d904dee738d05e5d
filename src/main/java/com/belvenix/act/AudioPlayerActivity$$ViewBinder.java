/*
 * Binds AudioPlayerActivity's CD image and play button by id and attaches a PlayPauseClickListener
 * to the button. unbind clears both fields so the activity no longer references its views.
 */
package com.belvenix.act;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class AudioPlayerActivity$$ViewBinder<T extends com.belvenix.act.AudioPlayerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_audio_cd_card, "field 'ivCDcard'");
    target.ivCDcard = finder.castView(view, R.id.iv_audio_cd_card, "field 'ivCDcard'");
    // The play view is looked up once and then used both for the field and for its click listener.
    view = finder.findRequiredView(source, R.id.iv_audio_play, "field 'ivPlayOrPause' and method 'playOrPause'");
    target.ivPlayOrPause = finder.castView(view, R.id.iv_audio_play, "field 'ivPlayOrPause'");
    view.setOnClickListener(new PlayPauseClickListener(this, target));
  }

  @SuppressWarnings({"unchecked", "unused"}) @Override public void unbind(T target) {
    target.ivCDcard = null;
    target.ivPlayOrPause = null;
  }
}
