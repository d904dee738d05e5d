/*
 * Handles a tap on a header category icon by opening the coupon type list for the bound entity.
 */
package com.belvenix.fragment.hudong;

import android.view.View;

import com.belvenix.entity.CouponHeaderResponse;
import com.belvenix.util.ActivityLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CouponHeaderClickListener implements View.OnClickListener {

	final CouponHeaderAdapter adapter;
	final CouponHeaderResponse.DataEntity entity;

	CouponHeaderClickListener(CouponHeaderAdapter adapter, CouponHeaderResponse.DataEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// Passes the category cid, a type of "0" and the category name as the title. The activity
		// is reached through the adapter's fragment.
		ActivityLauncher.toCouponTypeList(adapter.fragment.getActivity(), entity.cid,"0",entity.category_name);
		NBSEventTraceEngine.onClickEventExit();
	}
}
