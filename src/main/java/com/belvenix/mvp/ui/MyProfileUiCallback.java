package com.belvenix.mvp.ui;

import com.belvenix.entity.MyProfileResponse;

/**
 * MyprofileActivity的Ui回调接口
 *
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface MyProfileUiCallback {

    /**
     * 更新头像
     */
    void updateAvatar(String path);

    /**
     * 更新用户信息
     */
    void updateMyData(MyProfileResponse.MyProfileData data);
}
