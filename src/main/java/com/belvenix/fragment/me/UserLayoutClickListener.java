/*
 * Built by MeFragment's view binder. It forwards each debounced tap, with its view, to
 * MeFragment.onViewClick like the other MeFragment listeners.
 */
package com.belvenix.fragment.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The passed view identifies which control fired. Quick repeat taps are dropped by the base class.
 */
class UserLayoutClickListener extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder binder;
  final MeFragment fragment;

  UserLayoutClickListener(MeFragment$$ViewBinder binder, MeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * The base's enabled flag is static, so a tap here also blocks other debounced views until it
   * resets.
   */
  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
