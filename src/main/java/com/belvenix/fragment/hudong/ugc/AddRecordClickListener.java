/*
 * Debounced click handler built by UploadUGCFragment's view binder. It hands the clicked view
 * itself to UploadUGCFragment.onClick.
 */
package com.belvenix.fragment.hudong.ugc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddRecordClickListener extends DebouncingOnClickListener {
    final UploadUGCFragment$$ViewBinder binder;
    final UploadUGCFragment fragment;

    AddRecordClickListener(UploadUGCFragment$$ViewBinder binder, UploadUGCFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Runs only for taps the debouncing base accepts. A rapid second tap never reaches the
     * fragment.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
