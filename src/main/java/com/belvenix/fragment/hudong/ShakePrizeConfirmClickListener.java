/*
 * Debounced click handler built by ShakePrizeFragment's view binder. Each accepted tap becomes one
 * call to onConfirmClick, and the tapped view is ignored.
 */
package com.belvenix.fragment.hudong;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing base drops a repeat click that arrives before its re-enable post runs.
 */
class ShakePrizeConfirmClickListener extends DebouncingOnClickListener {
    final ShakePrizeFragment$$ViewBinder binder;
    final ShakePrizeFragment fragment;

    ShakePrizeConfirmClickListener(ShakePrizeFragment$$ViewBinder viewbinder, ShakePrizeFragment fragment) {
        this.binder = viewbinder;
        this.fragment = fragment;
    }

    /**
     * Runs only when the base class accepts the tap. A tap on another debounced view in the same
     * frame is also dropped.
     */
    public void doClick(View view) {
        fragment.onConfirmClick();
    }
}
