/*
 * Registration reply nested two levels deep as data.userinfo. getRegisterUserInfo returns that
 * object, or null when the reply lacks it.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

/**
 * 注册结果，带回用于登录的用户名和密码。
 */
public class RegisterResponse extends BaseResponse {

    public RegisterData data;

    public static class RegisterData {
        public RegisterUserInfo userinfo;

        public RegisterUserInfo getRegisterUserInfo() {
            return userinfo;
        }

        public static class RegisterUserInfo {
            public String username;
            public String password;
        }
    }
}
