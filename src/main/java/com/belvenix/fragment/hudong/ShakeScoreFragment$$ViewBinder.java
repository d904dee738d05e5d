/*
 * Binds ShakeScoreFragment's background, frame-animation, ad and voice image views from its
 * layout, and wires clicks on the ad and voice icons through listener objects that hold this
 * binder and the target.
 */
package com.belvenix.fragment.hudong;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class ShakeScoreFragment$$ViewBinder<T extends ShakeScoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shakeBg, "field 'shakeBg'");
    target.shakeBg = (ImageView) finder.castView(view, R.id.shakeBg, "field 'shakeBg'");
    view = finder.findRequiredView(source, R.id.imageViewFrameAnim, "field 'imageViewFrameAnim'");
    target.imageViewFrameAnim = (ImageView) finder.castView(view, R.id.imageViewFrameAnim, "field 'imageViewFrameAnim'");
    // The description names the field and its click method onclickShakeAD; the click goes through
    // ShakeAdClickListener.
    view = finder.findRequiredView(source, R.id.imageViewAD, "field 'imageViewAD' and method 'onclickShakeAD'");
    target.imageViewAD = (ImageView) finder.castView(view, R.id.imageViewAD, "field 'imageViewAD'");
    view.setOnClickListener(new ShakeAdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.imageViewVoice, "field 'imageViewVoice' and method 'viewVoice'");
    target.imageViewVoice = (ImageView) finder.castView(view, R.id.imageViewVoice, "field 'imageViewVoice'");
    view.setOnClickListener(new ShakeVoiceClickListener(this, target));
  }

  /**
   * Nulls the four bound fields; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.shakeBg = null;
    target.imageViewFrameAnim = null;
    target.imageViewAD = null;
    target.imageViewVoice = null;
  }
}
