/*
 * Search results reuse the news row adapter and the base list paging; the host supplies a
 * SearchUiCallback that runs each page query and receives taps.
 */
package com.belvenix.fragment.news;

import com.belvenix.basic.R;
import com.belvenix.base.BaseListFragment;
import com.belvenix.entity.NewsResponse;
import com.belvenix.mvp.ui.SearchUi;
import com.belvenix.mvp.ui.SearchUiCallback;

/**
 * Shows paged search results. Items are news rows (NewsResponse.NewsData) and are handed to the callback when
 * tapped.
 */
public class SearchResultFragment extends BaseListFragment<NewsResponse.NewsData> implements SearchUi {

    /**
     * Must be set before any requestData, since every page request goes through it.
     */
    SearchUiCallback callback;
    private String keyword;

    @Override
    public void setUiCallback(Object uiCallback) {
        setCallback((SearchUiCallback) uiCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base;
    }

    public void setCallback(SearchUiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initViews() {
        super.initViews();
        initLoadingBar();
        setEmptyImage(R.drawable.ic_empty_search);
        setEmptyTextResource(R.string.empty_search);

        adapter = new NewsAdapter(null, getActivity(), R.layout.item_news);
        refreshAdapter();
        listView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    public void requestData() {
        // super.requestData runs first, then the current page and keyword are handed to the
        // callback.
        super.requestData();
        callback.searchNews(page, keyword);
    }

    public void search(String keyword) {
        this.keyword = keyword;
        // A new search restarts at page 1 and empties the list before requesting, so the previous
        // keyword's rows are gone before the new query runs.
        page = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        requestData();
    }

}
