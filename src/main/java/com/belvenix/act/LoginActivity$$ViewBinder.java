/*
 * Binds LoginActivity's register text view to a click listener built from this binder and the
 * target; no fields are bound, so unbind has nothing to clear.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.ButterKnife;

import com.belvenix.basic.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source; the description only labels that
    // error.
    view = finder.findRequiredView(source, R.id.tv_register, "method 'register'");
    view.setOnClickListener(
      new RegisterClickListener(
        this,
        target));
  }

  @Override public void unbind(T target) {
  }
}
