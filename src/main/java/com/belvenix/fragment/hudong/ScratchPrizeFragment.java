/*
 * List screen of the user's scratch prizes for one prize type. The type travels in the arguments
 * bundle under "type" and is read in onActivityCreated. Each requestData call then asks ApiService
 * for the whole list with a ScratchPrizeCallback, and no page number is sent.
 */
package com.belvenix.fragment.hudong;

import android.os.Bundle;

import com.belvenix.api.ApiService;
import com.belvenix.base.BaseListFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.MyScratchPrizeResponse;

public class ScratchPrizeFragment extends BaseListFragment<MyScratchPrizeResponse.PrizeData> {
    private String prizeType;

    public static ScratchPrizeFragment newInstance(String type) {
        ScratchPrizeFragment fragment = new ScratchPrizeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prizeType = getArguments().getString("type");
        requestData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new ScratchPrizeAdapter(this, getActivity(), R.layout.scratch_prize_list_item);
        refreshAdapter();
    }

    @Override
    public void requestData() {
        super.requestData();
        requestList();
    }

    public void requestList() {
        // prizeType must hold a decimal integer, because Integer.parseInt throws
        // NumberFormatException on null or non-numeric text.
        ApiService.getMyScratchPrizes(getActivity(), Integer.parseInt(prizeType), new ScratchPrizeCallback(this, MyScratchPrizeResponse.class));
    }
}
