package com.belvenix.fragment.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls switchSaveMode once per tap. A quick second tap is dropped by the debouncing base.
 */
class SettingSaveModeClickListener extends DebouncingOnClickListener {
  final SettingFragment$$ViewBinder binder;
  final SettingFragment fragment;

  SettingSaveModeClickListener(SettingFragment$$ViewBinder binder, SettingFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.switchSaveMode();
  }
}
