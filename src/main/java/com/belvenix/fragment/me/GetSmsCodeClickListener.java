/*
 * Built by ImageVerifyCodeFragment's view binder. Each accepted tap forwards the view to the
 * fragment's shared onClick, the same target VCodeImageClickListener uses.
 */
package com.belvenix.fragment.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A second debounced handler that also forwards the clicked view to
 * ImageVerifyCodeFragment.onClick.
 */
class GetSmsCodeClickListener extends DebouncingOnClickListener {
  final ImageVerifyCodeFragment$$ViewBinder binder;
  final ImageVerifyCodeFragment fragment;

  GetSmsCodeClickListener(ImageVerifyCodeFragment$$ViewBinder binder, ImageVerifyCodeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Only taps the debouncing base lets through arrive here. A quick double tap produces a single
   * onClick.
   */
  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
