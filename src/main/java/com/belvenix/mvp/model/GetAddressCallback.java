/*
 * Delivers the fetched address list: the raw body is logged, an ok response with data is passed to
 * the UI, and a refusal shows the server's message.
 */
package com.belvenix.mvp.model;

import android.content.Context;

import com.belvenix.util.http.ModelResponseHandler;
import com.belvenix.util.LogUtils;
import com.belvenix.entity.AddressResponse;
import com.belvenix.mvp.ui.AddressUi;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

class GetAddressCallback extends ModelResponseHandler<AddressResponse> {
  final AddressModel model;
  final AddressUi ui;
  final Context context;

  GetAddressCallback(AddressModel model, Class responseClass, AddressUi ui, Context context) {
    super(responseClass);
    this.model = model;
    this.ui = ui;
    this.context = context;
  }

  @Override
  public void onSuccess(String content) {
    super.onSuccess(content);
    Logs.i(LogUtils.getTag()+"获取收货地址："+content);
  }

  @Override
  public void onSuccess(AddressResponse response) {
    if(response!=null&&response.status!=null){
      if("ok".equals(response.status)){
        // An ok response with null data leaves the UI untouched, and a status other than ok or no
        // does nothing.
        if(response.data!=null){
          this.ui.showAddress(response.data);
        }
      }else if("no".equals(response.status)){
        ToastUtils.show(this.context,response.message);
      }
    }else{
      // Null response or status is logged only; the user sees nothing.
      Logs.i(LogUtils.getTag()+",result："+response);
    }
  }
}
