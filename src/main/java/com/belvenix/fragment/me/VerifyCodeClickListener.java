/*
 * Passes a debounced click on the get-code link to SmsCodeVerifyFragment.onClick with the view, so
 * one method handles both views.
 */
package com.belvenix.fragment.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifyCodeClickListener extends DebouncingOnClickListener {
  final SmsCodeVerifyFragment$$ViewBinder binder;
  final SmsCodeVerifyFragment fragment;

  VerifyCodeClickListener(SmsCodeVerifyFragment$$ViewBinder binder, SmsCodeVerifyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
