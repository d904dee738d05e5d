/*
 * Opens the vote page for a tapped row of VoteListFragment by passing the row's title and
 * link_content to openVoteLink. The open happens between the trace enter and exit calls.
 */
package com.belvenix.fragment.hudong;

import android.view.View;
import android.widget.AdapterView;

import com.belvenix.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VoteItemClickListener implements AdapterView.OnItemClickListener {

	final VoteListFragment fragment;

	VoteItemClickListener(VoteListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// Positions past the loaded items are ignored. For example, position 5 does nothing when 5
		// items exist.
		if(position<fragment.items.size()){
			// A null item, title or link is logged instead of opened, so openVoteLink receives
			// both strings non-null.
			if(fragment.items.get(position)!=null && fragment.items.get(position).title!=null && fragment.items.get(position).link_content!=null){
				fragment.openVoteLink(fragment.items.get(position).title, fragment.items.get(position).link_content);
			}else{
				LogUtils.log(LogUtils.getTag(), ",data:" + String.valueOf(fragment.items.get(position)));
			}
		}NBSEventTraceEngine.onItemClickExit();
	}
}
