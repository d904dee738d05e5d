/*
 * Passes a debounced click to SmsCodeVerifyFragment.onClick together with the clicked view, whose
 * id the fragment uses to tell the login button from the code link.
 */
package com.belvenix.fragment.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClickListener extends DebouncingOnClickListener {
  final SmsCodeVerifyFragment$$ViewBinder binder;
  final SmsCodeVerifyFragment fragment;

  LoginButtonClickListener(SmsCodeVerifyFragment$$ViewBinder binder, SmsCodeVerifyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
