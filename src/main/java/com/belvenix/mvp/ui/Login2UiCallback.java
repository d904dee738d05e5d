package com.belvenix.mvp.ui;

/**
 * Login2Fragment的Ui回调接口
 *
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface Login2UiCallback {

    /**
     * 登录
     */
    void login(String username, String password);

}
