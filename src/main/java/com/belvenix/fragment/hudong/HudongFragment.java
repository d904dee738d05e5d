/*
 * Interactive home screen driven by HudongPresenter. The presenter is created once the views exist
 * and feeds showBanner and showThemeList through the UI interface, then ends pull-to-refresh with
 * requestFinish. Banner auto-scroll follows the fragment's pause and resume only when there is
 * more than one slide. Tapping a theme tile passes its int id to ActivityLauncher.navigateById.
 */
package com.belvenix.fragment.hudong;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.BannerItem;
import com.belvenix.entity.HudongResponse;
import com.belvenix.mvp.presenter.HudongPresenter;
import com.belvenix.mvp.ui.HudongUi;
import com.belvenix.mvp.ui.HudongUiCallback;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.SwipeRefreshStyle;
import com.belvenix.view.banner.SimpleImageBanner;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动：轮播 Banner 加主题宫格，下拉刷新。点主题按其 id 打开对应的功能。
 */
public class HudongFragment extends BaseFragment implements HudongUi {

    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.banner)
    SimpleImageBanner banner;
    @Bind(R.id.gv_hudong_theme)
    NoScrollGridView gvTheme;

    /**
     * Assigned only in setUiCallback, by a cast, so a callback of any other type throws
     * ClassCastException.
     */
    HudongUiCallback refresher;

    private ThemeAdapter themeAdapter;
    /**
     * Null until the first non-empty banner reply; onPause and onResume test it before touching
     * the scroll.
     */
    private ArrayList<BannerItem> bannerItems;

    @Override
    public void setUiCallback(Object uiCallback) {
        refresher = (HudongUiCallback) uiCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hudong;
    }

    @Override
    public Presenter createPresenter() {
        return new HudongPresenter(getActivity(), this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        themeAdapter = new ThemeAdapter(this, getActivity(), R.layout.item_hudong_theme);
        gvTheme.setAdapter(themeAdapter);
        SwipeRefreshStyle.applyColorScheme(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        // Dragging the banner must not start a pull to refresh.
        banner.getViewPager().setOnTouchListener(new SwipeTouchListener(this));
    }

    @Override
    public void requestFinish() {
        // The bound views are null after unbind, so a reply arriving after onDestroyView must not
        // touch the layout.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showBanner(List<HudongResponse.DataEntity> result) {
        // An empty or null list hides the banner and returns without changing bannerItems.
        if (result == null || result.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        bannerItems = new ArrayList<>();
        for (HudongResponse.DataEntity entity : result) {
            BannerItem item = new BannerItem();
            item.imgUrl = entity.img;
            item.title = entity.title;
            item.url = entity.link_content;
            bannerItems.add(item);
        }
        // The click listener gets the raw entities, which are in the same order as bannerItems, so
        // a slide position indexes result directly.
        banner.setOnItemClickL(new BannerClickListener(this, result));
        banner.setSource(bannerItems).startScroll();
        // Example: one slide starts scrolling and then has auto-scroll switched off; with two or
        // more slides it stays on.
        if (bannerItems.size() < 2) {
            banner.setAutoScrollEnable(false);
        }
    }

    @Override
    public void showThemeList(List<HudongResponse.ThemeEntity> result) {
        // Clearing first makes each reply replace the grid, and a null list leaves the grid empty.
        themeAdapter.clear();
        if (result != null) {
            themeAdapter.addItems(result);
        }
        themeAdapter.notifyDataSetChanged();
    }

    @OnItemClick(R.id.gv_hudong_theme)
    void onThemeItemClick(int position) {
        // position indexes the adapter, which holds the last list of themes shown.
        ActivityLauncher.navigateById(getActivity(), themeAdapter.getItem(position).id);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerItems != null && bannerItems.size() > 1) {
            banner.pauseScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerItems != null && bannerItems.size() > 1) {
            banner.goOnScroll();
        }
    }

}
