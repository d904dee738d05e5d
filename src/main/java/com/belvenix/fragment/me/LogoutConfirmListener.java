/*
 * Confirms logout for a SettingFragment by calling logout on the fragment's callback field, which
 * is read at click time rather than when the listener is built.
 */
package com.belvenix.fragment.me;

import com.belvenix.listener.ClickListener;

class LogoutConfirmListener implements ClickListener {
  final SettingFragment fragment;

  LogoutConfirmListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick() {
        // If callback is null, confirming does nothing.
        if (fragment.callback != null) {
            fragment.callback.logout();
        }
    }
}
