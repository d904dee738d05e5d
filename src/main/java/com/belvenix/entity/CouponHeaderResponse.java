/*
 * List of coupon categories in data, each with an id, a display name and a logo image.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 兑奖区兑换品分类。
 */
public class CouponHeaderResponse extends BaseResponse {

    public List<DataEntity> data;

    public static class DataEntity {
        //分类 id
        public String cid;
        public String category_name;
        public String category_logo;
    }
}
