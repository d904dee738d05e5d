/*
 * Runs a paged news search through ApiService and passes the resulting news list and the finish
 * signal to a BaseRequestUi.
 */
package com.belvenix.mvp.model;

import android.content.Context;

import com.belvenix.api.ApiService;
import com.belvenix.entity.NewsResponse;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.android.mvp.BaseRequestUi;

import javax.inject.Inject;

/**
 * Movie Model
 *
 */
public class MovieModel {

    @Inject
    public MovieModel() {
    }

    public void getMovies() {

    }

    /**
     * Searches with no keyword by passing null.
     */
    public void searchNews(Context context, int page, BaseRequestUi baseRequestUi) {
        searchNews(context, page, null, baseRequestUi);
    }

    /**
     * 按关键字 keyword 搜索新闻标题，第 page 页交给 baseRequestUi。
     */
    public void searchNews(Context context, int page, String keyword, final BaseRequestUi baseRequestUi) {
        // These callbacks skip the super calls the other models make. requestFinished runs after
        // each request, whether it succeeds or not.
        ApiService.searchNews(context, keyword, page, new ModelResponseHandler<NewsResponse>(NewsResponse.class) {
            @Override
            public void onSuccess(NewsResponse response) {
                baseRequestUi.requestSuccess(response.news);
            }

            @Override
            public void onFinish() {
                baseRequestUi.requestFinished();
            }
        });
    }
}
