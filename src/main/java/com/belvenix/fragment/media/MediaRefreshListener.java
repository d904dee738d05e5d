/*
 * On a pull to refresh, asks the UI callback to reload both the live list and the video
 * categories. MediaFragment waits for both to finish before it stops the spinner.
 */
package com.belvenix.fragment.media;

import android.support.v4.widget.SwipeRefreshLayout;

class MediaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MediaFragment fragment;

    MediaRefreshListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.uiCallback.getLiveList();
        fragment.uiCallback.getVodCategory();
    }
}
