/*
 * Binds the LiveShakeFragment layout's views into its fields and attaches click handlers to the
 * voice icon and the close button. bind() must run on the inflated view tree before the fragment
 * touches any of these fields, and unbind() is its counterpart once that tree is gone.
 */
package com.belvenix.fragment.hudong;

import android.view.View;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class LiveShakeFragment$$ViewBinder<T extends LiveShakeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source and cast to the declared field type. The quoted text
   * names the field, and for the two clickable views also the method, so that a lookup or cast
   * failure reports which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout without any of
    // these ids fails here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.shakeBg, "field 'shakeBg'");
    target.shakeBg = finder.castView(view, R.id.shakeBg, "field 'shakeBg'");
    view = finder.findRequiredView(source, R.id.imageViewFrameAnim, "field 'imageViewFrameAnim'");
    target.imageViewFrameAnim = finder.castView(view, R.id.imageViewFrameAnim, "field 'imageViewFrameAnim'");
    view = finder.findRequiredView(source, R.id.imageViewVoice, "field 'imageViewVoice' and method 'viewVoice'");
    target.imageViewVoice = finder.castView(view, R.id.imageViewVoice, "field 'imageViewVoice'");
    // The listener gets both this binder and the target fragment, so a click is handled against
    // the same fragment whose fields were just filled.
    view.setOnClickListener(new VoiceClickListener(this,target));
    view = finder.findRequiredView(source, R.id.rl_ShowMsgBox, "field 'rl_ShowMsgBox'");
    target.rl_ShowMsgBox = finder.castView(view, R.id.rl_ShowMsgBox, "field 'rl_ShowMsgBox'");
    view = finder.findRequiredView(source, R.id.editTextEnter, "field 'editTextEnter'");
    target.editTextEnter = finder.castView(view, R.id.editTextEnter, "field 'editTextEnter'");
    view = finder.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onConfirmClick'");
    target.buttonClose = finder.castView(view, R.id.buttonClose, "field 'buttonClose'");
    // Clicks on buttonClose reach onConfirmClick() through ConfirmClickListener.
    view.setOnClickListener(new ConfirmClickListener(this,target));
    view = finder.findRequiredView(source, R.id.slidingDrawer1, "field 'mDrawer'");
    target.mDrawer = finder.castView(view, R.id.slidingDrawer1, "field 'mDrawer'");
    view = finder.findRequiredView(source, R.id.handle, "field 'mDrawerBtn'");
    target.mDrawerBtn = finder.castView(view, R.id.handle, "field 'mDrawerBtn'");
    view = finder.findRequiredView(source, R.id.listViewShake, "field 'listViewShake'");
    target.listViewShake = finder.castView(view, R.id.listViewShake, "field 'listViewShake'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.textViewTips, "field 'textViewTips'");
    target.textViewTips = finder.castView(view, R.id.textViewTips, "field 'textViewTips'");
  }

  /**
   * Clears every field that bind() set, so the fragment keeps no reference to views from a
   * destroyed hierarchy.
   */
  @Override public void unbind(T target) {
    target.shakeBg = null;
    target.imageViewFrameAnim = null;
    target.imageViewVoice = null;
    target.rl_ShowMsgBox = null;
    target.editTextEnter = null;
    target.buttonClose = null;
    target.mDrawer = null;
    target.mDrawerBtn = null;
    target.listViewShake = null;
    target.swipeLayout = null;
    target.textViewTips = null;
  }
}
