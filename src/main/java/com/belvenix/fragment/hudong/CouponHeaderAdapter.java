/*
 * Binds each header category of CouponFragment to a grid cell with its name and logo. The logo
 * itself is also made clickable.
 */
package com.belvenix.fragment.hudong;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.CouponHeaderResponse;

class CouponHeaderAdapter extends
		SingleLayoutAdapter<CouponHeaderResponse.DataEntity> {

	final CouponFragment fragment;

	CouponHeaderAdapter(CouponFragment fragment, Context context,
			int layoutResId) {
		super(context, layoutResId);
		this.fragment = fragment;
	}

	@Override
	protected void bindViewHolder(ViewHolder holder,
			CouponHeaderResponse.DataEntity item) {
		holder.setText(R.id.textTitle, item.category_name).setImageUrl(
				R.id.imageViewIcon, item.category_logo);
		// A new listener holding this item is created on every bind, so tapping the icon opens
		// this item's category. It uses the same arguments as the grid's own item click listener.
		holder.setOnClickListener(R.id.imageViewIcon,
				new CouponHeaderClickListener(this, item));
	}
}
