/*
 * Turns a response body into an object of classOf with GsonUtils and passes it to onSuccess(T). It
 * then hands the raw text to onOrigin.
 */
package com.belvenix.util.http;

import com.liuguangqiang.framework.utils.GsonUtils;

/**
 * 将数据转化为实体
 */
public class ModelResponseHandler<T> extends BaseResponseHandler {
    private Class<T> classOf;
    private boolean isRootNode = true;

    public ModelResponseHandler(Class<T> classOf) {
        this.classOf = classOf;
    }

    public ModelResponseHandler(Class<T> classOf, boolean isRootNode) {
        this.classOf = classOf;
        this.isRootNode = isRootNode;
    }

    public void onSuccess(T data) {
    }

    @Override
    public void onSuccess(String data) {
        // When isRootNode is false, only the value under the "result" key is parsed.
        if (isRootNode) {
            onSuccess(GsonUtils.getModel(data, classOf));
        } else {
            onSuccess(GsonUtils.getModel(GsonUtils.getResult(data, "result"), classOf));
        }

        // onOrigin runs only for a non-null body, after onSuccess(T).
        if(data != null) onOrigin(data);
    }

    public void onOrigin(String source) {
    }
}
