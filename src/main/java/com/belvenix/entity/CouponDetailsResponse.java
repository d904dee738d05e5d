/*
 * Details of one redeemable item under data. Numeric values such as credit, stock, price and the
 * stop time in seconds all arrive as strings that need parsing.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

/**
 * 兑换品详情。
 */
public class CouponDetailsResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public String imgurl;
        public String name;
        public String description;
        //所需积分
        public String credit;
        //库存
        public String has_count;
        public String price;
        //截止时间，秒
        public String stop_time;
        //更多详情页地址
        public String moreurl;
    }
}
