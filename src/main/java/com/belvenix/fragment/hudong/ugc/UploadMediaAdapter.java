/*
 * Binds each media attachment of a UGC draft into a list row. Each row shows either a fixed
 * placeholder or a thumbnail decoded from a file. The row's delete icon gets a listener that
 * removes that item from both this adapter and the draft.
 */
package com.belvenix.fragment.hudong.ugc;

import android.content.Context;
import android.view.View;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.UgcItem;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

class UploadMediaAdapter extends SingleLayoutAdapter<UgcItem.UgcMedia> {
    final UploadUGCFragment fragment;

    UploadMediaAdapter(UploadUGCFragment fragment, Context context, int layoutId) {
        super(context, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, UgcItem.UgcMedia media) {
        // Type 1 gets the static drawable and hides the media overlay. Any other type decodes
        // media.thumb as a file path and shows the overlay.
        if(media.type == 1) {
            holder.setImageResource(R.id.item_iv_pic, R.drawable.recordcontent);
            holder.getView(R.id.item_iv_media).setVisibility(View.GONE);
        } else {
            holder.setImageBitmap(R.id.item_iv_pic, NBSBitmapFactoryInstrumentation.decodeFile(media.thumb, null));
            holder.getView(R.id.item_iv_media).setVisibility(View.VISIBLE);
        }

        // A new listener is made on every bind, so it always carries the media item that this
        // reused row currently shows.
        holder.getView(R.id.item_iv_delete).setOnClickListener(new UploadMediaDeleteListener(this, media));
    }
}
