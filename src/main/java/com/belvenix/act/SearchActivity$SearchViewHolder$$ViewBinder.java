/*
 * Binds the search box inside the action bar view to the holder's etSearch field. It also makes
 * the search icon fire a listener built from this binder and the holder. unbind clears only
 * etSearch because the icon has no field.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class SearchActivity$SearchViewHolder$$ViewBinder<T extends SearchActivity.SearchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onSearch'");
    view.setOnClickListener(new SearchClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
  }
}
