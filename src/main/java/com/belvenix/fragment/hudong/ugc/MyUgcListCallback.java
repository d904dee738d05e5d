/*
 * Turns the response for the user's post list into MyUgcListFragment updates. A response with a
 * status goes to requestSuccess. Otherwise the load-more footer is hidden. An empty first page
 * gets the empty-post text. Raw bodies are logged, a failure hides load-more, and finishing calls
 * requestFinished.
 */
package com.belvenix.fragment.hudong.ugc;

import com.belvenix.basic.R;
import com.belvenix.entity.MyUGCListResponse;
import com.belvenix.util.LogUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;

class MyUgcListCallback extends ModelResponseHandler<MyUGCListResponse> {

    final MyUgcListFragment fragment;

    MyUgcListCallback(MyUgcListFragment fragment, Class<MyUGCListResponse> myUgcListResponseClass) {
        super(myUgcListResponseClass);
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(MyUGCListResponse response) {
        super.onSuccess(response);
        // Only the status is tested here, so a response with a status but null data still reaches
        // requestSuccess.
        if(response!=null&&response.status!=null){
            fragment.requestSuccess(response.data);
        }else {
            fragment.hideLoadMore();
        }
        // Only page 1 sets the empty text. An empty later page leaves the list's empty text as it
        // was.
        if (fragment.page == 1) {
            if (response == null   || response.data == null || response.data.size() == 0) {
                fragment.setEmptyTextResource(R.string.empty_ugc);
            }
        }
    }
    @Override
    public void onSuccess(String responseBody) {
        super.onSuccess(responseBody);
        Logs.i(LogUtils.getTag() + ", " + "我的报料：" + responseBody);
    }
    @Override
    public void onFailure(String content) {
        super.onFailure(content);
        //UI相关访问
        fragment.hideLoadMore();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.requestFinished();
    }


}
