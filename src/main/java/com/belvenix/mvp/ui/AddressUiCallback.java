/*
 * Request the view sends to have address data loaded.
 */
package com.belvenix.mvp.ui;

/**
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface AddressUiCallback {


    void getAddressData();
}
