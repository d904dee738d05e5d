/*
 * Binds each vote entry of VoteListFragment to a row showing only its title. The link is used on
 * click, not here.
 */
package com.belvenix.fragment.hudong;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.VoteResponse;

class VoteListAdapter extends SingleLayoutAdapter<VoteResponse.DataEntity> {

	final VoteListFragment fragment;

	VoteListAdapter(VoteListFragment fragment, Context context, int layoutResId) {
		super(context, layoutResId);
		this.fragment = fragment;
	}

	@Override
	protected void bindViewHolder(ViewHolder holder, VoteResponse.DataEntity item) {
		holder.setText(R.id.textViewTitle, item.title);
	}
}
