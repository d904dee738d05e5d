/*
 * Coupon list presenter that connects CouPonUi to CouPonModel and ActivityLauncher. When the UI is
 * filled, it loads the category header list and the first coupon page. Later callbacks reload
 * headers, page through the list and search. Item clicks open the type list or the detail screen.
 * Every callback that calls the model first checks NetworkUtils.isAvailable, so while offline
 * those requests are dropped and the UI is not told.
 */
package com.belvenix.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.belvenix.app.MyApplication;
import com.belvenix.entity.CouponHeaderResponse;
import com.belvenix.entity.CouponListResponse;
import com.belvenix.mvp.model.CouPonModel;
import com.belvenix.mvp.ui.CouPonUi;
import com.belvenix.mvp.ui.CouPonUiCallback;
import com.belvenix.util.ActivityLauncher;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.NetworkUtils;

import javax.inject.Inject;

public class CouponPresenter extends Presenter<CouPonUi, CouPonUiCallback> {
    @Inject
    CouPonModel couPonModel;
    Activity mContext;

    public CouponPresenter(Activity context, CouPonUi ui) {
        super(ui);
        this.mContext = context;
        // Injects couPonModel, which populateUi and the data callbacks depend on.
        MyApplication.from().inject(this);
    }

    @Override
    protected void populateUi(CouPonUi ui) {
        if (NetworkUtils.isAvailable(mContext)) {
            couPonModel.getCouPonHeaderList(mContext, ui);
            // The list starts at page 1, so the first page the UI receives is page 1.
            // getCouponList later asks for the page number the UI passes in.
            couPonModel.getCouPonList(mContext, 1, ui);
        }
    }

    @Override
    protected CouPonUiCallback createUiCallback(final CouPonUi ui) {
        return new CouPonUiCallback() {
            @Override
            public void onHeaderItemClick(CouponHeaderResponse.DataEntity data) {
                // Opens the coupon list for the clicked category, passing its cid, the literal "0"
                // and the category name.
                ActivityLauncher.toCouponTypeList(mContext, data.cid, "0", data.category_name);
            }

            @Override
            public void onCouponItemClick(CouponListResponse.DataEntity entity) {
                ActivityLauncher.toCouponDetail(mContext, entity.id);
            }

            @Override
            public void getHeaderList() {
                if (NetworkUtils.isAvailable(mContext)) {
                    couPonModel.getCouPonHeaderList(mContext, ui);
                }
            }

            @Override
            public void getCouponList(int page) {
                if (NetworkUtils.isAvailable(mContext)) {
                    couPonModel.getCouPonList(mContext, page, ui);
                }
            }

            @Override
            public void getSearchList(String keyword, int page) {
                if (NetworkUtils.isAvailable(mContext)) {
                    // Keyword and page are passed unchanged. Whether an empty keyword is accepted
                    // depends on CouPonModel, since this callback does not check it.
                    couPonModel.getSearchList(mContext, keyword, page, ui);
                }
            }

            @Override
            public void onClick(String keyword) {
                // A search screen opens only when the network is up and the keyword is non-empty,
                // so blank searches are ignored. The literal "1" is passed through to the
                // launcher.
                if (NetworkUtils.isAvailable(mContext) && !TextUtils.isEmpty(keyword)) {
                    Logs.i("--onClick--Sam.Reed--" + keyword);
                    ActivityLauncher.searchCoupons(mContext, keyword, "1");
                }
            }
        };
    }

    @Override
    protected void onAttachedUi() {
        super.onAttachedUi();

    }
}
