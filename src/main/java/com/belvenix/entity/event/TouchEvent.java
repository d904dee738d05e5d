/*
 * Event carrying one flag that turns page swiping on or off.
 */
package com.belvenix.entity.event;

/**
 * 轮播图拖动时为 false（主界面不翻页），松开后为 true。
 */
public class TouchEvent {

    public boolean enable;

    public TouchEvent(boolean enable) {
        this.enable = enable;
    }
}
