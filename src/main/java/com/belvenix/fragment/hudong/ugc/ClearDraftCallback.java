/*
 * Callback that clears the cached UGC draft by handing null to UploadUGCFragment.cacheUgc.
 */
package com.belvenix.fragment.hudong.ugc;

import com.belvenix.listener.Callback;

class ClearDraftCallback implements Callback {
    final UploadUGCFragment fragment;

    ClearDraftCallback(UploadUGCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        fragment.cacheUgc(null);
    }
}
