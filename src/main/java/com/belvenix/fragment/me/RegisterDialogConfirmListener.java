/*
 * Confirm handler for a dialog in ImageVerifyCodeFragment. It launches registration and then ends
 * the hosting activity.
 */
package com.belvenix.fragment.me;

import com.belvenix.listener.ClickListener;
import com.belvenix.util.ActivityLauncher;

class RegisterDialogConfirmListener implements ClickListener {
  final ImageVerifyCodeFragment fragment;

  RegisterDialogConfirmListener(ImageVerifyCodeFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * getActivity() is used twice without a check, so the fragment must still be attached when the
   * dialog is confirmed.
   */
  @Override
  public void onClick() {
        // 退出流程
        ActivityLauncher.toRegister(fragment.getActivity());
        // Closes this activity after opening registration, so pressing back does not return here.
        fragment.getActivity().finish();
    }
}
