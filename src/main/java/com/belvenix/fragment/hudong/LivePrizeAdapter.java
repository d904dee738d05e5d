/*
 * Renders one prize record per row of LivePrizeFragment's list: the picture, task name, level,
 * prize name, delivery state, creation time and claim text all come from a
 * MyLivePrizeResponse.DataBean. The fragment reference is used only to reach its resources for the
 * claim text colour.
 */
package com.belvenix.fragment.hudong;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.MyLivePrizeResponse;

class LivePrizeAdapter extends SingleLayoutAdapter<MyLivePrizeResponse.DataBean> {
    final LivePrizeFragment fragment;

    LivePrizeAdapter(LivePrizeFragment livePrizeFragment, Context context, int layout) {
        super(context, layout);
        this.fragment = livePrizeFragment;
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, MyLivePrizeResponse.DataBean item) {
        holder.setImageUrl(R.id.imageViewPic, item.img)
                .setText(R.id.textViewPresentFuntionName, item.task_name)
                .setText(R.id.textViewPresentNum, item.level)
                .setText(R.id.textViewPresentName, item.prize_name)
                .setText(R.id.textViewPresentSend, item.delivery_status)
                .setText(R.id.textViewTime, item.create_time)
                .setText(R.id.textViewPresentStatus, item.get_txt);
        // The claim text turns gray only when get_status is exactly "1"; any other value, null
        // included, falls to the prize_status_0 colour.
        if ("1".equals(item.get_status))
            holder.setTextColor(R.id.textViewPresentStatus, fragment.getResources().getColor(R.color.sgraycolor));
        else
            holder.setTextColor(R.id.textViewPresentStatus, fragment.getResources().getColor(R.color.prize_status_0));
    }
}
