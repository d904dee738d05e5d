/*
 * Removes one media attachment when its delete icon is tapped. The item is dropped from the
 * fragment's media adapter and from the draft's medialist, and the draft is marked not uploaded.
 * The media list is hidden once it is empty.
 */
package com.belvenix.fragment.hudong.ugc;

import android.view.View;

import com.belvenix.entity.UgcItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class UploadMediaDeleteListener implements View.OnClickListener {
    final UploadMediaAdapter adapter;
    final UgcItem.UgcMedia media;

    UploadMediaDeleteListener(UploadMediaAdapter adapter, UgcItem.UgcMedia media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        adapter.fragment.mediaAdapter.removeItem(media);
        adapter.fragment.ugcItem.medialist.remove(media);
        // isUploaded is cleared after every removal, whatever its earlier value.
        adapter.fragment.ugcItem.isUploaded = false;
        // The count is read after removal, so deleting the last item (1 -> 0) hides the list view.
        if(adapter.fragment.mediaAdapter.getCount() == 0) {
            adapter.fragment.ugc_media_listview.setVisibility(View.GONE);
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}
