/*
 * Binds one row of the detail screen's image list for MyUGCDetailFragment. Each row loads the
 * image entity's URL into iv_picture. Binding reads only the item, not the fragment reference.
 */
package com.belvenix.fragment.hudong.ugc;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.MyUgcDetailResponse;

class MyUgcImageAdapter extends SingleLayoutAdapter<MyUgcDetailResponse.PostEntity.ImageEntity> {

    final MyUGCDetailFragment fragment;

    MyUgcImageAdapter(MyUGCDetailFragment fragment, Context context, int layoutId) {
        super(context, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void bindViewHolder(ViewHolder helper, MyUgcDetailResponse.PostEntity.ImageEntity item) {
        helper.setImageUrl(R.id.iv_picture, item.getUrl());
    }
}
