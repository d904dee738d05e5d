/*
 * Loads the live list and VOD categories for the media screen cache-first. Each cache method reads
 * a stored response through TaskRunner, shows it, then schedules the matching online fetch. That
 * fetch shows fresh data, rewrites the preference cache and calls requestFinish. The delay fields
 * carry state from onSuccess or onEmpty to onFinish, so those callbacks must run first for the
 * chosen delay to apply. The two flows share only the preference file.
 */
package com.belvenix.mvp.model;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.belvenix.api.ApiService;
import com.belvenix.api.ResponseHandler;
import com.belvenix.api.TaskRunner;
import com.belvenix.entity.LiveListResponse;
import com.belvenix.entity.VodCategoryResponse;
import com.belvenix.mvp.ui.MediaUi;
import com.belvenix.util.http.ModelResponseHandler;
import com.google.gson.Gson;
import com.liuguangqiang.framework.utils.PreferencesUtils;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import javax.inject.Inject;

/**
 * MEDIA Model
 *
 */
public class MediaModel {

    private final String CACHE_LIVE_LIST = "live_list";
    private final String CACHE_VOD_CATEGORY = "vod_category";

    /**
     * Milliseconds to wait before the online fetch: 1500 once cached data is on screen, and 0 when
     * the cache was empty or not "ok". There is one field per flow, shared by every call on this
     * instance.
     */
    int delayTimeForLiveList = 0;
    int delayTimeForVodCategory = 0;

    @Inject
    public MediaModel() {
    }

    public void getLiveListCache(final Activity activity, final MediaUi ui) {

        if (activity == null)
            return;

        TaskRunner.execute(activity.getApplicationContext(), CACHE_LIVE_LIST, new ResponseHandler<LiveListResponse>(LiveListResponse.class) {
            @Override
            public void onSuccess(LiveListResponse response) {
                super.onSuccess(response);
                // For example, a cached "ok" list is shown at once and the fetch runs 1.5 s later,
                // while a cached reply with another status shows nothing and the fetch runs
                // immediately.
                if (response != null && "ok".equals(response.status)) {
                    ui.showLiveList(response.data);

                    // run later that update the live list online.
                    delayTimeForLiveList = 1500;
                } else {
                    delayTimeForLiveList = 0;
                }
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                // With no cached entry, the online fetch is posted with no delay.
                delayTimeForLiveList = 0;
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // update the live list online.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        getLiveList(activity, ui);

                    }

                }, delayTimeForLiveList);
            }

        });
    }

    public void getVodCategoryCache(final Activity activity, final MediaUi ui) {

        if (activity == null)
            return;

        TaskRunner.execute(activity.getApplicationContext(), CACHE_VOD_CATEGORY, new ResponseHandler<VodCategoryResponse>(VodCategoryResponse.class) {
            @Override
            public void onSuccess(VodCategoryResponse response) {
                super.onSuccess(response);
                if (response != null && "ok".equals(response.status)) {
                    // Only the program part goes to the UI, while the whole response is what
                    // getVodCategory later caches.
                    ui.showVodCategory(response.data.program);
                    // run later that update the vod category online.
                    delayTimeForVodCategory = 1500;
                } else {
                    delayTimeForVodCategory = 0;
                }
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                delayTimeForVodCategory = 0;
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // update the vod category online.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        getVodCategory(activity, ui);
                    }

                }, delayTimeForVodCategory);

            }
        });
    }

    public void getLiveList(final Activity activity, final MediaUi ui) {
        if (activity == null)
            return;

        ApiService.getLiveList(activity, new ModelResponseHandler<LiveListResponse>(LiveListResponse.class) {
            @Override
            public void onSuccess(LiveListResponse response) {
                super.onSuccess(response);
                // Only "ok" replies are shown and cached. The whole response is turned back into
                // JSON so that the cache read can parse it into the same type.
                if (response != null && "ok".equals(response.status)) {
                    ui.showLiveList(response.data);
                    cacheLiveList(activity, NBSGsonInstrumentation.toJson(new Gson(), response));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This runs on every completion, including non-ok replies, so MediaUi hears the
                // end of each online request.
                ui.requestFinish();
            }
        });
    }

    public void getVodCategory(final Activity activity, final MediaUi ui) {
        ApiService.getVodCategories(activity, new ModelResponseHandler<VodCategoryResponse>(VodCategoryResponse.class) {
            @Override
            public void onSuccess(VodCategoryResponse response) {
                super.onSuccess(response);
                if (response != null && "ok".equals(response.status)) {
                    ui.showVodCategory(response.data.program);
                    // This follows the same show-and-cache pattern as getLiveList, stored under
                    // CACHE_VOD_CATEGORY.
                    cacheVodCategory(activity, NBSGsonInstrumentation.toJson(new Gson(), response));
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                ui.requestFinish();
            }
        });

    }

    /**
     * Both caches share the "com.belvenix.android.PRE" preference file. They are keyed by the CACHE_
     * constants that the TaskRunner lookups also use.
     */
    final void cacheLiveList(Context context, String response) {
        PreferencesUtils.putString(context, "com.belvenix.android.PRE", CACHE_LIVE_LIST, response);
    }

    final void cacheVodCategory(Context context, String response) {
        PreferencesUtils.putString(context, "com.belvenix.android.PRE", CACHE_VOD_CATEGORY, response);
    }
}
