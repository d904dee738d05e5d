/*
 * Redemption reply whose data holds the remaining stock, as a string.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

/**
 * 兑换结果，带回剩余库存。
 */
public class ExchangeCouponResponse extends BaseResponse {

    public ExchangeCouponData data;

    public static class ExchangeCouponData {
        public String has_count;
    }
}
