/*
 * Shows one news category as a paged list with a banner of recommended items as its header. On
 * creation it reads the category id and title from its arguments, renders any cached first page,
 * then requests page data from the API. Both the cache callback and the network callback feed
 * renderNews. Successful first pages are stored back as JSON under a per-category key. Banner
 * auto-scroll is paused and resumed with the fragment's lifecycle.
 */
package com.belvenix.fragment.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.belvenix.api.ApiService;
import com.belvenix.api.TaskRunner;
import com.belvenix.basic.R;
import com.belvenix.base.BaseListFragment;
import com.belvenix.entity.BannerItem;
import com.belvenix.entity.NewsResponse;
import com.belvenix.view.banner.SimpleImageBanner;
import com.liuguangqiang.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends BaseListFragment<NewsResponse.NewsData> {

    /**
     * Category id from the arguments; it selects both the API request and the cache entry.
     */
    private String fid;
    /**
     * Prefix of the cache key; category 12 is stored under cache_news12.
     */
    private final String cacheKey = "cache_news";

    String title;

    private SimpleImageBanner banner;
    /**
     * Built by renderBanner and read by BannerItemClickListener; null until a first page with
     * recommended items has been rendered.
     */
    ArrayList<BannerItem> bannerItems;

    /**
     * The values travel in the argument Bundle, which Android restores with the fragment, so
     * onActivityCreated reads them from there.
     */
    public static Fragment newInstance(String fid, String title) {
        NewsListFragment f = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("fid", fid);
        args.putString("title", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fid = getArguments().getString("fid");
        title = getArguments().getString("title");
        markInitialized();
        loadCachedNews();
    }

    @Override
    protected void initViews() {
        super.initViews();

        View viewBanner = LayoutInflater.from(getActivity()).inflate(R.layout.include_banner, null);
        banner = (SimpleImageBanner) viewBanner.findViewById(R.id.banner);
        banner.setOnItemClickL(new BannerItemClickListener(this));
        listView.addHeaderView(banner, null, false);

        adapter = new NewsAdapter(this, getActivity(), R.layout.item_news);
        refreshAdapter();
        listView.setOnItemClickListener(new NewsItemClickListener(this));

        banner.getViewPager().setOnTouchListener(new BannerTouchListener(this));
    }

    @Override
    public void requestData() {
        super.requestData();
        requestNews();
    }

    void renderNews(NewsResponse newsResponse) {
        if (newsResponse != null) {
            if (newsResponse.news != null)
                requestSuccess(newsResponse.news);
            // The banner and the empty text concern only the first page; later pages only pass
            // their news to requestSuccess.
            if (1 == page) {
                renderBanner(newsResponse.recommend_news);
            }
            // For example, a page-1 response with no news and no recommended items shows the
            // empty-news text, while an empty page 3 changes nothing here.
            if ((newsResponse.recommend_news == null || newsResponse.recommend_news.size() == 0) &&
                    (newsResponse.news == null || newsResponse.news.size() == 0)) {
                if (page == 1)
                    setEmptyTextResource(R.string.empty_news);
            }
        } else {
            if (page == 1)
                setEmptyTextResource(R.string.empty_news);
        }
    }

    // Shows the cached news first; fresh data is requested once the cache is read.
    private void loadCachedNews() {
        TaskRunner.execute(getActivity().getApplicationContext(), cacheKey + fid,
                new NewsCacheCallback(this, NewsResponse.class));
    }

    public void requestNews() {
        ApiService.getNewsList(getActivity(), fid, page, new NewsRemoteCallback(this, NewsResponse.class));
    }

    private void renderBanner(List<NewsResponse.NewsData> list) {
        if (list == null || list.size() == 0) {
            //隐藏banner
            listView.removeHeaderView(banner);
        } else {
            // An earlier empty render may have removed the header, so it is added back only when
            // no header is present.
            if (listView.getHeaderViewsCount() == 0) {
                listView.addHeaderView(banner, null, false);
            }
            bannerItems = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                NewsResponse.NewsData bean = list.get(i);
                BannerItem item = new BannerItem();
                item.imgUrl = bean.img;
                item.title = bean.title;
                item.url = bean.link_content;
                bannerItems.add(item);
            }
            banner.setSource(bannerItems).startScroll();
            // With one slide there is nothing to rotate, so auto-scroll is turned off after
            // starting.
            if (bannerItems.size() < 2) {
                banner.setAutoScrollEnable(false);
            }
        }
    }

    void saveCache(String json) {
        // isAdded guards against a callback arriving after the fragment has left its activity,
        // when getActivity would be null.
        if (isAdded()) {
            PreferencesUtils.putString(getActivity().getApplicationContext(), "com.belvenix.android.PRE", cacheKey + fid, json);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This uses the same more-than-one check as renderBanner, so single-slide banners are not
        // paused or resumed.
        if (banner != null && bannerItems != null && bannerItems.size() > 1) {
            banner.pauseScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null && bannerItems != null && bannerItems.size() > 1) {
            banner.goOnScroll();
        }
    }

}
