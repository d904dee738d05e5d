/*
 * Forwards async HTTP callbacks to a BaseResponseHandler and, when a Context is given, shows
 * errors through ErrorHandler. Every callback is skipped if the listener is null, including the
 * error display.
 */
package com.belvenix.util.http;

import android.content.Context;
import android.util.Log;

import com.belvenix.util.ErrorHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 请求结果监听
 */
final class ContextResponseHandler extends TextHttpResponseHandler {
    final BaseResponseHandler listener;
    final Context context;

    ContextResponseHandler(BaseResponseHandler listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String body, Throwable throwable) {
        Log.i("JHttpClient", "get-onFailure:" + statusCode);

        if (listener != null) {
            // Both failure overloads are called, the String one first, so a listener that
            // overrides either one is told.
            listener.onFailure(body);
            listener.onFailure(statusCode, body);

            if (context != null) {
                ErrorHandler.showError(context, body, statusCode, throwable);
            }
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String body) {
        if (listener != null) {
            // 统一出错处理：状态码大于300视为失败
            if (statusCode > 300) {
                listener.onFailure(statusCode, body);
                if (context != null) {
                    ErrorHandler.showError(context, body, statusCode, null);
                }
            } else {
                listener.onSuccess(body);
                Logs.i("返回数据：" + body);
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
