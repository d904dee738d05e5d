/*
 * Built by MeFragment's view binder. Every accepted tap hands the tapped view to
 * MeFragment.onViewClick, the same method as the other MeFragment listeners.
 */
package com.belvenix.fragment.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The tapped view is forwarded to onViewClick, which has to branch on it. Repeat taps are
 * debounced.
 */
class ProfileClickListener extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder binder;
  final MeFragment fragment;

  ProfileClickListener(MeFragment$$ViewBinder binder, MeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Called only for taps the base class accepts. A second tap within the same frame is dropped.
   */
  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
