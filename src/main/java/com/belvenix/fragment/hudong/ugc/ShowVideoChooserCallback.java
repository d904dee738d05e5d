/*
 * Dialog button handler that asks UploadUGCFragment to show its video chooser. It holds no state
 * beyond the fragment.
 */
package com.belvenix.fragment.hudong.ugc;

import com.belvenix.listener.ClickListener;

class ShowVideoChooserCallback implements ClickListener {
    final UploadUGCFragment fragment;

    ShowVideoChooserCallback(UploadUGCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.showVideoChooser();
    }
}
