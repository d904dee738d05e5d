/*
 * Connects the UgcUi view to UgcModel. The constructor keeps the activity and has the application
 * inject ugcModel. populateUi shows the cached upload item, and the callback object forwards
 * upload and cancel requests from the view to the model.
 */
package com.belvenix.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.belvenix.app.MyApplication;
import com.belvenix.entity.UgcItem;
import com.belvenix.mvp.model.UgcModel;
import com.belvenix.mvp.ui.UgcUi;
import com.belvenix.mvp.ui.UgcUiCallback;
import com.liuguangqiang.android.mvp.Presenter;

import javax.inject.Inject;

/**
 *
 * Presenter中我们完成Ui回调接口和Model对应方法的连接。
 *
 */
public class UgcPresenter extends Presenter<UgcUi, UgcUiCallback> {

    private Activity mContext;

    public UgcPresenter(Activity activity, UgcUi ui) {
        super(ui);
        mContext = activity;
        // Injection runs here, after super(ui), and must finish before populateUi or a callback
        // touches ugcModel.
        MyApplication.from().inject(this);
    }

    @Inject
    UgcModel ugcModel;

    /**
     * 请求初始数据
     *
     * @param ui Ui接口类
     */
    @Override
    protected void populateUi(UgcUi ui) {
        ui.showUgcContent(ugcModel.getUgcCache(mContext));
    }

    /**
     * 回调处理
     *
     * @param ui Ui接口类
     */
    @Override
    protected UgcUiCallback createUiCallback(final UgcUi ui) {
        return new UgcUiCallback() {

            @Override
            public void upload(Context context, UgcItem item) {
                // The model gets the UgcUi itself, with the caller's context rather than mContext.
                ugcModel.upload(context, item, ui);
            }

            @Override
            public void cancelUpload() {
                ugcModel.cancel();
            }
        };
    }
}
