/*
 * Removes one picture from a UGC draft when its delete icon is tapped. It keeps the fragment's
 * picAdapter and the draft's picturelist in step and clears isUploaded. The picture list is hidden
 * once nothing is left.
 */
package com.belvenix.fragment.hudong.ugc;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class UploadPicDeleteListener implements View.OnClickListener {
    final UploadPicAdapter adapter;
    final String path;

    UploadPicDeleteListener(UploadPicAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        adapter.fragment.picAdapter.removeItem(path);
        // Removal is by value, so with duplicate paths only the first equal entry leaves
        // picturelist.
        adapter.fragment.ugcItem.picturelist.remove(path);
        adapter.fragment.ugcItem.isUploaded = false;
        if(adapter.fragment.picAdapter.getCount() == 0) {
            adapter.fragment.ugc_pic_listview.setVisibility(View.GONE);
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}
