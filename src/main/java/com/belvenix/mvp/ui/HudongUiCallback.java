/*
 * View requests to refresh or to load the hudong content.
 */
package com.belvenix.mvp.ui;

/**
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface HudongUiCallback {

    /**
     * 刷新
     */
    void refresh();

    void getHudong();



}
