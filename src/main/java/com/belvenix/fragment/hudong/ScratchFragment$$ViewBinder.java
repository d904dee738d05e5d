/*
 * Binds the ScratchFragment layout's views into its fields and routes clicks on the next view to
 * the fragment. bind() fills all nine fields, and unbind() nulls the same nine.
 */
package com.belvenix.fragment.hudong;

import android.view.View;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class ScratchFragment$$ViewBinder<T extends ScratchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view goes through a required lookup followed by a cast. A missing id or a wrong widget
   * type fails here, and the error names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The scratch container and its scroll view are bound here. ScratchFragment later reads
    // llRubbler's layout params to size each new scratch view.
    view = finder.findRequiredView(source, R.id.ll_rubbler, "field 'llRubbler'");
    target.llRubbler = finder.castView(view, R.id.ll_rubbler, "field 'llRubbler'");
    view = finder.findRequiredView(source, R.id.rl_scratch, "field 'rlScratch'");
    target.rlScratch = finder.castView(view, R.id.rl_scratch, "field 'rlScratch'");
    view = finder.findRequiredView(source, R.id.textViewFirstPresent, "field 'textViewFirstPresent'");
    target.textViewFirstPresent = finder.castView(view, R.id.textViewFirstPresent, "field 'textViewFirstPresent'");
    view = finder.findRequiredView(source, R.id.textViewSecondPresent, "field 'textViewSecondPresent'");
    target.textViewSecondPresent = finder.castView(view, R.id.textViewSecondPresent, "field 'textViewSecondPresent'");
    view = finder.findRequiredView(source, R.id.textViewThirdPresent, "field 'textViewThirdPresent'");
    target.textViewThirdPresent = finder.castView(view, R.id.textViewThirdPresent, "field 'textViewThirdPresent'");
    view = finder.findRequiredView(source, R.id.textViewCount, "field 'textViewCount'");
    target.textViewCount = finder.castView(view, R.id.textViewCount, "field 'textViewCount'");
    view = finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
    target.scrollView1 = finder.castView(view, R.id.scrollView1, "field 'scrollView1'");
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onNextClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    // Clicks on next reach onNextClick() through ScratchNextClickListener.
    view.setOnClickListener(new ScratchNextClickListener(this,target));
  }

  /**
   * Nulls all nine bound fields, so the fragment holds no views after its hierarchy is destroyed.
   */
  @Override public void unbind(T target) {
    target.llRubbler = null;
    target.rlScratch = null;
    target.textViewFirstPresent = null;
    target.textViewSecondPresent = null;
    target.textViewThirdPresent = null;
    target.textViewCount = null;
    target.scrollView1 = null;
    target.main = null;
    target.next = null;
  }
}
