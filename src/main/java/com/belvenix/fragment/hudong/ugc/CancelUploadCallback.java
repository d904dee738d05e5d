package com.belvenix.fragment.hudong.ugc;

import com.belvenix.listener.Callback;
import com.belvenix.listener.Marker;

class CancelUploadCallback implements Callback {
    final UploadUGCFragment fragment;
    final Marker marker;

    CancelUploadCallback(UploadUGCFragment fragment, Marker marker) {
        this.fragment = fragment;
        this.marker = marker;
    }

    @Override
    public void execute() {
        if(marker != null) {
            marker.onCancel();
            fragment.videoProgressDialog.dismiss();
            fragment.videoProgressDialog = null;
        }
    }
}
