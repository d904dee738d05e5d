/*
 * Paged list screen of the user's live prizes for one prize type. newInstance stores the type in
 * the arguments under "type", onActivityCreated reads it back and starts the first request, and
 * initViews attaches a LivePrizeAdapter. Each requestData runs the base class step and then
 * requestList. requestList passes the type and the base class page number to ApiService, with a
 * LivePrizeCallback that feeds the results back.
 */
package com.belvenix.fragment.hudong;

import android.os.Bundle;
import android.text.TextUtils;

import com.belvenix.api.ApiService;
import com.belvenix.base.BaseListFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.MyLivePrizeResponse;

public class LivePrizeFragment extends BaseListFragment<MyLivePrizeResponse.DataBean> {
    private String prizeType;

    public static LivePrizeFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        LivePrizeFragment fragment = new LivePrizeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This relies on the bundle set in newInstance, because getArguments() returns null when
        // no arguments were set.
        prizeType = getArguments().getString("type");
        requestData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new LivePrizeAdapter(this, getActivity(), R.layout.liveshake_prize_list_item);
        refreshAdapter();
    }

    @Override
    public void requestData() {
        super.requestData();
        requestList();
    }

    /**
     * Sends the request. An empty or null type sends nothing, and a
     * non-numeric one throws NumberFormatException.
     */
    public void requestList() {
        if (!TextUtils.isEmpty(prizeType))
            ApiService.getMyLivePrizes(getActivity(), Integer.parseInt(prizeType), page, new LivePrizeCallback(this, MyLivePrizeResponse.class));
    }
}
