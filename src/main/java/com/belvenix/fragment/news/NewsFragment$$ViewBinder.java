/*
 * Wires NewsFragment's annotated fields to the views of its layout and routes the empty-state
 * button to onRetry; bind must run after the layout is inflated, and unbind clears the references
 * when the views go away.
 */
package com.belvenix.fragment.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvenix.basic.R;
import com.belvenix.ui.SlowViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method in the error ButterKnife raises when the id is
    // missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.tablayout_news, "field 'tablayout_news'");
    target.tablayout_news = finder.castView(view, R.id.tablayout_news, "field 'tablayout_news'");
    view = finder.findRequiredView(source, R.id.viewpager_news, "field 'viewpager_news'");
    target.viewpager_news = finder.castView(view, R.id.viewpager_news, "field 'viewpager_news'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = finder.castView(view, R.id.layout_empty, "field 'layout_empty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.btn_empty, "method 'onRetry'");
    view.setOnClickListener(new RetryClickListener(this, target));
  }

  /**
   * Only the view fields are cleared; the retry click listener stays on the button view itself.
   */
  @Override public void unbind(T target) {
    target.tablayout_news = null;
    target.viewpager_news = null;
    target.layout_empty = null;
    target.tv_empty = null;
  }
}
