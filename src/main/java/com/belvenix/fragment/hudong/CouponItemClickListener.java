/*
 * Opens the coupon detail page for a tapped row of CouponFragment's list. The open happens between
 * the trace enter and exit calls.
 */
package com.belvenix.fragment.hudong;

import android.view.View;
import android.widget.AdapterView;

import com.belvenix.util.ActivityLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CouponItemClickListener implements AdapterView.OnItemClickListener {

	final CouponFragment fragment;

	CouponItemClickListener(CouponFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// List positions include the header grid, so the header count is subtracted. With one
		// header, position 1 maps to items index 0.
		ActivityLauncher.toCouponDetail(fragment.getActivity(),fragment.items.get(position-fragment.listView.getHeaderViewsCount()).id);
		NBSEventTraceEngine.onItemClickExit();
	}
}
