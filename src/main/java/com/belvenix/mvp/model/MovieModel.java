package com.belvenix.mvp.model;

import android.content.Context;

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
     * Delegates to the tagged overload with a null tag.
     */
    public void getMovies(Context context, int page, BaseRequestUi baseRequestUi) {
        getMovies(context, page, null, baseRequestUi);
    }

    public void getMovies(Context context, int page, String tag, final BaseRequestUi baseRequestUi) {

    }
}
