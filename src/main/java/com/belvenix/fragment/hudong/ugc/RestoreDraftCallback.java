/*
 * Dialog click handler that keeps one UgcItem from construction. When clicked, it passes that item
 * to the fragment's bindUgcItem.
 */
package com.belvenix.fragment.hudong.ugc;

import com.belvenix.entity.UgcItem;
import com.belvenix.listener.ClickListener;

class RestoreDraftCallback implements ClickListener {
    final UploadUGCFragment fragment;
    /**
     * The reference is captured when the handler is built, not read from the fragment at click
     * time.
     */
    final UgcItem item;

    RestoreDraftCallback(UploadUGCFragment fragment, UgcItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick() {
        fragment.bindUgcItem(item);
    }
}
