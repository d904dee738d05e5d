package com.belvenix.mvp.ui;

import com.liuguangqiang.android.mvp.BaseUi;

/**
 * Login2Fragment Ui接口
 *
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface Login2Ui extends BaseUi<Login2UiCallback> {

    /**
     * 登陆按钮是否可用
     *
     * @param enable true为可用
     */
    void setLoginButtonEnable(boolean enable);

}
