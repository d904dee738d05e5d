/*
 * Base callback: onSuccess(String) parses the JSON into classOf with GsonUtils and forwards the
 * model to onSuccess(T); every hook does nothing by default.
 */
package com.belvenix.api;

import com.liuguangqiang.framework.utils.GsonUtils;

public class ResponseHandler<T> {

    private Class<T> classOf;

    public ResponseHandler(Class<T> classOf) {
        this.classOf = classOf;
    }

    public void onSuccess(T t) {

    }

    public void onSuccess(String s) {
        T t = GsonUtils.getModel(s, classOf);
        onSuccess(t);
    }

    public void onEmpty(){

    }

    public void onFinish(){

    }
}
