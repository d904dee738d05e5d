/*
 * Redeemable items of a category. Stock and credit are numeric strings, and isok is a string flag.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 兑奖区兑换品列表。
 */
public class CouponListResponse extends BaseResponse {

    public List<DataEntity> data;

    public static class DataEntity {
        public String id;
        public String imgurl;
        public String name;
        //库存
        public String stock;
        //所需积分
        public String credit;
        //"0" 为已结束
        public String isok;
    }
}
