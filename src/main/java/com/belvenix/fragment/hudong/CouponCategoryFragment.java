/*
 * Lists coupons either for one category or for a keyword search, chosen by the type argument.
 * newInstance stores cid, type, title and keyword in the arguments bundle. onActivityCreated
 * copies them into the fields before calling requestData, because both request methods test those
 * fields. requestData then sends the current page to ApiService, with a callback that feeds rows
 * back into this fragment.
 */
package com.belvenix.fragment.hudong;

import android.os.Bundle;
import android.text.TextUtils;

import com.belvenix.api.ApiService;
import com.belvenix.base.BaseListFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.CouponListResponse;
import com.belvenix.util.LogUtils;
import com.liuguangqiang.framework.utils.Logs;

public class CouponCategoryFragment extends BaseListFragment<CouponListResponse.DataEntity> {

	public String cid;
	public String type;
	public String title;
	public String keyword;

	public static CouponCategoryFragment newInstance(String cid, String type,String title, String keyword) {
		CouponCategoryFragment fragment = new CouponCategoryFragment();
		Bundle bundle = new Bundle();
		bundle.putString("cid", cid);
		bundle.putString("type", type);
		bundle.putString("keyword", keyword);
		bundle.putString("title", title);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The arguments bundle must come from newInstance. Each field is null when its key is
		// absent.
		cid = getArguments().getString("cid");
		type = getArguments().getString("type");
		keyword = getArguments().getString("keyword");
		title = getArguments().getString("title");
		Logs.i(LogUtils.getMethodInfo() + "cid:" + cid + "type:" + type + "title:" + title);
		requestData();
	}

	@Override
	protected void initViews() {
		super.initViews();
		// The adapter is assigned before refreshAdapter is called. The click listener reads the
		// fragment's items list.
		adapter = new CouponCategoryAdapter(this, getActivity(),
				R.layout.item_coupon);
		refreshAdapter();
		listView.setOnItemClickListener(new CouponCategoryItemClickListener(this));
	}

	@Override
	public void requestData() {
		super.requestData();
		// A null or empty type sends no request at all and is only logged. A non-empty type must
		// be an integer string, because it is parsed.
		if (TextUtils.isEmpty(type)) {
			Logs.i(LogUtils.getMethodInfo() + "type:" + type);
		} else {
			// type 1 searches by keyword, any other type lists a category
			if (Integer.parseInt(type)==1) {
				requestSearchList();
			} else {
				requestCategoryList();
			}
		}
	}

	public void requestCategoryList() {
		// Both cid and title must be non-empty, or no request is made. type is parsed again here
		// and sent as a number, so "2" is sent as 2.
		if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(title)) {
			ApiService.getCouponList(getActivity(), cid, Integer.parseInt(type), page,
					title, new CouponCategoryCallback(this,CouponListResponse.class));
		}
	}

	public void requestSearchList() {
		// A search needs a non-empty keyword. Its replies go to SearchResultCallback, not
		// CouponCategoryCallback.
		if (!TextUtils.isEmpty(keyword)) {
			ApiService.getCouponsPage(getActivity(), keyword, page,
					new SearchResultCallback(this,CouponListResponse.class));
		}
	}
}
