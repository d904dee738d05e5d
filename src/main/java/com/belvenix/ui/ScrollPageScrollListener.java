package com.belvenix.ui;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ScrollPageScrollListener implements OnScrollListener {
final ScrollPageListView listView;

ScrollPageScrollListener(ScrollPageListView listView) {
	this.listView = listView;
}

@Override
public void onScrollStateChanged(AbsListView view, int scrollState) {
	// Requests the next page when scrolling stops at the bottom. This listener never sets loading
	// itself.
	if (!listView.loading && listView.atBottom && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
		//滑动到底部,加载下一页
		if (listView.pageListener != null && listView.loadOnScroll) {
			listView.pageListener.onLoadMore();
		}
	}
}

@Override
public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	// Bottom only when the last item is visible, e.g. first 12 plus visible 8 reaches total 20.
	if (!listView.loading && totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
		listView.atBottom = true;
	} else {
		listView.atBottom = false;
	}
}
}
