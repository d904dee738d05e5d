/*
 * Static entry point for HTTP calls that share one lazily created AsyncHttpClient. Each call first
 * runs ensureClient, which creates the client on first use and resets the Authorization header
 * from UserSession. It then picks a response handler that wraps the listener.
 */
package com.belvenix.util.http;

import android.content.Context;

import com.belvenix.config.AppConfig;
import com.belvenix.entity.Auth;
import com.belvenix.util.UserSession;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

public class HttpClientUtil {
    private static AsyncHttpClient client;

    private static void ensureClient() {
        if (client == null) {
            client = new AsyncHttpClient();
            client.setTimeout(10000);
            // X-Device is set only once, with AppConfig.deviceId as read at first use.
            client.addHeader("X-Device", AppConfig.deviceId);
        }
        refreshAuthHeader();
    }

    private static void refreshAuthHeader() {
        if (UserSession.isLoggedIn()) {
            Auth auth = UserSession.getAuth();
            // The old header is removed before adding, so a new token replaces it instead of being
            // sent twice. Logging out removes it.
            client.removeHeader("Authorization");
            client.addHeader("Authorization", auth.token);
        } else {
            client.removeHeader("Authorization");
        }
    }

    public static void getWithContext(Context context, String url, RequestParams params, BaseResponseHandler listener) {
        ensureClient();
        client.get(url, params, new ContextResponseHandler(listener, context));
    }

    public static void post(String url, RequestParams params, BaseResponseHandler listener) {
        ensureClient();
        client.post(url, params, new ListenerResponseHandler(listener));
    }

    /**
     * Unlike post, errors are shown through the Context and progress is forwarded. The
     * RequestHandle is returned to the caller.
     */
    public static RequestHandle postWithContext(Context context, String url, RequestParams params, BaseResponseHandler listener) {
        ensureClient();
        return client.post(url, params, new ProgressResponseHandler(listener, context));
    }
}
