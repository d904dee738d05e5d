/*
 * Built with a LiveShakeFragment and its binder. doClick ignores the clicked view and calls the
 * fragment's onConfirmClick once the debouncing base has let the tap through.
 */
package com.belvenix.fragment.hudong;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to onConfirmClick. The binder reference is kept but not used here.
 */
class ConfirmClickListener extends DebouncingOnClickListener {
  final LiveShakeFragment$$ViewBinder binder;
  final LiveShakeFragment fragment;

  ConfirmClickListener(LiveShakeFragment$$ViewBinder binder, LiveShakeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onConfirmClick();
  }
}
