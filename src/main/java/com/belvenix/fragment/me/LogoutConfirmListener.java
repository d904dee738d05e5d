package com.belvenix.fragment.me;

import com.belvenix.listener.ClickListener;

class LogoutConfirmListener implements ClickListener {
  final SettingFragment fragment;

  LogoutConfirmListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick() {
        // If userManager is null, confirming does nothing.
        if (fragment.userManager != null) {
            fragment.userManager.logout();
        }
    }
}
