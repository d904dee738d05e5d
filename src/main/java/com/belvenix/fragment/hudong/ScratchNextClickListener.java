/*
 * Click handler built with a ScratchFragment and its view binder. doClick ignores the clicked view
 * and calls the fragment's onNextClick.
 */
package com.belvenix.fragment.hudong;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing base drops a repeat click that arrives before its re-enable post runs.
 */
class ScratchNextClickListener extends DebouncingOnClickListener {
    final ScratchFragment$$ViewBinder binder;
    final ScratchFragment fragment;

    ScratchNextClickListener(ScratchFragment$$ViewBinder viewbinder, ScratchFragment fragment) {
        this.binder = viewbinder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        fragment.onNextClick();
    }
}
