/*
 * Opens a tapped news row in the in-app browser, translating the ListView position to the adapter
 * position and wrapping the work in NBSEventTraceEngine enter/exit calls.
 */
package com.belvenix.fragment.news;

import android.view.View;
import android.widget.AdapterView;

import com.belvenix.entity.NewsResponse;
import com.belvenix.util.ActivityLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final NewsListFragment fragment;

    NewsItemClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int clickedPosition, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, clickedPosition, this);
        int position = clickedPosition;
        // The banner header occupies list position 0, so while it is present, tapping list
        // position 3 selects adapter item 2.
        if (fragment.listView.getHeaderViewsCount() > 0) {
            position--;
        }
        // Both branches call onItemClickExit, so each enter is paired with an exit.
        if (fragment.adapter != null && fragment.adapter.getItem(position) != null) {
            NewsResponse.NewsData item = fragment.adapter.getItem(position);
            if (item != null) {
                ActivityLauncher.openBrowserWithContent(fragment.getActivity(), fragment.title, item.title, item.img, item.link_content);
            }
            NBSEventTraceEngine.onItemClickExit();
        } else {
            NBSEventTraceEngine.onItemClickExit();
        }
    }
}
