/*
 * Binds each post of the general post list into an item_news row, showing the cover photo URL, the
 * title and the publish time.
 */
package com.belvenix.fragment.hudong.ugc;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.UGCListResponse;

class UgcListAdapter extends SingleLayoutAdapter<UGCListResponse.DataBean> {

    final UgcListFragment fragment;

    UgcListAdapter(UgcListFragment fragment, Context context, int layoutId) {
        super(context, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void bindViewHolder(ViewHolder helper, UGCListResponse.DataBean item) {
        // The title and publishtime fields are trimmed directly, so both must be non-null for a
        // row to bind.
        helper.setImageUrl(R.id.item_iv_cover, item.photo)
				.setText(R.id.item_tv_title, item.title.trim())
				.setText(R.id.item_tv_time, item.publishtime.trim());
    }
}
