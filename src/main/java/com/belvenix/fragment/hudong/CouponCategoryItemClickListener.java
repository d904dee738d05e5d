/*
 * Opens the coupon detail page for the tapped row of CouponCategoryFragment. It uses the id of the
 * item at the same position in the fragment's items list, and the open happens between the trace
 * enter and exit calls.
 */
package com.belvenix.fragment.hudong;

import android.view.View;
import android.widget.AdapterView;

import com.belvenix.util.ActivityLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CouponCategoryItemClickListener implements
		AdapterView.OnItemClickListener {

	final CouponCategoryFragment fragment;

	CouponCategoryItemClickListener(CouponCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// A position at or past the item count is ignored. For example, position 10 does nothing
		// when 10 items are loaded.
		if (position < fragment.items.size()) {
			ActivityLauncher.toCouponDetail(fragment.getActivity(),
					fragment.items.get(position).id);
		}
		NBSEventTraceEngine.onItemClickExit();
	}
}
