/*
 * Fills the news tab bar from a local cache first, then refreshes it from the server.
 * getNewsCategoryCache shows the cached categories and, once the read finishes, calls
 * getNewsCategory with isForce false. That online call rebuilds the tabs and rewrites the cache
 * only when forced or when the serialized response differs from the stored one. An unchanged list
 * therefore causes no second tab rebuild.
 */
package com.belvenix.mvp.model;

import android.app.Activity;
import android.content.Context;

import com.belvenix.api.ApiService;
import com.belvenix.api.ResponseHandler;
import com.belvenix.api.TaskRunner;
import com.belvenix.entity.NewsCategoryResponse;
import com.belvenix.mvp.ui.NewsUi;
import com.belvenix.util.http.ModelResponseHandler;
import com.google.gson.Gson;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.PreferencesUtils;
import com.liuguangqiang.framework.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import javax.inject.Inject;

/**
 * NEWS Model
 *
 */
public class NewsModel {

    private final String CACHE_NEWS_CATEGORY = "cache_news_category";

    @Inject
    public NewsModel() {
    }

    public void getNewsCategoryCache(final Activity activity, final NewsUi ui) {

        if (activity == null)
            return;

        TaskRunner.execute(activity.getApplicationContext(), CACHE_NEWS_CATEGORY, new ResponseHandler<NewsCategoryResponse>(NewsCategoryResponse.class) {
            @Override
            public void onSuccess(NewsCategoryResponse response) {
                super.onSuccess(response);
                if (response != null && "ok".equals(response.status)) {
                    Logs.i("新闻分类缓存：----------> " + NBSGsonInstrumentation.toJson(new Gson(), response));
                    ui.setTabLayout(response.data);
                }
            }

            @Override
            public void onFinish() {
                // This runs whether or not a cache was found, with isForce false, so identical
                // online data leaves the tabs alone.
                super.onFinish();
                // update the news category online.
                getNewsCategory(activity, false, ui);

            }

        });
    }


    public void getNewsCategory(final Activity activity, final boolean isForce, final NewsUi ui) {
        if (activity == null)
            return;

        ApiService.getNewsCategories(activity, new ModelResponseHandler<NewsCategoryResponse>(NewsCategoryResponse.class) {
            @Override
            public void onSuccess(NewsCategoryResponse response) {
                super.onSuccess(response);
                if (response != null && "ok".equals(response.status)) {
                    // Change detection compares JSON strings, so both sides must come from this
                    // same serialization. For example, an empty cache passes the isEmptyOrNull
                    // test and the first online reply is shown and stored, while a later identical
                    // reply is skipped.
                    String newCacheString = NBSGsonInstrumentation.toJson(new Gson(), response);

                    // Only refresh and cache the data when forced or when it changes.
                    if (response.data != null && response.data.size() > 0) {
                        String cacheString = PreferencesUtils.getString(activity, "com.belvenix.android.PRE", CACHE_NEWS_CATEGORY);

                        if (isForce || StringUtils.isEmptyOrNull(cacheString) || (!cacheString.equals(newCacheString))) {
                            ui.setTabLayout(response.data);
                            // save to local cache
                            cacheNewsCategory(activity, newCacheString);
                        }
                    }

                    // log the online data.
                    Logs.i("新闻分类在线：----------> " + NBSGsonInstrumentation.toJson(new Gson(), response));
                }
            }
        });
    }

    final void cacheNewsCategory(Context context, String response) {
        // The string is saved through the application context in the shared preference file, under
        // the same key the cache read passes to TaskRunner.
        PreferencesUtils.putString(context.getApplicationContext(), "com.belvenix.android.PRE", CACHE_NEWS_CATEGORY, response);
    }
}
