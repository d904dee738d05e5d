/*
 * Routes a click on its bound view to SettingFragment.skipToLegal; the ButterKnife base class
 * drops a click that comes before it re-enables clicking.
 */
package com.belvenix.fragment.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LegalClickListener extends DebouncingOnClickListener {
  final SettingFragment$$ViewBinder binder;
  final SettingFragment fragment;

  LegalClickListener(SettingFragment$$ViewBinder binder, SettingFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.skipToLegal();
  }
}
