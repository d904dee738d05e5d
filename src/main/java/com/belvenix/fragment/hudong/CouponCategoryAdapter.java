/*
 * Binds each entry of CouponCategoryFragment's category or search list to the item layout. The row
 * shows the same fields as CouponAdapter: picture, name, stock and credit. An end marker appears
 * only for entries whose isok is exactly "0".
 */
package com.belvenix.fragment.hudong;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.CouponListResponse;

class CouponCategoryAdapter extends
		SingleLayoutAdapter<CouponListResponse.DataEntity> {

	final CouponCategoryFragment fragment;

	CouponCategoryAdapter(CouponCategoryFragment fragment, Context context,
			int layoutResId) {
		super(context, layoutResId);
		this.fragment = fragment;
	}

	@Override
	protected void bindViewHolder(ViewHolder holder,
			CouponListResponse.DataEntity item) {
		holder.setImageUrl(R.id.imageViewpic, item.imgurl)
				.setText(R.id.textViewName, item.name)
				.setText(R.id.textViewStock, item.stock)
				.setText(R.id.textViewScore, item.credit);
		// The marker is set in both branches, so its visibility always follows the current item. A
		// null isok falls to the hidden case.
		if ("0".equals(item.isok)) {
			holder.setVisible(R.id.imageViewEnd, true);
		} else {
			holder.setVisible(R.id.imageViewEnd, false);
		}

	}
}
