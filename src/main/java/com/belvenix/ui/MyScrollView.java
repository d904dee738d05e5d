/*
 * ScrollView that hands each new vertical scroll offset to an optional listener and never scrolls
 * by itself to bring a child rectangle on screen.
 */
package com.belvenix.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	private ScrollListener scrollListener;
	public interface ScrollListener {
		void onScrolled(int scrollY);
	}

	public void setOnScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public MyScrollView(Context context) {
		this(context, null);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			// t is the new top scroll offset in pixels; with no listener set, the change goes
			// unreported.
			scrollListener.onScrolled(t);
		}
	}

	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		// Returning 0 cancels the automatic scroll ScrollView would make when a child requests
		// focus or a rectangle.
		return 0;
	}
}
