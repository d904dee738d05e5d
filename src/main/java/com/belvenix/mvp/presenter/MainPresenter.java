/*
 * Presenter for the main screen. The constructor injects the MainModel and then asks it to check
 * for an update. populateUi shows the menu that the model builds for the stored activity.
 */
package com.belvenix.mvp.presenter;

import android.app.Activity;

import com.belvenix.app.MyApplication;
import com.belvenix.mvp.model.MainModel;
import com.belvenix.mvp.ui.MainUi;
import com.belvenix.mvp.ui.MainUiCallback;
import com.liuguangqiang.android.mvp.Presenter;

import javax.inject.Inject;

public class MainPresenter extends Presenter<MainUi, MainUiCallback> {

    @Inject
    MainModel mMainModel;

    private Activity mContext;

    public MainPresenter(Activity context, MainUi ui) {
        super(ui);
        mContext = context;
        // Must come before the checkUpdate call below, because mMainModel is null until injection
        // runs.
        MyApplication.from().inject(this);
        mMainModel.checkUpdate(mContext);
    }

    @Override
    protected void populateUi(MainUi ui) {
        ui.showMenu(mMainModel.getMenu(mContext));
    }

    @Override
    protected MainUiCallback createUiCallback(MainUi ui) {
        return null;
    }
}
