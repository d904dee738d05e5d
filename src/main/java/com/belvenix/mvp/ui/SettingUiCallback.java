package com.belvenix.mvp.ui;

/**
 * SettingsFragment的Ui回调接口
 *
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface SettingUiCallback {

    /**
     * 获取缓存大小
     */
    void getCache();

    /**
     * 清除缓存
     */
    void clearCache();

    /**
     * 退出登录
     */
    void logout();

}
