/*
 * View requests for a new verify code, or for either of two SMS codes.
 */
package com.belvenix.mvp.ui;

/**
 * VCodeFragment的Ui回调接口
 *
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface VCodeUiCallback {

    /**
     * Both SMS requests take the phone and the image code the user typed.
     */
    void getSmsCodeDynamic(String phone,String imgCode);

    void getFindPasswordSmsCode(String phone,String imgCode);

    void getVerifyCode();
}
