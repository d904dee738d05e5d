/*
 * Presenter for the user's own page. After injection, populateUi asks MeModel for the current
 * user, but only while a session is logged in. The callback lets the UI trigger sign and fetch a
 * user by uid. Each call gives the model the activity and the same ui to report to.
 */
package com.belvenix.mvp.presenter;

import android.app.Activity;

import com.belvenix.app.MyApplication;
import com.belvenix.mvp.model.MeModel;
import com.belvenix.mvp.ui.MeUi;
import com.belvenix.mvp.ui.MeUiCallback;
import com.belvenix.util.UserSession;
import com.liuguangqiang.android.mvp.Presenter;

import javax.inject.Inject;

public class MePresenter extends Presenter<MeUi, MeUiCallback> {

    @Inject
    MeModel meModel;

    Activity mContext;

    public MePresenter(Activity context, MeUi ui) {
        super(ui);
        mContext = context;
        MyApplication.from().inject(this);
    }

    @Override
    protected void populateUi(MeUi ui) {
        // When logged out, populateUi makes no model call at all.
        if (UserSession.isLoggedIn()) {
            String uid = null;
            if (UserSession.isLoggedIn()) {
                // Turns the numeric uid into text: a uid of 42 becomes "42".
                uid = String.valueOf(UserSession.getUser().uid);
            }
            meModel.getUser(mContext, uid, ui);
        }
    }

    @Override
    protected MeUiCallback createUiCallback(final MeUi ui) {
        return new MeUiCallback() {
            @Override
            public void sign() {
                meModel.sign(mContext, ui);
            }

            @Override
            public void getUser(String uid) {
                // Unlike populateUi, this passes the caller's uid through as given, null included,
                // with no login check.
                meModel.getUser(mContext, uid, ui);
            }
        };
    }

}
