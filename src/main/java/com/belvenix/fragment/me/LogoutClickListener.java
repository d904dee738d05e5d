/*
 * Turns a debounced click into a call to SettingFragment.showLogoutDialog; this class calls no
 * logout method itself.
 */
package com.belvenix.fragment.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {
  final SettingFragment$$ViewBinder binder;
  final SettingFragment fragment;

  LogoutClickListener(SettingFragment$$ViewBinder binder, SettingFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.showLogoutDialog();
  }
}
