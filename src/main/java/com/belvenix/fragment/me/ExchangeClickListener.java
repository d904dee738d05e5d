/*
 * Built by MeFragment's view binder with the target fragment. Each debounced tap passes its view
 * on to MeFragment.onViewClick.
 */
package com.belvenix.fragment.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * This routes the same way as SettingClickListener, and the debouncing base collapses a quick
 * double tap into one onViewClick call.
 */
class ExchangeClickListener extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder binder;
  final MeFragment fragment;

  ExchangeClickListener(MeFragment$$ViewBinder binder, MeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Reached only for taps the base accepts. Its enabled flag is static, so one tap briefly blocks
   * all debounced views.
   */
  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
