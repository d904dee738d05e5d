/*
 * View contract for coupon details: one method shows a coupon's details, and the other shows the
 * result of exchanging a coupon.
 */
package com.belvenix.mvp.ui;

import com.belvenix.entity.CouponDetailsResponse;
import com.belvenix.entity.ExchangeCouponResponse;
import com.liuguangqiang.android.mvp.BaseUi;

/**
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface CouponDetailUi extends BaseUi<CouponDetailUiCallback> {


    void showCouPonDetail(CouponDetailsResponse.DataBean data);

    void showExchangeCoupon(ExchangeCouponResponse.ExchangeCouponData data);
}
