/*
 * Opens the tapped banner slide in the in-app browser, using the list fragment's category title
 * plus the slide's title, image and link.
 */
package com.belvenix.fragment.news;

import com.belvenix.entity.BannerItem;
import com.belvenix.util.ActivityLauncher;
import com.flyco.banner.widget.Banner.base.BaseBanner;

class BannerItemClickListener implements BaseBanner.OnItemClickL {
    final NewsListFragment fragment;

    BannerItemClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // Positions outside bannerItems are ignored; the list is rebuilt each time a first page is
        // rendered.
        if (position >= 0 && position < fragment.bannerItems.size()) {
            BannerItem item = fragment.bannerItems.get(position);
            ActivityLauncher.openBrowserWithContent(fragment.getActivity(), fragment.title, item.title, item.imgUrl, item.url);
        }
    }
}
