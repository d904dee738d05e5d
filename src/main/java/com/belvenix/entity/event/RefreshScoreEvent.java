/*
 * Event holding a single message string for a credit refresh.
 */
package com.belvenix.entity.event;

/**
 * 积分有变化，刷新用户积分。
 */
public class RefreshScoreEvent {

    public String msg;

    public RefreshScoreEvent(String msg) {
        this.msg = msg;
    }
}
