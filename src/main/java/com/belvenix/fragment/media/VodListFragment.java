/*
 * Shows one video category as a paged list. newInstance stores the category id and title in the
 * arguments, and onActivityCreated reads them back and requests the first page. Each request sends
 * the id and the current page, with a callback that fills the list. Row taps go to a listener that
 * plays videos from the tapped one onward.
 */
package com.belvenix.fragment.media;

import android.os.Bundle;

import com.belvenix.api.ApiService;
import com.belvenix.base.BaseListFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.VodListResponse;
import com.liuguangqiang.framework.utils.ToastUtils;

public class VodListFragment extends BaseListFragment<VodListResponse.VodData>{

    String fid;
    String title;

    public static VodListFragment newInstance(String fid,String title){
        final VodListFragment fragment = new VodListFragment();
        final Bundle args = new Bundle();
        args.putString("fid",fid);
        args.putString("title",title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // The arguments exist only when the fragment was built by newInstance. fid is read before
        // requestData because the request depends on it.
        fid = args.getString("fid");
        title = args.getString("title");
        requestData();
    }

    @Override
    public void initViews(){
        super.initViews();
        adapter = new VodListAdapter(this,getActivity(), R.layout.item_vod);
        refreshAdapter();
        // The listener reads items, fid and title from this fragment when a row is tapped, so it
        // always uses the current list.
        listView.setOnItemClickListener(new VodListItemClickListener(this));
    }

    @Override
    public void requestData(){
        super.requestData();
        requestVodList();
    }

    private void requestVodList() {
        // Without fid, only a toast is shown and no request is sent, so no callback runs for this
        // call.
        if(fid == null){
            ToastUtils.show(getActivity(),"fid 不能为空！");
            return;
        }
        ApiService.getVodList(getActivity(),fid,page,new VodListCallback(this,VodListResponse.class));
    }


}
