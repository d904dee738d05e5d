/*
 * Fills each row of the live shake prize list in PrizeListFragment with the prize picture, level,
 * name and remaining count. The count follows a "剩余:" prefix, so a num of 5 reads 剩余:5.
 */
package com.belvenix.fragment.hudong;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.LiveShakeRespone;

class ShakeLivePrizeAdapter extends SingleLayoutAdapter<LiveShakeRespone.DataBean.PrizeListBean> {
    final PrizeListFragment outer;

    ShakeLivePrizeAdapter(PrizeListFragment outer, Context context, int layout) {
        super(context, layout);
        this.outer = outer;
    }

    protected void bindViewHolder(ViewHolder holder, LiveShakeRespone.DataBean.PrizeListBean item) {
        holder.setImageUrl(R.id.imageViewPic, item.img)
                .setText(R.id.textViewPresentNum, item.level)
                .setText(R.id.textViewPresentName, item.prize_name)
                .setText(R.id.textViewPresentLeft, "剩余:" + item.num);
    }
}
