/*
 * Reports the result of deleting an address: the raw body is logged, and the parsed response's
 * message is shown as a toast.
 */
package com.belvenix.mvp.model;

import android.content.Context;

import com.belvenix.util.http.ModelResponseHandler;
import com.belvenix.util.LogUtils;
import com.belvenix.entity.AddressResponse;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

class DeleteAddressCallback extends ModelResponseHandler<AddressResponse> {
  final AddressModel model;
  final Context context;

  DeleteAddressCallback(AddressModel model, Class responseClass, Context context) {
    super(responseClass);
    this.model = model;
    this.context = context;
  }

  @Override
  public void onSuccess(String content) {
    super.onSuccess(content);
    Logs.i(LogUtils.getTag()+"删除收货地址："+content);
  }

  @Override
  public void onSuccess(AddressResponse response) {
    // Both ok and no show the server's message; any other status does nothing, and a null response
    // or status is only logged.
    if(response!=null&&response.status!=null){
      if("ok".equals(response.status)){
        ToastUtils.show(this.context,response.message);
      }else if("no".equals(response.status)){
        ToastUtils.show(this.context,response.message);
      }
    }else{
      Logs.i(LogUtils.getTag()+",result："+response);
    }
  }
}
