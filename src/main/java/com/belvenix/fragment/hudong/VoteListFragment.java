/*
 * Lists votes page by page and opens a chosen vote in a browser. onActivityCreated starts the
 * first request, and requestData fetches the current page with a VoteListCallback.
 * VoteItemClickListener calls openVoteLink with the row's title and link.
 */
package com.belvenix.fragment.hudong;

import android.os.Bundle;

import com.belvenix.act.LoginActivity;
import com.belvenix.api.ApiService;
import com.belvenix.base.BaseListFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.VoteResponse;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.ApiUrlBuilder;
import com.belvenix.util.UserSession;

public class VoteListFragment extends BaseListFragment<VoteResponse.DataEntity> {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		requestData();
	}

	@Override
	protected void initViews() {
		super.initViews();
		adapter = new VoteListAdapter(this, getActivity(), R.layout.vote_list_item);
		refreshAdapter();
		listView.setOnItemClickListener(new VoteItemClickListener(this));
	}

	@Override
	public void requestData() {
		super.requestData();
		requestList();
	}

	public void requestList() {
		ApiService.getVote(getActivity(), page,
				new VoteListCallback(this, VoteResponse.class));// 请求投票列表
	}

	/**
	 * Go to vote Link.
	 */
	public void openVoteLink(String title, String url) {
		// A logged-out user goes to the login screen, and the link is not opened.
		if(UserSession.isLoggedIn()){
			String result = ApiUrlBuilder.buildVoteLinkRequest();
			if (result != null) {// 登录进入
				// When buildVoteLinkRequest returns a string, each "+" in it becomes "_cutv_"
				// before it is appended after "&" as the q parameter. With a null result, the url
				// opens unchanged.
				url += "&q=" + result.replace("+", "_cutv_");
			}
			ActivityLauncher.openBrowser(getActivity(), title, null, url);
		} else{
			ActivityLauncher.launch(getActivity(), LoginActivity.class);
		}
	}
}
