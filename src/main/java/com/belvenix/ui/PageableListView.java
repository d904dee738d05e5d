/*
 * Extends ListView with paging state: a loading flag, a bottom flag, a switch for scroll paging
 * and a footer view that callers show or hide. Both constructors install a PageableScrollListener
 * built with this view. Callers bracket each page request with startLoading and finishLoading, and
 * call reset before reloading from the first page.
 */
package com.belvenix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belvenix.basic.R;

/**
 * A ListView that calls onScrollPage when scrolling stops with the last item visible, with a
 * footer shown while more pages may follow.
 */
public class PageableListView extends ListView {
OnScrollPageListener pageListener;

/**
 * Package-private, so code in com.belvenix.ui, such as the PageableScrollListener built with this
 * view, can read and set these flags directly.
 */
boolean loading = false;
// 是否加载到底部
boolean atBottom = false;
// 是否支持滚动分页
boolean loadOnScroll = true;
// 触摸滚动时是否继续加载图片
boolean resumeOnTouchScroll = false;
// 快速滑动时是否继续加载图片
boolean resumeOnFling = true;
// 总数
private int total = 0;
// 页尾视图
private View footerView;
// 是否显示footer
private boolean isShowFooter = true;

public PageableListView(Context context) {
	super(context);
	// Both constructors install the scroll listener. ListView keeps only one, so a later
	// setOnScrollListener call on this view replaces it.
	initScrollListener();
}

public PageableListView(Context context, AttributeSet attrs) {
	super(context, attrs);
	initScrollListener();
}

/**
 * Takes effect only if called before setAdapter, because the footer is added there.
 */
public void setIsShowFooter(boolean isShowFooter) {
	this.isShowFooter = isShowFooter;
}

public void setTotal(int total) {
	this.total = total;
}

public void setOnScrollPageListener(OnScrollPageListener pageListener) {
	this.pageListener = pageListener;
}

public View createFooter(Context context) {
	LayoutInflater inflater = LayoutInflater.from(context);
	// Inflated without a parent, so layout params on the root of the footer layout are not
	// applied.
	return inflater.inflate(R.layout.layout_pager_footer, null);
}

@Override
public void setAdapter(ListAdapter adapter) {
	// The footer is added before the adapter, and only once. Later calls reuse the same view.
	if (isShowFooter)
		addFooter();
	super.setAdapter(adapter);

}

// 加载页尾视图
private void addFooter() {
	if (footerView == null) {
		footerView = createFooter(getContext());
		addFooterView(footerView);
	}
}

public void setPageEnable(boolean enable) {
	loadOnScroll = enable;
}

/**
 * Adds the footer once; called before setAdapter it also makes the adapter take footers.
 */
public void showFooter() {
	if (getFooterViewsCount() == 0) {
		// Added with no data and not selectable, so tapping the footer does not act as an item
		// click.
		addFooterView(footerView, null, false);
	}
}

public void hideFooter() {
	// ListView.removeFooterView just returns false when the footer is not attached, so calling
	// this twice does no harm.
	removeFooterView(footerView);
}

public boolean isLoading() {
	return loading;
}

public void startLoading() {
	// isLoading lets callers skip a second page request while one runs. Every start must be
	// matched by finishLoading or reset.
	loading = true;
}

public void finishLoading() {
	loading = false;
}

/**
 * Drops a running page load's state, so a refresh from page 1 is not taken for it.
 */
public void reset() {
	loading = false;
	atBottom = false;
}

// 监听滚动事件
public void initScrollListener() {
	// Inflates a fresh footer and replaces any earlier footerView reference.
	footerView = createFooter(getContext());
	setOnScrollListener(new PageableScrollListener(this));
}

public interface OnScrollPageListener {
	void onScrollPage();
}
}
