/*
 * Search screen whose results fragment and action bar search box work together through this
 * activity. onCreate creates a SearchResultFragment, registers itself as its callback and installs
 * it. It then replaces the action bar title with an inflated search box. The search icon passes
 * the trimmed text to the fragment. searchNews, part of the callback, sends a page and keyword to
 * MovieModel with the fragment as the result target, and onItemClick opens a tapped result in the
 * browser.
 */
package com.belvenix.act;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBar.LayoutParams;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.entity.NewsResponse;
import com.belvenix.fragment.news.SearchResultFragment;
import com.belvenix.mvp.model.MovieModel;
import com.belvenix.mvp.ui.SearchUiCallback;
import com.belvenix.util.ActivityLauncher;
import com.liuguangqiang.framework.utils.CommonUtils;

public class SearchActivity extends BaseActivity implements SearchUiCallback {

    private SearchResultFragment searchFragment;

    private final MovieModel movieModel = new MovieModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        searchFragment = new SearchResultFragment();
        // The callback is set before the fragment is installed, so the fragment can reach
        // searchNews and onItemClick from its start.
        searchFragment.setCallback(this);
        replaceFragment(searchFragment);
        setupActionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(NewsResponse.NewsData data) {
        ActivityLauncher.openBrowser(this, data.title, data.img, data.link_content);
    }

    @Override
    public void searchNews(int page, String keyWord) {
        movieModel.searchNews(this, page, keyWord, searchFragment);
    }

    /**
     * puts the search box into the action bar.
     */
    private void setupActionBar() {
        final ActionBar bar = getSupportActionBar();
        // With no action bar, or a hidden one, no search box is installed.
        if (bar != null && bar.isShowing()) {
            bar.setDisplayShowTitleEnabled(false);
            bar.setDisplayShowCustomEnabled(true);
            SearchViewHolder holder = new SearchViewHolder();
            // MATCH_PARENT in both directions lets the search box fill the bar's custom area.
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            bar.setCustomView(holder.getView(), params);
        }
    }

    /**
     * holds the search box shown in the action bar.
     */
    public class SearchViewHolder {

        @Bind(R.id.et_search)
        EditText etSearch;

        /**
         * Field initializers run before the constructor body, so this view already exists when the
         * constructor binds views from it.
         */
        private View actionBarView = LayoutInflater
                .from(SearchActivity.this.getApplicationContext()).inflate(
                        R.layout.action_bar_search, null);


        public View getView() {
            return actionBarView;
        }

        public SearchViewHolder() {
            // Binding must come first: etSearch stays null until ButterKnife fills it from
            // actionBarView.
            ButterKnife.bind(this, actionBarView);
            etSearch.requestFocus();
            etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            // The key listener is given both the holder and the activity.
            etSearch.setOnKeyListener(new SearchKeyListener(this, SearchActivity.this));
        }

        /**
         * searches with the trimmed input if it is not empty.
         */
        @OnClick(R.id.iv_search)
        public void onSearch() {
            // Whitespace-only input counts as empty, so "   " does nothing; the keyboard is hidden
            // only when a search runs.
            if (etSearch.getText().toString().trim().length() != 0) {
            	CommonUtils.hideSoftKeyborad(SearchActivity.this);
                searchFragment.search(etSearch.getText().toString().trim());
            }
        }
    }
}
