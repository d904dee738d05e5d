/*
 * Built by MeFragment's view binder. Each debounced tap forwards the tapped view to
 * MeFragment.onViewClick, which branches on it.
 */
package com.belvenix.fragment.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that passes the view to MeFragment.onViewClick, the same target
 * SignClickListener uses.
 */
class ShareClickListener extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder binder;
  final MeFragment fragment;

  ShareClickListener(MeFragment$$ViewBinder binder, MeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Reached only for taps the base class accepts. A quick second tap is dropped.
   */
  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
