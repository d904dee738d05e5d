/*
 * On confirm, opens the login screen and finishes the register screen, so going back does not
 * return to registration.
 */
package com.belvenix.act;

import com.belvenix.listener.ClickListener;
import com.belvenix.util.ActivityLauncher;

class RegisterExitListener implements ClickListener {
    final RegisterActivity activity;
    RegisterExitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        ActivityLauncher.toLogin(activity);
        activity.finish();
    }
}
