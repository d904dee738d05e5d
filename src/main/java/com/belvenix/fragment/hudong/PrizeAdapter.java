/*
 * Fills each prize row from a LiveShakeRespone prize entry: a picture from a URL, the level, the
 * name and the remaining count, all in one layout.
 */
package com.belvenix.fragment.hudong;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.LiveShakeRespone;

class PrizeAdapter extends SingleLayoutAdapter<LiveShakeRespone.DataBean.PrizeListBean> {
    final LiveShakeFragment fragment;
    PrizeAdapter(LiveShakeFragment fragment,Context context, int layoutResId) {
        super(context, layoutResId);
        this.fragment=fragment;
    }

    @Override
    protected void bindViewHolder(ViewHolder viewHolder, LiveShakeRespone.DataBean.PrizeListBean item) {
        // Each setter returns the holder, so the calls chain; the count gets a prefix, so num 5 is
        // shown as "剩余:5".
        viewHolder.setImageUrl(R.id.imageViewPic, item.img).setText(R.id.textViewPresentNum, item.level)
                .setText(R.id.textViewPresentName, item.prize_name).setText(R.id.textViewPresentLeft, "剩余:" + item.num);
    }
}
