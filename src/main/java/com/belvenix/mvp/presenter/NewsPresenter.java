/*
 * Presenter for news categories. populateUi asks NewsModel for the cache-named category load. The
 * callback requests categories through getNewsCategory with its flag set to true. Both paths hand
 * the activity and the ui to the model, which reports back to the view.
 */
package com.belvenix.mvp.presenter;

import android.app.Activity;

import com.belvenix.app.MyApplication;
import com.belvenix.mvp.model.NewsModel;
import com.belvenix.mvp.ui.NewsUi;
import com.belvenix.mvp.ui.NewsUiCallback;
import com.liuguangqiang.android.mvp.Presenter;

import javax.inject.Inject;

public class NewsPresenter extends Presenter<NewsUi, NewsUiCallback> {

    @Inject
    NewsModel newsModel;

    Activity mContext;

    public NewsPresenter(Activity context, NewsUi ui) {
        super(ui);
        this.mContext = context;
        MyApplication.from().inject(this);
    }

    @Override
    protected void populateUi(NewsUi ui) {
        newsModel.getNewsCategoryCache(mContext,ui);
    }

    @Override
    protected NewsUiCallback createUiCallback(final NewsUi ui) {
        return new NewsUiCallback() {
            @Override
            public void getNewsCategory() {
                // Goes through getNewsCategory rather than the cache-named method used by
                // populateUi.
                newsModel.getNewsCategory(mContext,true,ui);
            }
        };
    }

}
