/*
 * Login reply; data returns the mobile number and uid of the account.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

/**
 * 登录（密码登录、动态登录）结果。
 */
public class LoginResponse extends BaseResponse {

    public LoginData data;

    public static class LoginData {
        public String mobile;
        public String uid;
    }
}
