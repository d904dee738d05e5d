/*
 * Makes the back-home button run a listener built from this binder and the activity. No view is
 * stored in a field, so unbind has nothing to clear.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class ServiceActivity$$ViewBinder<T extends ServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back_home, "method 'backHome'");
    view.setOnClickListener(new ServiceBackListener(this,target));
  }

  @Override public void unbind(T target) {
  }
}
