/*
 * Presenter for the interaction tab. Populating the ui and both callbacks, refresh and getHudong,
 * all run the same loadHudong request, so every load replaces the banner and theme list with fresh
 * server data. Results go to HudongUi, and failure messages go to a toast on the stored activity.
 */
package com.belvenix.mvp.presenter;

import android.app.Activity;

import com.belvenix.api.ApiService;
import com.belvenix.app.MyApplication;
import com.belvenix.entity.HudongResponse;
import com.belvenix.mvp.ui.HudongUi;
import com.belvenix.mvp.ui.HudongUiCallback;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.utils.ToastUtils;

/**
 * Loads the interaction tab (banner and theme grid) straight from ApiService; there is no model.
 */
public class HudongPresenter extends Presenter<HudongUi, HudongUiCallback> {

    /**
     * Used both as the request context and as the context for toasts.
     */
    Activity mActivity;

    public HudongPresenter(Activity activity, HudongUi ui) {
        super(ui);
        this.mActivity = activity;
        MyApplication.from().inject(this);
    }

    @Override
    protected void populateUi(HudongUi ui) {
        loadHudong(ui);
    }

    @Override
    protected HudongUiCallback createUiCallback(final HudongUi ui) {
        return new HudongUiCallback() {
            @Override
            public void refresh() {
                loadHudong(ui);
            }

            @Override
            public void getHudong() {
                loadHudong(ui);
            }
        };
    }

    /**
     * 获取互动列表。"ok" shows the banner and the themes, any other status toasts the message;
     * requestFinish runs in every case.
     */
    void loadHudong(final HudongUi ui) {
        ApiService.getHudongList(mActivity, new ModelResponseHandler<HudongResponse>(HudongResponse.class) {
            @Override
            public void onSuccess(HudongResponse response) {
                // The base handler runs first. A null response then ends here with no ui update
                // and no toast, while onFinish still runs.
                super.onSuccess(response);
                if (response == null) {
                    return;
                }
                // The constant is compared first, case-insensitively. "OK" also counts, and a null
                // status takes the toast branch instead of throwing.
                if ("ok".equalsIgnoreCase(response.status)) {
                    ui.showBanner(response.data);
                    ui.showThemeList(response.theme);
                } else {
                    ToastUtils.show(mActivity, response.message);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ui.requestFinish();
            }
        });
    }

}
