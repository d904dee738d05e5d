/*
 * Cache lookup run as an AsyncTask. doInBackground does the preference read off the main thread,
 * and onPostExecute turns the result into ResponseHandler calls there, ending each run with
 * onFinish.
 */
package com.belvenix.api;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.liuguangqiang.framework.utils.PreferencesUtils;

/**
 * 在后台读取 "com.belvenix.android.PRE" 中 key 对应的缓存 JSON，回到主线程交给 handler。
 */
public class CacheReadTask extends AsyncTask<Void, Void, String> {

    private final String key;
    private final Context context;
    private final ResponseHandler handler;

    public CacheReadTask(String key, Context context, ResponseHandler handler) {
        this.key = key;
        this.context = context;
        this.handler = handler;
    }

    @Override
    protected String doInBackground(Void... params) {
        return PreferencesUtils.getString(context, "com.belvenix.android.PRE", key);
    }

    @Override
    protected void onPostExecute(String result) {
        // Null and an empty string are treated alike here.
        if (TextUtils.isEmpty(result)) {
            handler.onEmpty();
        } else {
            handler.onSuccess(result);
        }
        handler.onFinish();
    }
}
