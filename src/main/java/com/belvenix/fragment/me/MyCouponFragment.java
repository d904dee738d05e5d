/*
 * Shows the user's coupons as a paged list. The base list fragment supplies the list view and the
 * page number, and initViews installs the coupon adapter. Each requestData call fetches the
 * current page, and a callback hands the result back to this fragment.
 */
package com.belvenix.fragment.me;

import android.os.Bundle;

import com.belvenix.api.ApiService;
import com.belvenix.base.BaseListFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.MyCouponListResponse;

public class MyCouponFragment extends BaseListFragment<MyCouponListResponse.MyCouponData>{
    
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The first page is requested only once the activity exists, because the request is
            // given getActivity().
            requestData();
        }
    
        @Override
        protected void initViews(){
            super.initViews();
            adapter = new MyCouponAdapter(this,getActivity(), R.layout.item_my_coupon);
            listView.setDivider(getResources().getDrawable(R.color.main_second_bg_color));
            // setDividerHeight takes pixels, so the 20 pixel gap between coupon cards looks
            // smaller on denser screens.
            listView.setDividerHeight(20);
            refreshAdapter();
        }
    
        @Override
        public void requestData(){
            // The base call runs before the request is sent, so any page state it sets is in place
            // when page is read.
            super.requestData();
            requestCoupons();
        }
    
        /**
         * Sends the coupon request for the current page.
         */
        private void requestCoupons() {
            ApiService.getMyCoupons(getActivity(),page,new MyCouponCallback(this,MyCouponListResponse.class));
        }
    
}
