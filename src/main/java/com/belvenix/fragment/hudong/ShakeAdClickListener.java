/*
 * Debounced click handler that the view binder builds with the bound ShakeScoreFragment. Each tap
 * that gets through becomes one call to onclickShakeAD. The clicked view is not passed on.
 */
package com.belvenix.fragment.hudong;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing base drops a repeat click that arrives before its re-enable post runs.
 */
class ShakeAdClickListener extends DebouncingOnClickListener {
    final ShakeScoreFragment$$ViewBinder binder;
    final ShakeScoreFragment fragment;

    ShakeAdClickListener(ShakeScoreFragment$$ViewBinder viewbinder, ShakeScoreFragment fragment) {
        this.binder = viewbinder;
        this.fragment = fragment;
    }

    /**
     * Called by the base class only for taps it lets through. Its enabled flag is static, so it is
     * shared by every debounced view.
     */
    public void doClick(View view) {
        fragment.onclickShakeAD();
    }
}
