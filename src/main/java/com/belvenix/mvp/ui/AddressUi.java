/*
 * View contract for the address screen; it receives the address list through showAddress.
 */
package com.belvenix.mvp.ui;

import com.belvenix.entity.AddressResponse;
import com.liuguangqiang.android.mvp.BaseUi;

import java.util.List;

/**
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface AddressUi extends BaseUi<AddressUiCallback> {

    void showAddress(List<AddressResponse.AddressData> data);
}
