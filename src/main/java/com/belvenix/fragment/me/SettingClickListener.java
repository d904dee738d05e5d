/*
 * Built by MeFragment's view binder. Each accepted tap passes its view to MeFragment.onViewClick,
 * which receives taps from all the MeFragment listeners.
 */
package com.belvenix.fragment.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base drops rapid repeat taps, and onViewClick receives the view to tell controls
 * apart.
 */
class SettingClickListener extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder binder;
  final MeFragment fragment;

  SettingClickListener(MeFragment$$ViewBinder binder, MeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Reached only for taps the base lets through. Its static enabled flag is shared with every
   * other debounced view.
   */
  @Override
  public void doClick(View view) {
    fragment.onViewClick(view);
  }
}
