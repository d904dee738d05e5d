/*
 * Logs a failed request and shows one of two toasts.
 */
package com.belvenix.util;

import android.content.Context;

import com.belvenix.basic.R;
import com.liuguangqiang.framework.utils.ToastUtils;

/**
 * 网络请求出错时的统一提示。
 */
public class ErrorHandler {

    /**
     * statusCode 为 0 表示没有连上服务器（断网、超时），其他为服务器返回的错误状态码。
     */
    public static void showError(Context context, String body, int statusCode, Throwable throwable) {
        // The tag is always "ErrorHandler", because getTag names the class that calls it, not the
        // class that called showError.
        LogUtils.warn(LogUtils.getTag(), "status:" + statusCode + ",body:" + body + ",error:" + throwable);
        ToastUtils.show(context, statusCode == 0 ? R.string.error_network : R.string.error_server);
    }
}
