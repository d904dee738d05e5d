/*
 * Callback that caches the fragment's ugcItem through cacheUgc. The field is read when execute
 * runs, not when the callback is built.
 */
package com.belvenix.fragment.hudong.ugc;

import com.belvenix.listener.Callback;

class SaveDraftCallback implements Callback {
    final UploadUGCFragment fragment;

    SaveDraftCallback(UploadUGCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        fragment.cacheUgc(fragment.ugcItem);
    }
}
