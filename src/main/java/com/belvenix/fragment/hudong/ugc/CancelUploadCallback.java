/*
 * Cancel action for the upload progress dialog. It tells the given CancelListener to stop, then
 * dismisses the fragment's videoProgressDialog and clears the field.
 */
package com.belvenix.fragment.hudong.ugc;

import com.belvenix.listener.Callback;
import com.belvenix.listener.CancelListener;

class CancelUploadCallback implements Callback {
    final UploadUGCFragment fragment;
    final CancelListener cancelListener;

    CancelUploadCallback(UploadUGCFragment fragment, CancelListener cancelListener) {
        this.fragment = fragment;
        this.cancelListener = cancelListener;
    }

    @Override
    public void execute() {
        // With no CancelListener the call does nothing at all, and the progress dialog stays on
        // screen.
        if(cancelListener != null) {
            cancelListener.onCancel();
            fragment.videoProgressDialog.dismiss();
            fragment.videoProgressDialog = null;
        }
    }
}
