/*
 * Fragment showing a grid of services that loads cached data first and then refreshes from the
 * network. initViews attaches the adapter and the pull-to-refresh listener, then starts the cache
 * load with the cache key; its callback fills the grid and, when finished, schedules refreshData
 * after refreshDelay. refreshData asks the API service for fresh data, whose callback fills the
 * grid again, saves the JSON under the same key and stops the refresh spinner. refreshDelay is the
 * state shared with the cache callback, written by handleResponse and read when the refresh is
 * scheduled.
 */
package com.belvenix.fragment.service;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.api.ApiService;
import com.belvenix.api.TaskRunner;
import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.SwipeRefreshStyle;
import com.belvenix.entity.ServiceResponse;
import com.liuguangqiang.framework.utils.PreferencesUtils;

public class ServiceFragment extends BaseFragment {

	@Bind(R.id.gv_service)
	GridView gv_service;

	@Bind(R.id.swipe_container)
	SwipeRefreshLayout mSwipeRefreshLayout;

	private SingleLayoutAdapter<ServiceResponse.ServiceData> adapter;

	private final String cacheKey = "cache_service";

	int refreshDelay = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_service;
	}

	@Override
	protected void initViews() {
		super.initViews();

		adapter = new ServiceAdapter(this, getActivity(), R.layout.item_service);
		gv_service.setAdapter(adapter);

		SwipeRefreshStyle.applyColorScheme(mSwipeRefreshLayout);
		mSwipeRefreshLayout.setOnRefreshListener(new ServiceRefreshListener(this));

		// Must come after the adapter is set, since the cache callback writes into the adapter.
		loadCachedData();
	}

	@OnItemClick(R.id.gv_service)
	void serviceItemClick(int position) {
		if (getActivity() != null) {
			ServiceResponse.ServiceData data = adapter.getItem(position);
			ActivityLauncher.openBrowser(getActivity(), data.name, data.img,
					data.link);
		}
	}

	void handleResponse(ServiceResponse result) {
		if (result != null && "ok".equals(result.status)) {
			adapter.clear();
			adapter.addItems(result.data);
			adapter.notifyDataSetChanged();
			// A good result delays the follow-up refresh by 1500 ms so cached items show first; a
			// null or non-ok result leaves no wait.
			refreshDelay = 1500;
		} else {
			refreshDelay = 0;
		}
	}

	/**
	 * 加载缓存数据
	 */
	public void loadCachedData() {
		if (getActivity() != null) {
			TaskRunner.execute(getActivity().getApplicationContext(), cacheKey,
					new ServiceDataCallback(this, ServiceResponse.class));
		}
	}

	/**
	 * 下拉刷新数据
	 */
	public void refreshData() {
		if (getActivity() != null) {
			ApiService.getPeopleService(getActivity(),
					new ServiceResponseCallback(this, ServiceResponse.class));
		}
	}

	void saveToCache(String value) {
		if (getActivity() == null) return;
		PreferencesUtils.putString(getActivity().getApplicationContext(),
				"com.belvenix.android.PRE", cacheKey, value);
	}

}
