/*
 * Opens a QR code popup for one coupon when its QR icon is tapped. The adapter creates one
 * listener per bound row, so each listener keeps the coupon it was built with and reads its code
 * URL when the popup is made.
 */
package com.belvenix.fragment.me;

import android.view.Gravity;
import android.view.View;

import com.belvenix.basic.R;
import com.belvenix.entity.MyCouponListResponse;
import com.belvenix.ui.popup.QrCodePopup;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CouponQrClickListener implements View.OnClickListener {
    final MyCouponAdapter adapter;

    final MyCouponListResponse.MyCouponData couponData;

    CouponQrClickListener(MyCouponAdapter adapter, MyCouponListResponse.MyCouponData couponData) {
        this.adapter = adapter;
        this.couponData = couponData;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        QrCodePopup popup = new QrCodePopup(adapter.fragment.getActivity(),couponData.codeurl);
        // The title bar view only supplies the window to attach to; Gravity.CENTER with zero
        // offsets centres the popup in that window.
        popup.showAtLocation((View) adapter.fragment.getActivity().findViewById(R.id.titlebar), Gravity.CENTER,0,0);
        NBSEventTraceEngine.onClickEventExit();
    }
}
