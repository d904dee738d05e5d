package com.belvenix.mvp.ui;

/**
 * NewsFragment的Ui回调接口
 *
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface NewsUiCallback {

    /**
     * 获取新闻分类
     */
    void getNewsCategory();

}
