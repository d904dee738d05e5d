package com.belvenix.mvp.ui;

/**
 * MeFragment的Ui回调接口
 *
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface MeUiCallback {

    /**
     * 获取用户
     */
    void getUser(String userId);

    /**
     * 签到
     */
    void sign();

}
