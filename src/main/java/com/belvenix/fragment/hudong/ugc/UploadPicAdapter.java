/*
 * Shows each picture path of a UGC draft as a thumbnail decoded from its file. Tapping a thumbnail
 * opens a full picture view for that path. The delete icon removes the path through
 * UploadPicDeleteListener.
 */
package com.belvenix.fragment.hudong.ugc;

import android.content.Context;
import android.view.View;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.util.ActivityLauncher;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

class UploadPicAdapter extends SingleLayoutAdapter<String> {
    final UploadUGCFragment fragment;

    UploadPicAdapter(UploadUGCFragment fragment, Context context, int layoutId) {
        super(context, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, final String path) {
        holder.setImageBitmap(R.id.item_iv_pic, NBSBitmapFactoryInstrumentation.decodeFile(path, null));
        holder.getView(R.id.item_iv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's own path is passed, not a position, so the opened picture matches the
                // row even after other rows are removed.
                ActivityLauncher.toShopDetailPic(fragment.getActivity(), "ugc", path);
            }
        });
        holder.getView(R.id.item_iv_delete).setOnClickListener(new UploadPicDeleteListener(this, path));
    }
}
