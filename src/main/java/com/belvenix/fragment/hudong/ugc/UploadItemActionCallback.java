package com.belvenix.fragment.hudong.ugc;

import com.belvenix.entity.UgcItem;
import com.belvenix.listener.ClickListener;

class UploadItemActionCallback implements ClickListener {
    final UploadUGCFragment fragment;
    final UgcItem item;

    UploadItemActionCallback(UploadUGCFragment fragment, UgcItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick() {
        fragment.bindUgcItem(item);
    }
}
