/*
 * Login presenter that sends the UI's login requests to Login2Model. Nothing loads when the UI is
 * filled.
 */
package com.belvenix.mvp.presenter;

import android.app.Activity;

import com.belvenix.app.MyApplication;
import com.belvenix.mvp.model.Login2Model;
import com.belvenix.mvp.ui.Login2Ui;
import com.belvenix.mvp.ui.Login2UiCallback;
import com.liuguangqiang.android.mvp.Presenter;

import javax.inject.Inject;

public class Login2Presenter extends Presenter<Login2Ui, Login2UiCallback> {
    @Inject
    Login2Model login2Model;
    Activity mContext;

    public Login2Presenter(Activity context, Login2Ui ui) {
        super(ui);
        this.mContext = context;
        // Injects login2Model, which the login callback needs.
        MyApplication.from().inject(this);

    }

    @Override
    protected void populateUi(Login2Ui ui) {

    }

    @Override
    protected Login2UiCallback createUiCallback(final Login2Ui ui) {
        return new Login2UiCallback() {
            @Override
            public void login(String name, String password) {
                // Name and password go to the model without a network check or an empty-input
                // check, so validation must be done by the UI or the model.
                login2Model.login(mContext, name, password, ui);
            }
        };
    }
}
