/*
 * Forwards a tap to the fragment's onClick. The view binder creates it, and the debouncing base
 * drops a tap that comes too soon after the last one.
 */
package com.belvenix.fragment.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPasswordClickListener extends DebouncingOnClickListener {
  final ModifyPasswordFragment$$ViewBinder binder;
  final ModifyPasswordFragment fragment;

  ModifyPasswordClickListener(ModifyPasswordFragment$$ViewBinder binder, ModifyPasswordFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick();
  }
}
