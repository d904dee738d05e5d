/*
 * Binds each of the user's posts into an item_my_ugc_list row for MyUgcListFragment, filling in
 * the title, the date line and a display name.
 */
package com.belvenix.fragment.hudong.ugc;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.MyUGCListResponse;
import com.liuguangqiang.framework.utils.StringUtils;

class MyUgcListAdapter extends SingleLayoutAdapter<MyUGCListResponse.DataBean> {

    final MyUgcListFragment fragment;

    MyUgcListAdapter(MyUgcListFragment fragment, Context context, int layoutId) {
        super(context, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void bindViewHolder(ViewHolder helper, MyUGCListResponse.DataBean item) {
        if (item != null) {
            // The name view shows the nickname unless it is null or empty, and then falls back to
            // the username. A null item sets no text at all.
            helper.setText(R.id.textViewTitle, item.title)
                    .setText(R.id.textViewTime, item.dateline)
                    .setText(R.id.textViewName, StringUtils.isEmptyOrNull(item.nickname) ? item.username : item.nickname);
        }
    }
}
