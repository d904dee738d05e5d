package com.belvenix.mvp.ui;

/**
 * MediaFragment的Ui回调接口
 *
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface MediaUiCallback {

    /**
     * 获取视频点播分类
     */
    void getVodCategory();

    /**
     * 获取直播列表
     */
    void getLiveList();

}
