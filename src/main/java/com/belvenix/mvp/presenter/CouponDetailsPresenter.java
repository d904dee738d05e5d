/*
 * Coupon-detail presenter. Nothing loads when the UI is filled. The UI triggers work through
 * callbacks that forward a coupon id to CouPonModel, either to fetch the details or to exchange
 * the coupon.
 */
package com.belvenix.mvp.presenter;

import android.app.Activity;

import com.belvenix.app.MyApplication;
import com.belvenix.mvp.model.CouPonModel;
import com.belvenix.mvp.ui.CouponDetailUi;
import com.belvenix.mvp.ui.CouponDetailUiCallback;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.utils.NetworkUtils;

import javax.inject.Inject;

public class CouponDetailsPresenter extends Presenter<CouponDetailUi, CouponDetailUiCallback> {
    @Inject
    CouPonModel couPonModel;
    Activity mContext;

    public CouponDetailsPresenter(Activity context, CouponDetailUi ui) {
        super(ui);
        this.mContext = context;
        // Injects couPonModel, which both callbacks depend on.
        MyApplication.from().inject(this);
    }

    @Override
    protected void populateUi(CouponDetailUi ui) {

    }

    @Override
    protected CouponDetailUiCallback createUiCallback(final CouponDetailUi ui) {
        return new CouponDetailUiCallback() {
            @Override
            public void getCouPonDetail(String id) {
                // The detail request is skipped when there is no network, and the UI gets no
                // notice of it.
                if (NetworkUtils.isAvailable(mContext)) {
                    couPonModel.getCouponDetail(mContext, id, ui);
                }
            }

            @Override
            public void getExchangeCoupon(String id) {
                // Unlike the detail fetch, this call does not check the network before calling the
                // model.
                couPonModel.getExchangeCoupon(mContext, id, ui);
            }
        };
    }

}
