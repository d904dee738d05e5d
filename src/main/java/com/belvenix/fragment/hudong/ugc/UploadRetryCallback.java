package com.belvenix.fragment.hudong.ugc;

import com.belvenix.listener.ClickListener;

class UploadRetryCallback implements ClickListener {
    final UploadUGCFragment fragment;

    UploadRetryCallback(UploadUGCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.showVideoChooser();
    }
}
