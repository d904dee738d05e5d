/*
 * Forwards clicks on the empty-state button to NewsFragment.onRetry, with ButterKnife's debouncing
 * dropping rapid repeated taps.
 */
package com.belvenix.fragment.news;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetryClickListener extends DebouncingOnClickListener {
    final NewsFragment$$ViewBinder binder;
    final NewsFragment fragment;

    RetryClickListener(NewsFragment$$ViewBinder binder, NewsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onRetry();
    }
}
