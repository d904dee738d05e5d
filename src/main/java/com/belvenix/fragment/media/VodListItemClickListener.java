/*
 * Plays videos starting at the tapped row. It gathers video_info.v values from the fragment's
 * items, beginning at that position, and records a view for the tapped video. It then opens the
 * player with the category title.
 */
package com.belvenix.fragment.media;

import android.view.View;
import android.widget.AdapterView;

import com.belvenix.api.ApiService;
import com.belvenix.util.ActivityLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

class VodListItemClickListener implements AdapterView.OnItemClickListener {
  final VodListFragment fragment;

  VodListItemClickListener(VodListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(view, position, this);
    // A position past the last item is ignored: nothing is recorded or played.
    if (position < fragment.items.size()) {
      ArrayList<String> list = new ArrayList<String>();
      int count = 10;
      for (int i = position; i < fragment.items.size(); i++) {
        list.add(fragment.items.get(i).video_info.v);
        // The break comes after the add, once i - position reaches 11, so up to 12 URLs are
        // collected. Position 5 in a list of 30 takes items 5 to 16.
        if (i - position > count)
          break;
      }
      ApiService.recordViewCount(fragment.fid, fragment.items.get(position).tid);
      ActivityLauncher.playVideo(fragment.getActivity(), 2, fragment.title, list);
    }
    NBSEventTraceEngine.onItemClickExit();
  }
}
