/*
 * The user's redeemed coupons in data. Each carries a code, a status text, an image, a QR code
 * address and an expiry in seconds, as a string.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 我的兑换券列表。
 */
public class MyCouponListResponse extends BaseResponse {

    public List<MyCouponData> data;

    public static class MyCouponData {
        public String name;
        //券码
        public String code;
        //"未使用" 等
        public String status;
        public String imgurl;
        //二维码地址
        public String codeurl;
        //有效期，秒
        public String end_time;
    }
}
