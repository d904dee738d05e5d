/*
 * Model for shipping addresses: each method checks its inputs, returning silently when they are
 * missing, and hands the request to the API service with a callback that reports the result.
 * Fetching passes the list to the UI; save and delete answer with toasts.
 */
package com.belvenix.mvp.model;

import android.content.Context;

import com.belvenix.api.ApiService;
import com.belvenix.entity.AddressResponse;
import com.belvenix.mvp.ui.AddressUi;

import javax.inject.Inject;

public class AddressModel {

    @Inject
    public AddressModel(){

    }

    /**
     * 保存收货地址
     * @param context
     * @param addressData
     * @param id
     * @param token
     * @param row_id
     * @param ui
     */
    public void saveAddress(final Context context,AddressResponse.AddressData addressData,String id,String token,String row_id, final AddressUi ui){
        // id, token and row_id are passed through unchecked; only context and address data are
        // required.
        if (context == null||addressData == null) {
            return;
        }
        ApiService.saveAddress(context, addressData, id, token, row_id, new SaveAddressCallback(this, AddressResponse.class, context));
    }

    /**
     * 获取收货地址列表
     * @param context
     * @param ui
     */
    public void getAddress(final Context context,final AddressUi ui){
        if (context == null) {
            return;
        }
    ApiService.getMailAddress(context, new GetAddressCallback(this, AddressResponse.class, ui, context));

    }

    /**
     * 删除收货地址
     * @param context
     * @param row_id
     * @param ui
     */
    public void deleteAddress(final Context context,String row_id,final AddressUi ui){
        // A null row_id ends the call with no request and no message.
        if (context == null||row_id == null) {
            return;
        }
    ApiService.deleteAddress(context, row_id, new DeleteAddressCallback(this, AddressResponse.class, context));

    }

}
