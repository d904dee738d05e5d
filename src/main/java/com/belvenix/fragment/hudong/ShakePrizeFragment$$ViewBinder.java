/*
 * Binds the views of ShakePrizeFragment from its layout and wires its clicks. Each view is fetched
 * with findRequiredView, whose description string names the field in the error when the id is
 * missing, and is then cast to the field's type. The confirm button and the prize list get
 * listener objects that hold both this binder and the target, and unbind clears every bound field.
 */
package com.belvenix.fragment.hudong;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class ShakePrizeFragment$$ViewBinder<T extends ShakePrizeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; after each find it holds the view just found, and the click setups
    // rely on that.
    View view;
    view = finder.findRequiredView(source, R.id.shakeBg, "field 'shakeBg'");
    target.shakeBg = (ImageView) finder.castView(view, R.id.shakeBg, "field 'shakeBg'");
    view = finder.findRequiredView(source, R.id.imageViewFrameAnim, "field 'imageViewFrameAnim'");
    target.imageViewFrameAnim = (ImageView) finder.castView(view, R.id.imageViewFrameAnim, "field 'imageViewFrameAnim'");
    view = finder.findRequiredView(source, R.id.imageViewVoice, "field 'imageViewVoice' and method 'viewVoice'");
    target.imageViewVoice = (ImageView) finder.castView(view, R.id.imageViewVoice, "field 'imageViewVoice'");
    // A click on the voice icon goes through ShakePrizeVoiceClickListener, which holds this binder
    // and the target.
    view.setOnClickListener(new ShakePrizeVoiceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_ShowMsgBox, "field 'rl_ShowMsgBox'");
    target.rl_ShowMsgBox = (RelativeLayout) finder.castView(view, R.id.rl_ShowMsgBox, "field 'rl_ShowMsgBox'");
    view = finder.findRequiredView(source, R.id.editTextEnter, "field 'editTextEnter'");
    target.editTextEnter = (EditText) finder.castView(view, R.id.editTextEnter, "field 'editTextEnter'");
    // The description names both the field and its click method, onConfirmClick; the click goes
    // through ShakePrizeConfirmClickListener.
    view = finder.findRequiredView(source, R.id.buttonClose, "field 'buttonClose' and method 'onConfirmClick'");
    target.buttonClose = (Button) finder.castView(view, R.id.buttonClose, "field 'buttonClose'");
    view.setOnClickListener(new ShakePrizeConfirmClickListener(this, target));
    // The layout id slidingDrawer1 fills the field mDrawer, and handle fills mDrawerBtn, so field
    // and id names differ here.
    view = finder.findRequiredView(source, R.id.slidingDrawer1, "field 'mDrawer'");
    target.mDrawer = (SlidingDrawer) finder.castView(view, R.id.slidingDrawer1, "field 'mDrawer'");
    view = finder.findRequiredView(source, R.id.handle, "field 'mDrawerBtn'");
    target.mDrawerBtn = (Button) finder.castView(view, R.id.handle, "field 'mDrawerBtn'");
    view = finder.findRequiredView(source, R.id.listViewShake, "field 'listViewShake' and method 'listOnItemClick'");
    target.listViewShake = (ListView) finder.castView(view, R.id.listViewShake, "field 'listViewShake'");
    ((AdapterView<?>) view).setOnItemClickListener(new ShakePrizeItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.textViewTips, "field 'textViewTips'");
    target.textViewTips = (TextView) finder.castView(view, R.id.textViewTips, "field 'textViewTips'");
  }

  /**
   * Nulls each of the eleven bound fields so the fragment drops its views; the listeners set in
   * bind stay on the views.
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
