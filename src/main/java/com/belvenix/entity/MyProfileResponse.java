/*
 * Profile fields under data, all read as strings, including the coded sex value and the identity
 * number.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

/**
 * 个人资料。
 */
public class MyProfileResponse extends BaseResponse {

    public MyProfileData data;

    public static class MyProfileData {
        //"1" 男，"2" 女
        public String sex;
        //身份证号
        public String identityid;
        public String nickname;
        public String realname;
        public String education;
    }
}
