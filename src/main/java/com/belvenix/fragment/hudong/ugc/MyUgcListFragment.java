/*
 * Lists the user's own posts. The first request goes out once the activity is created. Each
 * request fetches the fragment's current page through ApiService with a fresh MyUgcListCallback.
 * Tapping a row opens that post's detail.
 */
package com.belvenix.fragment.hudong.ugc;

import android.os.Bundle;

import com.belvenix.api.ApiService;
import com.belvenix.base.BaseListFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.MyUGCListResponse;

public class MyUgcListFragment extends BaseListFragment<MyUGCListResponse.DataBean> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requestData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The adapter is created before refreshAdapter and before the click listener, which reads
        // rows back from fragment.adapter.
        adapter = new MyUgcListAdapter(this, getActivity(), R.layout.item_my_ugc_list);
        refreshAdapter();
        listView.setOnItemClickListener(new MyUgcListItemClickListener(this));
    }

    @Override
    public void requestData() {
        super.requestData();
        requestList();
    }

    public void requestList(){
        ApiService.getMyUgcList(getActivity(), page, new MyUgcListCallback(this, MyUGCListResponse.class));
    }
}
