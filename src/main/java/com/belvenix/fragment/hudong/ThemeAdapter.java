/*
 * Binds each theme entry to an item view by sizing its image to half the screen width, at a height
 * of 166/360 of that width, and loading the entry's image URL into it.
 */
package com.belvenix.fragment.hudong;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.basic.R;
import com.belvenix.config.AppConfig;
import com.belvenix.entity.HudongResponse;

class ThemeAdapter extends SingleLayoutAdapter<HudongResponse.ThemeEntity> {
  final HudongFragment fragment;

  ThemeAdapter(HudongFragment fragment, Context context, int layoutId) {
    super(context, layoutId);
    this.fragment = fragment;
  }

  @Override
  protected void bindViewHolder(ViewHolder holder, HudongResponse.ThemeEntity item) {
    // Worked example: with screenWidth 1080, w is 540 and h is 166*540/360 = 249; any fraction is
    // dropped by the int cast.
    int w = AppConfig.screenWidth / 2;
    int h = (int) (166*1f*w/360);
    ImageView imageView = (ImageView) holder.getView(R.id.iv_hudong_theme);
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    // FrameLayout.LayoutParams requires the image's parent in the item layout to be a FrameLayout.
    imageView.setLayoutParams(new FrameLayout.LayoutParams(w, h));
    holder.setImageUrl(R.id.iv_hudong_theme, item.img);
  }
}
