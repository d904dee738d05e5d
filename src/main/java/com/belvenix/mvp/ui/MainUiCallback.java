package com.belvenix.mvp.ui;

/**
 * MainFragment的Ui回调接口
 *
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface MainUiCallback {

}
