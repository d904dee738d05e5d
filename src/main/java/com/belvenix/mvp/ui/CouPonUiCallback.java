package com.belvenix.mvp.ui;

import com.belvenix.entity.CouponHeaderResponse;
import com.belvenix.entity.CouponListResponse;

/**
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface CouPonUiCallback {


    /**
     * The page number selects which coupon page to load.
     */
    void getCouponList(int page);

    void getSearchList(String keyword, int page);

    void getHeaderList();

    void onCouponItemClick(CouponListResponse.DataEntity data);

    void onHeaderItemClick(CouponHeaderResponse.DataEntity data);

    /**
     * Receives a keyword string, the same as the search calls take.
     */
    void onClick(String keyword);


}
