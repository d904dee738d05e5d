/*
 * Load-more handler: moves the fragment to the next page before requesting, so requestSuccess
 * appends the results instead of replacing them.
 */
package com.belvenix.base;

import com.belvenix.ui.PageableListView;

class ScrollPageListener implements PageableListView.OnScrollPageListener {

    final BaseListFragment fragment;

    ScrollPageListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollPage() {
        fragment.page++;
        fragment.requestData();
    }

}
