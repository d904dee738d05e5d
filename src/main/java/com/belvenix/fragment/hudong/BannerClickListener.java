/*
 * Opens a browser screen for the banner entry the user taps. It finds the entry by looking up the
 * tapped position in the list given at construction, and passes that entry's title, image and
 * link.
 */
package com.belvenix.fragment.hudong;

import com.belvenix.entity.HudongResponse;
import com.belvenix.util.ActivityLauncher;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.List;

class BannerClickListener implements BaseBanner.OnItemClickL {
  final HudongFragment fragment;
  final List items;

  BannerClickListener(HudongFragment fragment, List items) {
    this.fragment = fragment;
    this.items = items;
  }

  @Override
  public void onItemClick(int position) {
    // The list is raw, so this cast assumes every element is a HudongResponse.DataEntity. A null
    // entry is skipped below and opens nothing.
    HudongResponse.DataEntity entity = (HudongResponse.DataEntity) items.get(position);
    if (entity != null) {
      ActivityLauncher.openBrowser(fragment.getActivity(), entity.title, entity.img, entity.link_content);
    }
  }
}
