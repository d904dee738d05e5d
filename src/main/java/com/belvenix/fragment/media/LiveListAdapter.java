/*
 * Binds one live channel to a media grid cell. It sets the title text and loads the thumbnail from
 * its URL. MediaFragment creates it with the item_media layout, which the video category grid also
 * uses.
 */
package com.belvenix.fragment.media;

import android.content.Context;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.entity.LiveListResponse;

class LiveListAdapter extends SingleLayoutAdapter<LiveListResponse.LiveData> {
      final MediaFragment fragment;

      LiveListAdapter(MediaFragment fragment, Context context, int layoutTemp) {
        super(context, layoutTemp);
        this.fragment = fragment;
      }

      @Override
      protected void bindViewHolder(ViewHolder holder, LiveListResponse.LiveData data) {
        holder.setText(R.id.item_tv_title, data.title)
                .setImageUrl(R.id.item_iv_icon, data.thumburl);
      }
}
