/*
 * Reports the result of saving an address: the raw body is logged and the parsed response's
 * message is shown as a toast.
 */
package com.belvenix.mvp.model;

import android.content.Context;

import com.belvenix.util.http.ModelResponseHandler;
import com.belvenix.util.LogUtils;
import com.belvenix.entity.AddressResponse;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

class SaveAddressCallback extends ModelResponseHandler<AddressResponse> {
  final AddressModel model;
  final Context context;

  SaveAddressCallback(AddressModel model, Class responseClass, Context context) {
    super(responseClass);
    this.model = model;
    this.context = context;
  }

  @Override
  public void onSuccess(String content) {
    super.onSuccess(content);
    Logs.i(LogUtils.getTag()+"保存收货地址："+content);
  }

  @Override
  public void onSuccess(AddressResponse response) {
    if(response!=null&&response.status!=null){
      // ok and no both toast the server message; other status values are ignored.
      if("ok".equals(response.status)){
        ToastUtils.show(this.context,response.message);
      }else if("no".equals(response.status)){
        ToastUtils.show(this.context,response.message);
      }
    }else{
      Logs.i(LogUtils.getTag()+",result："+response);
      // Unlike the other address callbacks, a missing response or status here also shows a fixed
      // failure toast.
      ToastUtils.show(this.context,"保存失败！");
    }
  }
}
