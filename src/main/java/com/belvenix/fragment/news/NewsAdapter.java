/*
 * Binds one news row: title, date and a cover image loaded from its URL, falling back to a bundled
 * placeholder when the row has no image.
 */
package com.belvenix.fragment.news;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.NewsResponse;
import com.liuguangqiang.framework.utils.StringUtils;

class NewsAdapter extends SingleLayoutAdapter<NewsResponse.NewsData> {
    final NewsListFragment fragment;

    NewsAdapter(NewsListFragment fragment, Context context, int layoutId) {
        super(context, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, NewsResponse.NewsData item) {
        if (item != null) {
            holder.setText(R.id.item_tv_title, item.title)
                    .setText(R.id.item_tv_time, item.date);
            // StringUtils treats both null and empty as missing; the placeholder is set explicitly
            // so a recycled row does not keep the previous item's cover.
            if (!StringUtils.isEmptyOrNull(item.img)) {
                holder.setImageUrl(R.id.item_iv_cover, item.img);
            } else {
                holder.setImageResource(R.id.item_iv_cover, R.drawable.icon_place_holder);
            }
        }
    }
}
