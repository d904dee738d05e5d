package com.belvenix.fragment.hudong.ugc;

import com.belvenix.listener.Callback;
import com.belvenix.listener.Marker;

class UploadDismissCallback implements Callback {
    final UploadUGCFragment fragment;
    final Marker callback;

    UploadDismissCallback(UploadUGCFragment fragment, Marker callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void execute() {
        if(callback != null) {
            callback.onCancel();
            fragment.videoProgressDialog.dismiss();
            fragment.videoProgressDialog = null;
        }
    }
}
