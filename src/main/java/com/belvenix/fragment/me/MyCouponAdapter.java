/*
 * Fills each coupon row with its title, expiry date, code, status text and cover image. It then
 * colours the status and attaches a QR listener that holds that row's coupon.
 */
package com.belvenix.fragment.me;

import android.content.Context;
import android.widget.TextView;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.MyCouponListResponse;
import com.liuguangqiang.framework.utils.TimeUtils;

class MyCouponAdapter extends SingleLayoutAdapter<MyCouponListResponse.MyCouponData>{
    final MyCouponFragment fragment;

    MyCouponAdapter(MyCouponFragment fragment, Context context, int layoutTemp) {
        super(context, layoutTemp);
        this.fragment = fragment;
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, final MyCouponListResponse.MyCouponData data) {
        // Appending "000" multiplies end_time by 1000 as text, so "1500000000" becomes
        // "1500000000000". The result is then formatted with a year-month-day pattern.
        String validDate = TimeUtils.convertByFormatter(data.end_time+"000","yyyy年MM月dd日");
        holder.setText(R.id.tv_coupon_title,data.name)
                .setText(R.id.tv_coupon_valid_date,validDate)
                .setText(R.id.tv_coupon_code,data.code)
                .setText(R.id.tv_coupon_status,data.status)
                .setImageUrl(R.id.iv_cover,data.imgurl);
        TextView tvCouponStatus = holder.getView(R.id.tv_coupon_status);
        // Only the one status string compared here gets the orange colour. Every other status,
        // null included, gets the grey one.
        if("未使用".equals(data.status)){
            tvCouponStatus.setTextColor(fragment.getResources().getColor(R.color.orange_color));
        }else{
            tvCouponStatus.setTextColor(fragment.getResources().getColor(R.color.gray_middle));
        }
        // A new listener is attached on every bind, so a tap opens the QR code of the coupon this
        // row shows now.
        holder.getView(R.id.iv_qr_code).setOnClickListener(new CouponQrClickListener(this, data));

    }
}
