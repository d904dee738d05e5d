/*
 * Built by LoginActivity's view binder with that binder and the activity; the tapped view goes to
 * register unchanged, and only when the debounce base lets the tap through.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the register link, forwarded to LoginActivity.register.
 */
class RegisterClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  RegisterClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.register(view);
  }
}
