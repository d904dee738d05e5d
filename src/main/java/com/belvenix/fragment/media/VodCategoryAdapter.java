/*
 * Binds one video category to a media grid cell. It sets the category name as the title and loads
 * the thumb URL as the icon. MediaFragment creates it with the same item_media layout as the live
 * grid.
 */
package com.belvenix.fragment.media;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.VodCategoryResponse;

class VodCategoryAdapter extends SingleLayoutAdapter<VodCategoryResponse.VodCategoryData> {
    final MediaFragment fragment;

    VodCategoryAdapter(MediaFragment fragment, Context context, int layoutTemp) {
        super(context, layoutTemp);
        this.fragment = fragment;
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, VodCategoryResponse.VodCategoryData data) {
        holder.setText(R.id.item_tv_title, data.catname)
                .setImageUrl(R.id.item_iv_icon, data.thumb);
    }
}
