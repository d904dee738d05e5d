package com.belvenix.mvp.ui;

import com.liuguangqiang.android.mvp.BaseUi;

/**
 * SmsCodeFragment Ui接口
 *
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface SmsCodeUi extends BaseUi<SmsCodeUiCallback> {


    /**
     * 获取短信验证码button是否可用
     *
     * @param enable true为可用
     */
    void setGetSmsCodeEnable(boolean enable);


    /**
     * 设置读秒TIMER开始
     */
    void setCountDownTimerStart();
}
