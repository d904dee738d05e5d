/*
 * A Scroller fixed at 500 ms per scroll: both startScroll overloads drop any duration the caller
 * asks for.
 */
package com.belvenix.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 自定义ScrollDuration
 */
public class FixedDurationScroller extends Scroller {

    private final int duration=500;

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The parameter shadows the field, so this.duration is what selects 500 over the caller's
        // value.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
