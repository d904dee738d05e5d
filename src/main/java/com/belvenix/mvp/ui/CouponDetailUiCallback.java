/*
 * View requests for a coupon's details or its exchange, both keyed by coupon id.
 */
package com.belvenix.mvp.ui;

/**
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface CouponDetailUiCallback {


    void getCouPonDetail(String couponId);

    void getExchangeCoupon(String couponId);

}
