package com.belvenix.mvp.ui;

import com.belvenix.entity.CouponHeaderResponse;
import com.belvenix.entity.CouponListResponse;
import com.liuguangqiang.android.mvp.BaseUi;

import java.util.List;

/**
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface CouPonUi extends BaseUi<CouPonUiCallback> {


    /**
     * The page number is passed with the list, alongside the coupon entries.
     */
    void showCouPonList(List<CouponListResponse.DataEntity> data, int page);

    /**
     * Gets the same keyword and page as getSearchList takes.
     */
    void showSearchList(String keyword, int page);

    void showHeader(List<CouponHeaderResponse.DataEntity> data);

}
