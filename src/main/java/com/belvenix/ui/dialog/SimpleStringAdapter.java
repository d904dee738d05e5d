/*
 * Adapter for CommonDialog's string item lists; bindViewHolder puts each string into the
 * item_tv_title view of the given layout.
 */
package com.belvenix.ui.dialog;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;

class SimpleStringAdapter extends SingleLayoutAdapter<String> {
    final CommonDialog dialog;

    SimpleStringAdapter(CommonDialog dialog, Context context, int layoutId){
        super(context, layoutId);
        this.dialog = dialog;
    }
    @Override
    protected void bindViewHolder(ViewHolder holder, String str) {
        holder.setText(R.id.item_tv_title, str);
    }
}
