package com.belvenix.mvp.ui;

import com.belvenix.entity.UserResponse;
import com.liuguangqiang.android.mvp.BaseUi;

/**
 * MeFragment Ui接口
 *
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface MeUi extends BaseUi<MeUiCallback> {

    /**
     * 显示用户信息
     *
     * @param user 用户信息
     */
    void showUser(UserResponse.User user);

    /**
     * 设置签到按钮是否可用
     *
     * @param enable true为可用
     */
    void setSignEnable(boolean enable);

    /**
     * 设置用户总积分信息
     *
     * @param totalCredit 总积分
     */
    void setTotalCredit(String totalCredit);

}
