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
     * Count is passed with the list, alongside the coupon entries.
     */
    void showCouPonList(List<CouponListResponse.DataEntity> data, int Count);

    /**
     * Gets the same title and page as getSearchList takes.
     */
    void showSearchList(String title, int page);

    void showHeader(List<CouponHeaderResponse.DataEntity> data);

}
