/*
 * Shows the main coupon screen: a grid of coupon categories placed as a list header above a paged
 * coupon list. initViews builds both adapters, attaches the grid as the header and requests the
 * categories. onViewCreated starts the first list page through requestData. CouponHeaderCallback
 * fills headerList and headerAdapter, CouponListCallback feeds rows through requestSuccess, and
 * the click listeners read those same fields. A RefreshListEvent, delivered on the main thread,
 * requests the list again.
 */
package com.belvenix.fragment.hudong;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.api.ApiService;
import com.belvenix.base.BaseListFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.CouponHeaderResponse;
import com.belvenix.entity.CouponListResponse;
import com.belvenix.entity.event.RefreshListEvent;
import com.liuguangqiang.framework.widget.NoScrollGridView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponFragment extends BaseListFragment<CouponListResponse.DataEntity> {

	/**
	 * Holds a copy of the last non-empty header reply. CouponHeaderCallback creates it on first
	 * use and refills it, and it stays null until then.
	 */
	List<CouponHeaderResponse.DataEntity> headerList;
	SingleLayoutAdapter<CouponHeaderResponse.DataEntity> headerAdapter;

	private NoScrollGridView headerGridView;
	private View headerView;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Receives RefreshListEvent after an exchange.
		registerEventBus();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		requestData();
	}

	@Override
	protected void initViews() {
		super.initViews();
		// header view
		headerView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_coupon_gridview, null);
		headerGridView = (NoScrollGridView) headerView.findViewById(R.id.gridview);
		headerAdapter = new CouponHeaderAdapter(this, getActivity(), R.layout.item_coupon_header);
		adapter = new CouponAdapter(this, getActivity(), R.layout.item_coupon);
		headerGridView.setAdapter(headerAdapter);
		headerGridView.setOnItemClickListener(new CouponHeaderItemClickListener(this));
		// The grid is given a full-width, full-height row layout so it can sit in the list as a
		// header.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.MATCH_PARENT);
		headerGridView.setLayoutParams(params);

		// The grid becomes the list's header, which shifts every list position by the header
		// count. CouponItemClickListener subtracts getHeaderViewsCount to make up for this.
		listView.addHeaderView(headerGridView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		// Categories are requested once, when the views are built, independently of the list page.
		requestHeaders();
	}

	@Override
	public void requestData() {
		super.requestData();
		// Each call asks for the current page with a new CouponListCallback.
		requestCouponList();
	}

	public void requestCouponList() {
		ApiService.getCouponsByType(getActivity(), page,
				new CouponListCallback(this, CouponListResponse.class)); // 当前页内容列表;
	}

	public void requestHeaders() {
		ApiService.getCouponHeaders(getActivity(),
				new CouponHeaderCallback(this, CouponHeaderResponse.class)); // 分类列表;
	}

	/**
	 * 积分兑奖刷新列表
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageRefreshList(RefreshListEvent event) {
		// An exchange refresh refetches only the coupon list; the header grid keeps its
		// categories.
		requestCouponList();
	}
}
