/*
 * Callback base for HTTP results. Only onSuccess must be implemented. The other hooks do nothing,
 * except onFailure(String), which logs a non-null message.
 */
package com.belvenix.util.http;

import com.liuguangqiang.framework.utils.Logs;

/**
 * 请求结果监听
 */
public abstract class BaseResponseHandler {
    public void onProgress(long totalSize, long currentSize){}

    public abstract void onSuccess(String content);

    public void onFailure(String errorMsg) {
        if (errorMsg != null) {
            Logs.i("BaseResponseHandler",errorMsg);
        }
    }

    public void onFailure(int statusCode, String errorMsg) {
    }

    public void onStart() {
    }

    public void onFinish() {
    }
}
