/*
 * Forwards a tap to the setting fragment's version check. The view binder creates it, and the
 * debouncing base drops a repeat tap that comes too fast.
 */
package com.belvenix.fragment.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingCheckUpdateClickListener extends DebouncingOnClickListener {
  final SettingFragment$$ViewBinder binder;
  final SettingFragment fragment;

  SettingCheckUpdateClickListener(SettingFragment$$ViewBinder binder, SettingFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.chkVersionUpdate();
  }
}
