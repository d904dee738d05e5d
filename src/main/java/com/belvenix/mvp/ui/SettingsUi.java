package com.belvenix.mvp.ui;

import com.liuguangqiang.android.mvp.BaseUi;

/**
 * SettingsFragment Ui接口
 *
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface SettingsUi extends BaseUi<SettingUiCallback> {

    /**
     * 设置版本
     *
     * @param versionName 版本名称
     */
    void setVersionName(String versionName);

    /**
     * 设置是否退出登录按钮可见
     *
     * @param visibility 是否可见
     */
    void setLogoutVisibility(int visibility);

    /**
     * 设置缓存
     *
     * @param cacheSize 缓存大小
     */
    void setCacheSize(String cacheSize);

}
