/*
 * Built by ImageVerifyCodeFragment's view binder. Each accepted tap hands the view to the
 * fragment's shared onClick, which GetSmsCodeClickListener also calls.
 */
package com.belvenix.fragment.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler that passes the clicked view to ImageVerifyCodeFragment.onClick.
 */
class VCodeImageClickListener extends DebouncingOnClickListener {
  final ImageVerifyCodeFragment$$ViewBinder binder;
  final ImageVerifyCodeFragment fragment;

  VCodeImageClickListener(ImageVerifyCodeFragment$$ViewBinder binder, ImageVerifyCodeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Runs only for taps the base accepts. A double tap on the image gives a single onClick.
   */
  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
