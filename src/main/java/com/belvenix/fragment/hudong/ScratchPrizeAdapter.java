/*
 * Fills each row of the scratch prize list with an entry's name, content and plate_time.
 * ScratchPrizeFragment creates it with the scratch_prize_list_item layout, and binding a row does
 * not read the fragment reference.
 */
package com.belvenix.fragment.hudong;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.MyScratchPrizeResponse;

class ScratchPrizeAdapter extends SingleLayoutAdapter<MyScratchPrizeResponse.PrizeData> {
    final ScratchPrizeFragment fragment;

    ScratchPrizeAdapter(ScratchPrizeFragment fragment, Context context, int layout) {
        super(context, layout);
        this.fragment = fragment;
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, MyScratchPrizeResponse.PrizeData item) {
        holder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_time, item.plate_time);
    }
}
