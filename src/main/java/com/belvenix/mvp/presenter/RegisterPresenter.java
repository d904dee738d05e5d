/*
 * Register presenter that only relays. The ui callback forwards SMS code and register requests to
 * the injected RegisterModel, passing along the activity and ui it receives.
 */
package com.belvenix.mvp.presenter;

import android.app.Activity;

import com.belvenix.app.MyApplication;
import com.belvenix.mvp.model.RegisterModel;
import com.belvenix.mvp.ui.RegisterUi;
import com.belvenix.mvp.ui.RegisterUiCallback;
import com.liuguangqiang.android.mvp.Presenter;

import javax.inject.Inject;

/**
 * Forwards the register screen's requests to RegisterModel. Nothing is loaded on populate.
 */
public class RegisterPresenter extends Presenter<RegisterUi, RegisterUiCallback> {

    /**
     * Filled by the inject call in the constructor, so it is null until that call returns.
     */
    @Inject
    RegisterModel registerModel;

    Activity mContext;

    public RegisterPresenter(Activity context, RegisterUi ui) {
        super(ui);
        this.mContext = context;
        MyApplication.from().inject(this);
    }

    @Override
    protected void populateUi(RegisterUi ui) {

    }

    @Override
    protected RegisterUiCallback createUiCallback(RegisterUi ui) {
        return new RegisterUiCallback() {
            @Override
            public void getSmsCode(Activity activity, String phone, RegisterUi ui) {
                registerModel.getVerifyCode(activity, phone, ui);
            }

            @Override
            public void register(Activity activity, String phone, String smsCode, String password, RegisterUi ui) {
                registerModel.register(activity, phone, password, smsCode, ui);
            }
        };
    }
}
