/*
 * Presenter for the settings screen, built with a plain Context rather than an Activity.
 * populateUi shows the version name, starts a cache-size lookup and shows the logout control only
 * for a logged-in session. The callback handles logout, re-reading the cache size and clearing the
 * cache. The version name comes straight from the model's return value, while the cache size and
 * clearing report to the ui through the model.
 */
package com.belvenix.mvp.presenter;

import android.content.Context;
import android.view.View;

import com.belvenix.app.MyApplication;
import com.belvenix.mvp.model.SettingsModel;
import com.belvenix.mvp.ui.SettingUiCallback;
import com.belvenix.mvp.ui.SettingsUi;
import com.belvenix.util.UserSession;
import com.liuguangqiang.android.mvp.Presenter;

import javax.inject.Inject;

public class SettingsPresenter extends Presenter<SettingsUi, SettingUiCallback> {

    @Inject
    SettingsModel settingsModel;

    Context mContext;

    public SettingsPresenter(Context context, SettingsUi ui) {
        super(ui);
        mContext = context;
        MyApplication.from().inject(this);
    }

    @Override
    protected void populateUi(SettingsUi ui) {
        ui.setVersionName(settingsModel.getVersionName(mContext));
        settingsModel.getCacheSize(mContext, ui);
        // Logged in gives View.VISIBLE. Logged out gives View.GONE, which also removes the control
        // from the layout.
        ui.setLogoutVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected SettingUiCallback createUiCallback(final SettingsUi ui) {
        return new SettingUiCallback() {
            @Override
            public void logout() {
                // The session ends before the control is hidden. The version and cache rows are
                // not refreshed here.
                UserSession.logout(mContext);
                ui.setLogoutVisibility(View.GONE);
            }

            @Override
            public void getCache() {
                // Same call as in populateUi, so the UI can request the size again at any time.
                settingsModel.getCacheSize(mContext, ui);
            }

            @Override
            public void clearCache() {
                settingsModel.clearCache(mContext, ui);
            }
        };
    }

}
