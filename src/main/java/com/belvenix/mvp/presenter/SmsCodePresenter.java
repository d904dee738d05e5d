/*
 * Presenter for SMS-code login. populateUi does nothing, so no model call happens when the screen
 * starts. The UI drives the flow through three callbacks: request a dynamic SMS code using an
 * image code, log in with a mobile number and SMS code, or check an SMS code. Each call forwards
 * to SmsCodeModel with the activity and the same ui.
 */
package com.belvenix.mvp.presenter;

import android.app.Activity;

import com.belvenix.app.MyApplication;
import com.belvenix.mvp.model.SmsCodeModel;
import com.belvenix.mvp.ui.SmsCodeUi;
import com.belvenix.mvp.ui.SmsCodeUiCallback;
import com.liuguangqiang.android.mvp.Presenter;

import javax.inject.Inject;

public class SmsCodePresenter extends Presenter<SmsCodeUi, SmsCodeUiCallback> {

    @Inject
    SmsCodeModel smsCodeModel;

    Activity mContext;

    public SmsCodePresenter(Activity context, SmsCodeUi ui) {
        super(ui);
        this.mContext = context;
        MyApplication.from().inject(this);
    }

    /**
     * Left empty, so no data is loaded here; every model call comes from a callback.
     */
    @Override
    protected void populateUi(SmsCodeUi ui) {

    }

    @Override
    protected SmsCodeUiCallback createUiCallback(final SmsCodeUi ui) {

        // Each call passes mobile, code and image code through unchanged. The model reports back to
        // the same ui.
        return new SmsCodeUiCallback() {
            @Override
            public void getSmsCodeDynamic(String mobile, String imgCode) {
                // Neither the mobile number nor the image code is checked for null or empty here.
                smsCodeModel.getSmsCodeDynamic(mContext, mobile, imgCode,ui);
            }

            @Override
            public void login(String mobile, String smscode) {
                // login and checkSmsCode take identical arguments. Which model method runs depends
                // only on which callback the UI calls.
                smsCodeModel.login(mContext, mobile, smscode,ui);
            }

            @Override
            public void checkSmsCode(String mobile, String smscode) {
                smsCodeModel.checkSmsCode(mContext, mobile, smscode,ui);
            }


        };
    }

}
