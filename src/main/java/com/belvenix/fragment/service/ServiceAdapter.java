/*
 * Grid adapter for service entries using one item layout per entry; each cell shows the entry's
 * name as its title and loads the entry's image URL into the cover view, with setText returning
 * the holder so the image call chains on the same cell.
 */
package com.belvenix.fragment.service;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.ServiceResponse;

class ServiceAdapter extends SingleLayoutAdapter<ServiceResponse.ServiceData> {
  final ServiceFragment fragment;

  ServiceAdapter(ServiceFragment serviceFragment, Context context, int layoutResId) {
    super(context, layoutResId);
    this.fragment = serviceFragment;
  }

  @Override
  protected void bindViewHolder(ViewHolder viewholder, ServiceResponse.ServiceData serviceData) {
    viewholder.setText(R.id.tv_title, serviceData.name).setImageUrl(R.id.iv_cover, serviceData.img);
  }
}
