/*
 * Registration requests. Unlike most callbacks here, each call carries the activity and the
 * RegisterUi to update.
 */
package com.belvenix.mvp.ui;

import android.app.Activity;

/**
 * RegisterFragment的Ui回调接口
 *
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface RegisterUiCallback {


    void getSmsCode(Activity activity, String phone, RegisterUi ui);

    void register(Activity activity, String phone, String smsCode, String password, RegisterUi ui);

}
