/*
 * Paged list screen built on a SwipeRefreshLayout and a PageableListView: pull-to-refresh resets
 * to page 1, scrolling to the end increments page, and the retry button repeats the request, each
 * through requestData. A load is expected to run as requestData, then requestSuccess with the
 * fetched list, then requestFinished, which ends loading and updates the spinner and empty view.
 * items mirrors what was handed to the adapter, so it is cleared and refilled together with the
 * adapter. The listener classes reach page, listView and requestData through public or
 * package-visible members.
 */
package com.belvenix.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.basic.R;
import com.belvenix.util.StatTracker;
import com.belvenix.util.SwipeRefreshStyle;
import com.belvenix.ui.PageableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * base list fragment
 * 
 * @param <T>
 */
public class BaseListFragment<T> extends BaseFragment {

    public SwipeRefreshLayout refreshLayout;

    public PageableListView listView;
    public SingleLayoutAdapter<T> adapter;
    public ProgressBar loadingBar;

    private LinearLayout emptyLayout;

    private TextView emptyText;

    private Button retryButton;

    private ImageView emptyImage;

    /**
     * Only when true does requestSuccess change the footer and paging state from the size of each
     * result.
     */
    private boolean pagingEnabled = true;

    public List<T> items = new ArrayList<T>();

    /**
     * Starts at 1; RefreshListener sets it back to 1 and ScrollPageListener increments it before
     * each request.
     */
    public int page = 1;

    private boolean initialized = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base;
    }

    @Override
    protected void initViews() {
        // Both listeners are attached before resetViews, which sets up the empty view, loading bar
        // and paging state.
        refreshLayout = (SwipeRefreshLayout) getView().findViewById(
                R.id.swipe_container);
        SwipeRefreshStyle.applyColorScheme(refreshLayout);

        listView = (PageableListView) getView().findViewById(
                R.id.listview_pull_to_refresh);
        listView.setOnScrollPageListener(new ScrollPageListener(this));

        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        resetViews();
    }

    public void resetViews() {
        setRefreshEnabled(true);
        setPagingEnabled(true);
        initEmptyView();
        initLoadingBar();
        // Runs after initEmptyView hides the retry button, so it ends up visible, though inside an
        // empty layout that starts hidden.
        showRetryButton();
    }

    public void markInitialized() {
        initialized = true;
    }

    private void updateEmptyView() {
        if (emptyLayout != null) {
            // Any ListView row counts as content, header or footer views included.
            if (items.isEmpty() && (listView == null || listView
                            .getCount() == 0)) {
                // 如果当前的 listview 没有内容，则显示
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    private void hideEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化空视图，重试按钮默认隐藏
     */
    public void initEmptyView() {
        // Looks each view up again, so calling this resets the empty text, retry label and retry
        // visibility to their defaults.
        emptyLayout = (LinearLayout) getView().findViewById(R.id.layout_empty);
        emptyLayout.setVisibility(View.GONE);

        emptyText = (TextView) getView().findViewById(R.id.tv_empty);
        emptyText.setText(R.string.empty_default);

        retryButton = (Button) getView().findViewById(R.id.btn_empty);
        retryButton.setText(R.string.str_retry);
        retryButton.setVisibility(View.GONE);
        retryButton.setOnClickListener(new RetryClickListener(this));

        emptyImage = (ImageView) getView().findViewById(R.id.iv_empty);
    }

    public void setEmptyImage(int resId) {
        if (emptyImage != null) {
            emptyImage.setBackgroundResource(resId);
            emptyImage.setVisibility(View.VISIBLE);
        }
    }

    public void showRetryButton() {
        if (retryButton != null) {
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    public void setEmptyTextResource(int resId) {
        if (emptyText != null) {
            emptyText.setText(resId);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    public void setEmptyText(String text) {
        if (emptyText != null) {
            emptyText.setText(text);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    public void refreshAdapter() {
        // Re-sets the adapter on the list with the footer shown during setAdapter and hidden
        // afterwards.
        if (listView != null && adapter != null) {
            listView.showFooter();
            listView.setAdapter(adapter);
            listView.hideFooter();
        }
    }

    public void initLoadingBar() {
        loadingBar = (ProgressBar) getView().findViewById(R.id.pb_loading);
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
        // Dereferences listView, so this must only run after initViews has found it.
        listView.setPageEnable(pagingEnabled);
        if (!pagingEnabled) {
            listView.hideFooter();
        }
    }

    public void requestData() {
        // A load already in progress makes this a no-op, so a refresh and a scroll-to-end cannot
        // start overlapping requests.
        if (listView != null && listView.isLoading()) {
            return;
        }

        if (listView != null) {
            listView.startLoading();
        }

        if (loadingBar != null) {
            // The full-screen loading bar appears only for a first-page load with no items and no
            // child views; otherwise it stays hidden.
            if (items.isEmpty() && page == 1) {
                listView.hideFooter();
                if (listView != null && listView.getChildCount() == 0) {
                    loadingBar.setVisibility(View.VISIBLE);
                }
            }
        }
        // Hidden while loading; requestFinished decides whether to show it again.
        hideEmptyView();
    }

    /**
     * 请求成功的回调
     * 
     * @param list
     */
    public void requestSuccess(List<T> list) {
        // A null list, or a missing list view, leaves items and the adapter unchanged.
        if (list != null && listView != null) {
            if (pagingEnabled) {
                // Fewer than 10 results is read as the last page: 7 results hide the footer and
                // stop paging, while 10 or more keep the footer and paging on.
                if (list.size() < 10) {
                    listView.hideFooter();
                    listView.setPageEnable(false);
                } else {
                    listView.showFooter();
                    listView.setPageEnable(true);
                }
            }
            // Page 1 replaces the content; later pages append to what is already in items and the
            // adapter.
            if (page == 1) {
                items.clear();
                if (adapter != null) {
                    adapter.clear();
                }
            }
            items.addAll(list);

            if (adapter != null) {
                adapter.addItems(list);
            }
        }
    }

    public void hideLoadMore() {
        if (listView != null) {
            listView.hideFooter();
        }
    }

    /**
     * 当请求完成后
     */
    public void requestFinished() {
        if (listView != null) {
            listView.finishLoading();
        }

        // 完成刷新动画
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // The empty view is only updated when nothing is loaded, so a failed later page keeps the
        // existing rows visible.
        if (listView == null
                || (items.isEmpty() && listView.getCount() == 0)) {
            updateEmptyView();
        }

        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatTracker.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 统计
        StatTracker.trackFragmentResume(this);
    }

}
