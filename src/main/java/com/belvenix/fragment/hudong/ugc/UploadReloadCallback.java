package com.belvenix.fragment.hudong.ugc;

import com.belvenix.listener.Callback;

class UploadReloadCallback implements Callback {
    final UploadUGCFragment fragment;

    UploadReloadCallback(UploadUGCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        fragment.cacheUgc(fragment.ugcItem);
    }
}
