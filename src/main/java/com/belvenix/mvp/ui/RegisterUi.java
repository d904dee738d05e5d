package com.belvenix.mvp.ui;

import com.liuguangqiang.android.mvp.BaseUi;

/**
 * RegisterFragment Ui接口
 *
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface RegisterUi extends BaseUi<RegisterUiCallback> {

    /**
     * 注册按钮是否可用
     *
     * @param enable true为可用
     */
    void setRegisterButtonEnable(boolean enable);

    /**
     * 发送短信按钮是否可用
     *
     * @param enable true为可用
     */
    void setGetSmsButtonEnable(boolean enable);

    /**
     * 设置读秒TIMER开始
     */
    void setCountDownTimerStart();

    /**
     * 显示登录dialog确认是否直接登录
     */
    void showLoginDialog();

}
