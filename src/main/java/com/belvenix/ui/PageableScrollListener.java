package com.belvenix.ui;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.belvenix.util.ImageLoaderHelper;

class PageableScrollListener implements OnScrollListener {
final PageableListView listView;

PageableScrollListener(PageableListView listView) {
	this.listView = listView;
}

@Override
public void onScrollStateChanged(AbsListView view, int scrollState) {
	// Image loading resumes when scrolling stops, and during touch scroll or fling only where the
	// list allows it.
	switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			ImageLoaderHelper.resumeLoading();
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			if (listView.resumeOnTouchScroll) {
				ImageLoaderHelper.resumeLoading();
			}
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			if (listView.resumeOnFling) {
				ImageLoaderHelper.resumeLoading();
			}
			break;
		default:
			break;
	}

	// Loads more only when scrolling stops at the bottom while not loading. startLoading follows
	// onScrollPage so repeated stops do not request again.
	if (!listView.loading) {
		if (listView.atBottom && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			if (listView.pageListener != null) {
				if (listView.loadOnScroll) {
					listView.pageListener.onScrollPage();
					listView.startLoading();
				}
			}
		}
	}
}

@Override
public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	// Bottom is reached one item early: with 20 items, first plus visible reaching 19 already
	// counts.
	if (!listView.loading && totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount - 1)) {
		listView.atBottom = true;
	} else {
		listView.atBottom = false;
	}
}
}
