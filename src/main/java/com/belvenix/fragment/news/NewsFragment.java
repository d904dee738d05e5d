/*
 * Hosts the news channels: a sliding tab strip over a pager with one NewsListFragment per
 * category. A NewsPresenter created with this fragment delivers the category list through
 * setTabLayout. The empty panel's retry button asks the injected NewsUiCallback for the categories
 * again. Until categories arrive, the empty panel stays visible.
 */
package com.belvenix.fragment.news;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.adapter.ChannelPagerAdapter;
import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.NewsCategoryResponse;
import com.belvenix.mvp.presenter.NewsPresenter;
import com.belvenix.mvp.ui.NewsUi;
import com.belvenix.mvp.ui.NewsUiCallback;
import com.belvenix.ui.SlowViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.liuguangqiang.android.mvp.Presenter;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment   implements NewsUi{

    @Bind(R.id.tablayout_news)
    SlidingTabLayout tablayout_news;
    @Bind(R.id.viewpager_news)
    SlowViewPager viewpager_news;
    @Bind(R.id.layout_empty)
    LinearLayout layout_empty;
    @Bind(R.id.tv_empty)
    TextView tv_empty;

    private List<Fragment> fragments;
    private NewsUiCallback uiCallback;
    private List<NewsCategoryResponse.NewsCategoryData> categories;
    private ChannelPagerAdapter pagerAdapter;

    @Override
    public void setUiCallback(Object uiCallback) {
        setNewsUiCallback((NewsUiCallback) uiCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public Presenter createPresenter() {
        return new NewsPresenter(getActivity(), this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        fragments = new ArrayList<>();
        categories = new ArrayList<>();
        // The two lists handed to the adapter are later cleared and refilled in place rather than
        // replaced.
        pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), fragments, categories);
        viewpager_news.setAdapter(pagerAdapter);
        layout_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTabLayout(List<NewsCategoryResponse.NewsCategoryData> list) {
        // Null or empty input shows the default empty text and leaves the existing pages
        // untouched.
        if (list == null || list.size() == 0) {
            layout_empty.setVisibility(View.VISIBLE);
            tv_empty.setText(R.string.empty_default);
            return;
        }else {
            layout_empty.setVisibility(View.GONE);
        }
        fragments.clear();
        // Pages are built in list order, so tab i shows category i; three categories give three
        // NewsListFragments, each with its catid and catname.
        for (int i = 0; i < list.size(); i++) {
            Fragment fragment = NewsListFragment.newInstance(list.get(i).catid,list.get(i).catname);
            fragments.add(fragment);
        }
        categories.clear();
        categories.addAll(list);
        pagerAdapter.notifyDataSetChanged();

        // The tab strip is attached after the adapter is notified so its tabs reflect the new
        // pages, and the pager jumps to the first page without animation.
        tablayout_news.setViewPager(viewpager_news);
        viewpager_news.setCurrentItem(0, false);
    }

    @OnClick(R.id.btn_empty)
    void onRetry(){
        uiCallback.getNewsCategory();
    }

    public void setNewsUiCallback(NewsUiCallback uiCallback) {
        this.uiCallback = uiCallback;
    }


}
