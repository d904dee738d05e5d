package com.belvenix.fragment.hudong.ugc;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

class UploadPicAdapter extends SingleLayoutAdapter<String> {
    final UploadUGCFragment fragment;

    UploadPicAdapter(UploadUGCFragment fragment, Context context, int layoutId) {
        super(context, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, String path) {
        holder.setImageBitmap2(R.id.item_iv_pic, NBSBitmapFactoryInstrumentation.decodeFile(path, null));
        holder.getView(R.id.item_iv_delete).setOnClickListener(new UploadPicDeleteListener(this, path));
    }
}
