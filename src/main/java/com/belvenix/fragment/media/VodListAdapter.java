/*
 * Binds one video to a row of the video list. It passes video_info.i to the cover image and sets
 * the subject as the title. VodListFragment installs it with the item_vod layout.
 */
package com.belvenix.fragment.media;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.VodListResponse;

class VodListAdapter extends SingleLayoutAdapter<VodListResponse.VodData> {
    final VodListFragment fragment;

    VodListAdapter(VodListFragment fragment, Context context, int layoutTemp) {
        super(context, layoutTemp);
        this.fragment = fragment;
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, VodListResponse.VodData vodData) {
        holder.setImageUrl(R.id.iv_cover, vodData.video_info.i).setText(R.id.tv_title, vodData.subject);
    }
}
