/*
 * Shows each address entry in one row of a single-layout list. The row gets the name, the phone,
 * and the zone joined to the street; the owning address screen is kept as a reference.
 */
package com.belvenix.act;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.AddressResponse;

class AddressAdapter extends SingleLayoutAdapter<AddressResponse.AddressData> {
  final AddressActivity activity;
  AddressAdapter(AddressActivity activity, Context context, int itemLayoutId) {
    super(context, itemLayoutId);
    this.activity = activity;
  }

  @Override
  protected void bindViewHolder(ViewHolder viewHolder, AddressResponse.AddressData item) {
    // For a null item no setText runs, so the row's views keep whatever text they already held.
    if (item != null) {
      viewHolder.setText(R.id.textViewName, item.name)
          .setText(R.id.textViewPhone, item.phone)
          .setText(R.id.textViewZone, item.zone + item.street);
    }
  }
}
