/*
 * User profile under data, with token, avatar, credits and check-in flag all stored as strings.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

/**
 * 用户信息。User 以 JSON 保存在 "login" 配置中。
 */
public class UserResponse extends BaseResponse {

    public User data;

    public static class User {
        public String uid;
        public String token;
        public String nickname;
        public String avator;
        //积分
        public String credits;
        //今天是否已签到，"0" 为未签到
        public String issign;
    }
}
