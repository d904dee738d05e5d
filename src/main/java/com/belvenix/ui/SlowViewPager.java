/*
 * ViewPager whose private scroller is replaced through reflection with a FixedDurationScroller
 * that uses the pager's own interpolator. mScroller and sInterpolator are internal fields of the
 * support ViewPager. If either lookup or set fails, the exception is swallowed and the default
 * scroller stays. setCurrentItem(int) always switches pages without animation.
 */
package com.belvenix.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/*
* 让 ViewPager 切屏加再速度的方法,通过改变ViewPager的动画切换时间
* */
public class SlowViewPager extends ViewPager {
    private FixedDurationScroller scroller;

    public SlowViewPager(Context context) {
        super(context);
        replaceScroller();
    }

    public SlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        replaceScroller();
    }

    private void replaceScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);

            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            // sInterpolator is static, so get receives null as the instance.
            scroller = new FixedDurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {

        }
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
