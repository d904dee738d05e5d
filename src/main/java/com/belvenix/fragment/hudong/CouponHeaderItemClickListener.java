/*
 * Handles a tap on a cell in CouponFragment's header grid by opening the coupon type list for that
 * category.
 */
package com.belvenix.fragment.hudong;

import android.view.View;
import android.widget.AdapterView;

import com.belvenix.util.ActivityLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CouponHeaderItemClickListener implements AdapterView.OnItemClickListener {

	final CouponFragment fragment;

	CouponHeaderItemClickListener(CouponFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// The position indexes headerAdapter directly. The cid, "0" and category name sent here
		// are the same as those sent by CouponHeaderClickListener.
		ActivityLauncher.toCouponTypeList(fragment.getActivity(),
				fragment.headerAdapter.getItem(position).cid,"0",fragment.headerAdapter.getItem(position).category_name);
		NBSEventTraceEngine.onItemClickExit();
	}
}
