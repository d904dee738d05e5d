package com.belvenix.mvp.ui;

import com.belvenix.entity.MyProfileResponse;
import com.liuguangqiang.android.mvp.BaseUi;

/**
 * MyprofileActivity Ui接口
 *
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface MyProfileUi extends BaseUi<MyProfileUiCallback> {

    /**
     * 设置头像
     *
     * @param iconUrl 头像链接
     */
    void setAvatar(String iconUrl);


    /**
     * 设置用户信息
     */
    void setData(MyProfileResponse.MyProfileData data);

}
