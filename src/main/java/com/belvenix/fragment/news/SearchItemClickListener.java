/*
 * Passes the tapped search result to the fragment's SearchUiCallback, inside NBSEventTraceEngine
 * enter/exit calls.
 */
package com.belvenix.fragment.news;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchResultFragment fragment;

    SearchItemClickListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The position is used as an index into items without a header offset; out-of-range
        // positions are ignored.
        if (position >= 0 && position < fragment.items.size())
            fragment.callback.onItemClick(fragment.items.get(position));
        NBSEventTraceEngine.onItemClickExit();
    }
}
