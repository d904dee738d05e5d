package com.belvenix.fragment.hudong.ugc;

import com.belvenix.listener.Callback;

class UploadClearCallback implements Callback {
    final UploadUGCFragment fragment;

    UploadClearCallback(UploadUGCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        fragment.cacheUgc(null);
    }
}
