/*
 * Event holding only the uid of the account that logged in.
 */
package com.belvenix.entity.event;

/**
 * 登录成功，带上用户 uid。
 */
public class LoginSuccessEvent {

    public String uid;

    public LoginSuccessEvent(String uid) {
        this.uid = uid;
    }
}
