/*
 * Forwards async HTTP callbacks to a BaseResponseHandler without showing errors or logging.
 * Nothing is forwarded when the listener is null.
 */
package com.belvenix.util.http;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 请求结果监听
 */
final class ListenerResponseHandler extends TextHttpResponseHandler {
    final BaseResponseHandler listener;

    ListenerResponseHandler(BaseResponseHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String body, Throwable throwable) {
        // Both failure overloads run, the String one first.
        if (listener != null) {
            listener.onFailure(body);
            listener.onFailure(statusCode, body);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String body) {
        if (listener != null) {
            // 统一出错处理
            if (statusCode > 300) {
                listener.onFailure(statusCode, body);
            } else {
                listener.onSuccess(body);
            }
        }
    }

    @Override
    public void onStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
