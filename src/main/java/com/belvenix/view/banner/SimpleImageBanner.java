/*
 * Builds each page of a BaseBanner carousel from the BannerItem at that position: a new
 * item_banner view whose image is loaded from the item's imgUrl with a placeholder and whose title
 * text comes from the item.
 */
package com.belvenix.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.basic.R;
import com.belvenix.entity.BannerItem;
import com.belvenix.util.ImageLoaderHelper;
import com.flyco.banner.widget.Banner.base.BaseBanner;

/**
 * 轮播图：每页一张图片，下方是标题。
 */
public class SimpleImageBanner extends BaseBanner<BannerItem, SimpleImageBanner> {

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateItemView(int position) {
        // list is inherited from BaseBanner; position must lie within it, or get throws.
        BannerItem item = list.get(position);
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_banner, null);
        ImageLoaderHelper.displayImageWithHolder(item.imgUrl, (ImageView) itemView.findViewById(R.id.iv_banner));
        ((TextView) itemView.findViewById(R.id.tv_banner_title)).setText(item.title);
        return itemView;
    }
}
