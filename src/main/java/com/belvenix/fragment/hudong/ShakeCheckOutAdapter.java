/*
 * Binds one entry of the shake sign-off list for ShakePrizeFragment: the task image, task name and
 * status text. ShakeCheckOutCallback fills it by clearing it and adding the whole list, and
 * binding a row does not use the fragment reference.
 */
package com.belvenix.fragment.hudong;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.ADShakeCheckOutResponse;

class ShakeCheckOutAdapter extends SingleLayoutAdapter<ADShakeCheckOutResponse.DataBean.ListBean> {
    final ShakePrizeFragment fragment;

    ShakeCheckOutAdapter(ShakePrizeFragment fragment, Context context, int layout) {
        super(context, layout);
        this.fragment = fragment;
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, ADShakeCheckOutResponse.DataBean.ListBean item) {
        holder.setImageUrl(R.id.imageViewpic, item.task_img)
                .setText(R.id.textViewName, item.task_name)
                .setText(R.id.textViewPostStatus, item.status);
    }
}
