/*
 * Handles the exit confirmation on the UGC upload screen by clearing the fragment's cached draft
 * with null and then closing the hosting activity.
 */
package com.belvenix.fragment.hudong.ugc;

import com.belvenix.listener.ClickListener;

class UploadExitCallback implements ClickListener {
    final UploadUGCFragment fragment;

    UploadExitCallback(UploadUGCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.cacheUgc(null);
        fragment.getActivity().finish();
    }
}
