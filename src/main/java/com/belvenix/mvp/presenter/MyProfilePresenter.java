/*
 * Presenter for editing the user's profile. populateUi loads the profile through MyProfileModel.
 * The callback forwards edited profile data and a new avatar image path to the same model. Each
 * call passes the activity and the ui so the model can report results to the view.
 */
package com.belvenix.mvp.presenter;

import android.app.Activity;

import com.belvenix.app.MyApplication;
import com.belvenix.entity.MyProfileResponse;
import com.belvenix.mvp.model.MyProfileModel;
import com.belvenix.mvp.ui.MyProfileUi;
import com.belvenix.mvp.ui.MyProfileUiCallback;
import com.liuguangqiang.android.mvp.Presenter;

import javax.inject.Inject;

public class MyProfilePresenter extends Presenter<MyProfileUi, MyProfileUiCallback> {

    @Inject
    MyProfileModel myProfileModel;

    Activity mContext;

    public MyProfilePresenter(Activity context, MyProfileUi ui) {
        super(ui);
        this.mContext = context;
        MyApplication.from().inject(this);
    }

    @Override
    protected void populateUi(MyProfileUi ui) {
        // The presenter keeps no copy of the profile; loading and display are left to the model
        // and the ui.
        myProfileModel.getUserProfile(mContext,ui);
    }

    @Override
    protected MyProfileUiCallback createUiCallback(final MyProfileUi ui) {
        return new MyProfileUiCallback() {
            @Override
            public void updateMyData(MyProfileResponse.MyProfileData myData) {
                // The edited data object is forwarded as received, with no checks here.
                myProfileModel.updateUserProfile(mContext,myData,ui);
            }

            @Override
            public void updateAvatar(String imgPath) {
                // imgPath is passed through unchanged, whether null or empty.
                myProfileModel.updateAvatar(mContext,imgPath,ui);
            }
        };
    }

}
