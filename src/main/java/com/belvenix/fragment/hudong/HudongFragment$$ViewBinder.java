/*
 * Fills HudongFragment's three bound fields from the view tree. findRequiredView fails when an id
 * is missing and castView fails on a wrong type, each naming the field in its message. It also
 * wires item clicks on the theme grid through ThemeItemClickListener. unbind nulls the same three
 * fields, so code that runs after onDestroyView must check them, as requestFinish does.
 */
package com.belvenix.fragment.hudong;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.belvenix.basic.R;
import com.belvenix.view.banner.SimpleImageBanner;
import com.liuguangqiang.framework.widget.NoScrollGridView;

public class HudongFragment$$ViewBinder<T extends HudongFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (SimpleImageBanner) finder.castView(view, R.id.banner, "field 'banner'");
    // The message names the click method too, because this view also receives the item listener.
    view = finder.findRequiredView(source, R.id.gv_hudong_theme, "field 'gvTheme' and method 'onThemeItemClick'");
    target.gvTheme = (NoScrollGridView) finder.castView(view, R.id.gv_hudong_theme, "field 'gvTheme'");
    ((AdapterView<?>) view).setOnItemClickListener(new ThemeItemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.banner = null;
    target.gvTheme = null;
  }
}
