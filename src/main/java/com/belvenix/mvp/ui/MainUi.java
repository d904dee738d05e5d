package com.belvenix.mvp.ui;

import com.belvenix.entity.MainMenuItem;
import com.liuguangqiang.android.mvp.BaseUi;

import java.util.List;

/**
 * MainFragment Ui接口
 *
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface MainUi extends BaseUi<MainUiCallback> {

    /**
     * 显示菜单
     *
     * @param result 菜单列表
     */
    void showMenu(List<MainMenuItem> result);

}
