/*
 * Address presenter that asks AddressModel to load the user's addresses into AddressUi. It does
 * this once when the UI is filled and again whenever the UI requests it. Both paths do nothing
 * when no user is logged in.
 */
package com.belvenix.mvp.presenter;

import android.app.Activity;

import com.belvenix.app.MyApplication;
import com.belvenix.mvp.model.AddressModel;
import com.belvenix.mvp.ui.AddressUi;
import com.belvenix.mvp.ui.AddressUiCallback;
import com.belvenix.util.LogUtils;
import com.belvenix.util.UserSession;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.utils.Logs;

import javax.inject.Inject;

public class AddressPresenter extends Presenter<AddressUi, AddressUiCallback> {
    @Inject
    AddressModel addressModel;
    Activity mContext;

    public AddressPresenter(Activity context, AddressUi ui) {
        super(ui);
        this.mContext = context;
        // Fills addressModel through MyApplication's object graph. Without this call, populateUi
        // and the callback would dereference a null model.
        MyApplication.from().inject(this);
    }

    @Override
    protected void populateUi(AddressUi ui) {
        if (UserSession.isLoggedIn()) {
            addressModel.getAddress(mContext, ui);
        }
    }

    @Override
    protected AddressUiCallback createUiCallback(final AddressUi ui) {
        return new AddressUiCallback() {
            @Override
            public void getAddressData() {
                // Logs who called before the request, which helps trace repeated reload calls.
                Logs.i(LogUtils.getCallerInfo());
                if (UserSession.isLoggedIn()) {
                    addressModel.getAddress(mContext, ui);
                }
            }
        };
    }

}
