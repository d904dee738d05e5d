/*
 * Handles the network reply for one news page: it renders the page, caches first pages, shows the
 * empty text when page 1 fails and reports completion to the fragment in onFinish.
 */
package com.belvenix.fragment.news;

import com.belvenix.basic.R;
import com.belvenix.entity.NewsResponse;
import com.belvenix.util.http.ModelResponseHandler;
import com.google.gson.Gson;
import com.liuguangqiang.framework.utils.Logs;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

class NewsRemoteCallback extends ModelResponseHandler {
    final NewsListFragment fragment;

    NewsRemoteCallback(NewsListFragment fragment, Class model) {
        super(model);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((NewsResponse) response);
    }

    public void handleResponse(NewsResponse newsResponse) {
        Gson gson = new Gson();
        // The response is serialised before rendering; only a non-null page 1 is saved, so the
        // cache holds the most recent first page.
        String json = NBSGsonInstrumentation.toJson(gson, newsResponse);
        fragment.renderNews(newsResponse);
        if (fragment.page == 1 && newsResponse != null) {
            fragment.saveCache(json);
        }
    }

    @Override
    public void onFailure(String error) {
        // On later pages a failure only calls hideLoadMore and leaves the shown rows alone.
        fragment.hideLoadMore();
        if (fragment.page == 1) {
            fragment.setEmptyTextResource(R.string.empty_news);
        }
    }

    @Override
    public void onFinish() {
        fragment.requestFinished();
        Logs.i("本次新闻加载更多结束-> page = " + fragment.page);
    }
}
