// Stand-in for FlycoBanner (not served by any registry): an
// image slider that scrolls on by itself and reports taps on its items.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager with one page per item of {@link #list}; a subclass makes each page's view in
 * {@link #onCreateItemView(int)}. The height is the android:layout_height given in the layout
 * (kept even where a parent such as a ListView header drops the layout params).
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    /**
     * Fixed at five seconds in this stub, while FlycoBanner's BaseBanner lets the delay and period
     * be set through setDelay and setPeriod.
     */
    private static final long SCROLL_PERIOD = 5000;

    protected List<E> list = new ArrayList<>();
    private final ViewPager viewPager;
    private final int fixedHeight;
    private boolean autoScroll = true;
    private OnItemClickL onItemClickL;

    private final Runnable scrollNext = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % list.size());
            postDelayed(this, SCROLL_PERIOD);
        }
    };

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_height});
        fixedHeight = a.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        a.recycle();
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new BannerAdapter());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The page view of list item position. */
    protected abstract View onCreateItemView(int position);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fixedHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    /** Sets the items shown. */
    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        this.list = list;
        viewPager.getAdapter().notifyDataSetChanged();
        return (T) this;
    }

    /** Shows the first item and starts scrolling on. */
    public void startScroll() {
        viewPager.setCurrentItem(0, false);
        goOnScroll();
    }

    /** Turns the scrolling on by itself on or off. */
    public void setAutoScrollEnable(boolean autoScroll) {
        this.autoScroll = autoScroll;
        if (!autoScroll) {
            pauseScroll();
        }
    }

    /** Goes on scrolling (with auto-scroll on and more than one item). */
    public void goOnScroll() {
        pauseScroll();
        if (autoScroll && list.size() > 1) {
            postDelayed(scrollNext, SCROLL_PERIOD);
        }
    }

    /** Pauses the scrolling. */
    public void pauseScroll() {
        removeCallbacks(scrollNext);
    }

    /** The inner ViewPager. */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Told the list position of a tapped item. */
    public interface OnItemClickL {
        void onItemClick(int position);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View item = onCreateItemView(position);
            item.setOnClickListener(v -> {
                if (onItemClickL != null) {
                    onItemClickL.onItemClick(position);
                }
            });
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
