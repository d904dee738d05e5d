package com.belvenix.mvp.ui;

/**
 * SmsCodeFragment的Ui回调接口
 *
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface SmsCodeUiCallback {


    /**
     * Takes the phone number and the image code, the same pair as VCodeUiCallback.
     */
    void getSmsCodeDynamic(String phone,String imgCode);


    /**
     * 执行login
     *
     * @param phone 手机号
     * @param code  验证码
     */
    void login(String phone, String code);

    /**
     * Same arguments as login, phone then code.
     */
    void checkSmsCode(String phone, String code);

}
