/*
 * Text watcher on LoginFragment's mobile field. It re-evaluates the login button after every edit
 * through setLoginButtonEnable.
 */
package com.belvenix.fragment.me;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The login button is enabled only while a mobile number is entered.
 */
class LoginMobileWatcher implements TextWatcher {
    final LoginFragment fragment;

    LoginMobileWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * TextUtils.isEmpty is true for null or length 0. Typing one digit enables the button,
     * deleting the last disables it, and a lone space still counts as text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        fragment.setLoginButtonEnable(!TextUtils.isEmpty(s));
    }
}
