/*
 * Forwards a tap to the fragment's onClick. The view binder creates it, and the debouncing base
 * ignores a repeat tap that arrives too quickly.
 */
package com.belvenix.fragment.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordClickListener extends DebouncingOnClickListener {
  final ResetPasswordFragment$$ViewBinder binder;
  final ResetPasswordFragment fragment;

  ResetPasswordClickListener(ResetPasswordFragment$$ViewBinder binder, ResetPasswordFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick();
  }
}
