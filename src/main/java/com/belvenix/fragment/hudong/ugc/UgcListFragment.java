/*
 * Shows the general post list. The first page is requested once the view is created. Each request
 * sends the fragment's current page to ApiService with a new UgcListCallback that feeds the
 * results back.
 */
package com.belvenix.fragment.hudong.ugc;

import android.os.Bundle;
import android.view.View;

import com.belvenix.api.ApiService;
import com.belvenix.base.BaseListFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.UGCListResponse;

public class UgcListFragment extends BaseListFragment<UGCListResponse.DataBean> {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Rows use the item_news layout. The adapter has to be assigned before refreshAdapter
        // runs.
        adapter = new UgcListAdapter(this, getActivity(), R.layout.item_news);
        refreshAdapter();
    }

    @Override
    public void requestData() {
        super.requestData();
        requestList();
    }
    public void requestList(){
        ApiService.getUgcList(getActivity(), page, new UgcListCallback(this, UGCListResponse.class));
    }

}
