/*
 * Plain pair of user id and token, with no behaviour.
 */
package com.belvenix.entity;

/**
 * 登录凭证，以 JSON 保存在 "login" 配置中。
 */
public class Auth {

    public String uid;

    public String token;
}
