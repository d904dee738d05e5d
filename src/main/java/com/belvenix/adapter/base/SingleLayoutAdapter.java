package com.belvenix.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A base adapter for {@link ListView} and {@link GridView} with a single layout.
 * @param <T>
 *
 * @see {@link BaseListAdapter}
 */
public abstract class SingleLayoutAdapter<T> extends BaseListAdapter<T, ViewHolder> {

    public SingleLayoutAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * With multi-type support the layout is chosen per item, and ViewHolder.get inflates anew when
     * the recycled view held another layout. position must index a real item.
     */
    @Override
    protected ViewHolder createViewHolder(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (multiTypeSupport != null) {
            int layoutId = multiTypeSupport.getLayoutId(position, items.get(position));
            viewHolder = ViewHolder.get(context, convertView, parent, layoutId, position);
        } else {
            viewHolder = ViewHolder.get(context, convertView, parent, layoutId, position);
        }
        return viewHolder;
    }
}
