/*
 * Drives the verification-code screen. After injecting vcodeModel, it fetches a code as soon as
 * the view is populated. It turns each view callback into the matching VCodeModel call, always
 * passing the stored activity and the view.
 */
package com.belvenix.mvp.presenter;

import android.app.Activity;

import com.belvenix.app.MyApplication;
import com.belvenix.mvp.model.VCodeModel;
import com.belvenix.mvp.ui.VCodeUi;
import com.belvenix.mvp.ui.VCodeUiCallback;
import com.liuguangqiang.android.mvp.Presenter;

import javax.inject.Inject;

public class VCodePresenter extends Presenter<VCodeUi, VCodeUiCallback> {

    Activity mContext;

    public VCodePresenter(Activity activity, VCodeUi ui) {
        super(ui);
        mContext = activity;
        MyApplication.from().inject(this);

    }

    @Inject
    VCodeModel vcodeModel;

    /**
     * 请求初始数据
     *
     * @param ui Ui接口类
     */
    @Override
    protected void populateUi(VCodeUi ui) {
       // This is the same request as the getVerifyCode callback, so the first code loads without
       // any user action.
       vcodeModel.getVerifyCode(mContext, ui);
    }

    /**
     * 回调处理
     *
     * @param ui Ui接口类
     */
    @Override
    protected VCodeUiCallback createUiCallback(final VCodeUi ui) {
        return new VCodeUiCallback() {

            @Override
            public void getVerifyCode() {
                vcodeModel.getVerifyCode(mContext, ui);
            }

            @Override
            public void getSmsCodeDynamic(String phone, String code) {
                // The presenter passes phone and code on unchecked, for both SMS requests.
                vcodeModel.getSmsCodeDynamic(mContext, phone, code, ui);
            }

            @Override
            public void getFindPasswordSmsCode(String phone, String code) {
                vcodeModel.getFindPasswordSmsCode(mContext, phone, code, ui);
            }
        };
    }
}
