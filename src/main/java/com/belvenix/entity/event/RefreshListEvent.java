/*
 * Event carrying a free message string along with the refresh request.
 */
package com.belvenix.entity.event;

/**
 * 兑换后刷新兑换品列表。
 */
public class RefreshListEvent {

    public String msg;

    public RefreshListEvent(String msg) {
        this.msg = msg;
    }
}
