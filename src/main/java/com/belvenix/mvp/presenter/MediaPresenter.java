/*
 * Presenter for the media screen. After injection, populateUi asks MediaModel for the cache-named
 * live-list and VOD-category loads. The callback lets the UI call the variants of those same two
 * loads that lack the Cache suffix. Every call passes the activity and the ui, so results reach
 * the view through the model.
 */
package com.belvenix.mvp.presenter;

import android.app.Activity;

import com.belvenix.app.MyApplication;
import com.belvenix.mvp.model.MediaModel;
import com.belvenix.mvp.ui.MediaUi;
import com.belvenix.mvp.ui.MediaUiCallback;
import com.liuguangqiang.android.mvp.Presenter;

import javax.inject.Inject;

public class MediaPresenter extends Presenter<MediaUi, MediaUiCallback> {

    @Inject
    MediaModel mediaModel;

    Activity mActivity;

    public MediaPresenter(Activity activity, MediaUi ui) {
        super(ui);
        this.mActivity = activity;
        MyApplication.from().inject(this);
    }

    @Override
    protected void populateUi(MediaUi ui) {
        // Both loads start from here, the live list first. Any ordering of their results is up to
        // the model.
        mediaModel.getLiveListCache(mActivity, ui);
        mediaModel.getVodCategoryCache(mActivity, ui);
    }

    @Override
    protected MediaUiCallback createUiCallback(final MediaUi ui) {
        return new MediaUiCallback() {
            @Override
            public void getLiveList() {
                // Each callback maps to exactly one model method and passes the same activity and
                // ui.
                mediaModel.getLiveList(mActivity, ui);
            }

            @Override
            public void getVodCategory() {
                mediaModel.getVodCategory(mActivity, ui);
            }
        };
    }

}
