package com.belvenix.mvp.ui;

import com.belvenix.entity.HudongResponse;
import com.liuguangqiang.android.mvp.BaseUi;

import java.util.List;

/**
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface HudongUi extends BaseUi<HudongUiCallback> {

    /**
     * 请求完成
     */
    void requestFinish();

    /**
     * 显示Banner列表
     *
     * @param result Banner列表
     */
    void showBanner(List<HudongResponse.DataEntity> result);



    /**
     * 显示主题列表
     *
     * @param result 主题列表
     */
    void showThemeList(List<HudongResponse.ThemeEntity> result);


}
