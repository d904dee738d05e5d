/*
 * Passes the general post list response to UgcListFragment. Non-empty data goes to requestSuccess,
 * while a null result or status is only logged. A failure hides the load-more footer and finishing
 * calls requestFinished.
 */
package com.belvenix.fragment.hudong.ugc;

import com.belvenix.entity.UGCListResponse;
import com.belvenix.util.LogUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;

class UgcListCallback extends ModelResponseHandler<UGCListResponse> {

final UgcListFragment fragment;

UgcListCallback(UgcListFragment fragment, Class<UGCListResponse> UGCListResponseClass) {
        super(UGCListResponseClass);
        this.fragment = fragment;
    }

    /**
     * Unlike the string overload, this method, onFailure and onFinish do not call the base
     * handler's versions. Empty or null data makes no fragment call.
     */
    @Override
    public void onSuccess(UGCListResponse result) {
        if(result ==null||result.status==null){
            Logs.i(LogUtils.getTag() + "," + "result=" + result);
            return;
        }
        if (result.data!=null && result.data.size() > 0) {
            fragment.requestSuccess(result.data);
        }
    }

    @Override
    public void onSuccess(String rsp) {
        super.onSuccess(rsp);
        Logs.i(LogUtils.getTag() + "报料列表：" + rsp);
    }

    @Override
    public void onFailure(String content) {
        fragment.hideLoadMore();
    }

    @Override
    public void onFinish() {
       fragment.requestFinished();
    }


}
