/*
 * Receives the news page that TaskRunner reads back from local cache, renders it in the list
 * fragment, then starts the network request when the read finishes.
 */
package com.belvenix.fragment.news;

import com.belvenix.api.ResponseHandler;
import com.belvenix.entity.NewsResponse;

class NewsCacheCallback extends ResponseHandler {
    final NewsListFragment fragment;

    NewsCacheCallback(NewsListFragment fragment, Class model) {
        super(model);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast relies on the handler having been built with NewsResponse.class.
        renderResponse((NewsResponse) response);
    }

    public void renderResponse(NewsResponse newsResponse) {
        fragment.renderNews(newsResponse);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.requestData();
    }
}
