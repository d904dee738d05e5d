package com.belvenix.mvp.ui;

import com.liuguangqiang.android.mvp.BaseUi;

/**
 * VCodeFragment Ui接口
 *
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface VCodeUi extends BaseUi<VCodeUiCallback> {

    /**
     * Takes a boolean, true for enabled.
     */
    void setImgVcodeEnable(boolean enable);

    /**
     * Gets the captcha text rather than a Bitmap.
     */
    void setBitmap(String code);

    void setGetSmsCodeButtonEnable(boolean enable);

    void showRegisterDialog();
}
