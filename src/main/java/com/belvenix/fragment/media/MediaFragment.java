/*
 * Shows two grids, live channels and video categories, inside a pull-to-refresh layout.
 * createPresenter builds a MediaPresenter that is given this fragment as its UI, and setUiCallback
 * stores the callback that the refresh listener uses to ask for both lists. Results arrive through
 * showLiveList and showVodCategory, and each end of a request arrives through requestFinish.
 * Tapping a live channel starts audio or video playback, and tapping a category opens the video
 * list activity.
 */
package com.belvenix.fragment.media;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.belvenix.act.VodListActivity;
import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.SwipeRefreshStyle;
import com.belvenix.entity.LiveListResponse;
import com.belvenix.entity.VodCategoryResponse;
import com.belvenix.mvp.presenter.MediaPresenter;
import com.belvenix.mvp.ui.MediaUi;
import com.belvenix.mvp.ui.MediaUiCallback;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class MediaFragment extends BaseFragment implements MediaUi{

    @Bind(R.id.gv_live)
    NoScrollGridView gvLive;
    @Bind(R.id.gv_vod)
    NoScrollGridView gvVod;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The refresh listener calls this callback, so it must be set through setUiCallback before the
     * first pull.
     */
    MediaUiCallback uiCallback;
    /**
     * Counts finished requests in the current refresh round, one for each of the two lists.
     */
    private int finishedCount = 0;

    @Override
    public void setUiCallback(Object uiCallback) {
        setCallback((MediaUiCallback) uiCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media;
    }
                                                         
    @Override
    public Presenter createPresenter() {
        return new MediaPresenter(getActivity(),this);
    }

    public void setCallback(MediaUiCallback uiCallback){this.uiCallback = uiCallback;}

    private SingleLayoutAdapter<LiveListResponse.LiveData> liveAdapter;
    private SingleLayoutAdapter<VodCategoryResponse.VodCategoryData> vodAdapter;

    @Override
    protected void initViews(){
        super.initViews();
        liveAdapter = new LiveListAdapter(this,getActivity(),R.layout.item_media);
        vodAdapter = new VodCategoryAdapter(this,getActivity(),R.layout.item_media);
        gvLive.setAdapter(liveAdapter);
        gvVod.setAdapter(vodAdapter);
        SwipeRefreshStyle.applyColorScheme(mSwipeRefreshLayout);
        // A pull triggers both list requests, and requestFinish stops the spinner after both
        // report back.
        mSwipeRefreshLayout.setOnRefreshListener(new MediaRefreshListener(this));
    }

    @Override
    public void showLiveList(List<LiveListResponse.LiveData> liveLists) {
        // Each result replaces the grid's content rather than adding to it. The adapter is
        // notified so the grid redraws.
        liveAdapter.clear();
        liveAdapter.addItems(liveLists);
        liveAdapter.notifyDataSetChanged();
    }

    @Override
    public void showVodCategory(List<VodCategoryResponse.VodCategoryData> vodCategorys) {
        vodAdapter.clear();
        vodAdapter.addItems(vodCategorys);
        vodAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestFinish() {
        // For example, the live list finishes and the count becomes 1, so the spinner keeps
        // turning. The categories then finish, the count reaches 2 and is reset to 0, and the
        // spinner stops.
        finishedCount++;
        if(mSwipeRefreshLayout != null && finishedCount == 2) {
            finishedCount = 0;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @OnItemClick(R.id.gv_live)
    void onLiveItemClick(int position){
        // The item comes from the adapter, so position must fall inside the list shown in the live
        // grid.
        LiveListResponse.LiveData liveData = liveAdapter.getItem(position);
        // The players take a list of URLs, and a live channel gives a list with one entry.
        ArrayList<String> list = new ArrayList<String>();
        list.add(liveData.liveurl);
        // The type is compared ignoring case. Only "radio" goes to the audio player, and every
        // other type goes to the video player.
        if(liveData.type.equalsIgnoreCase("radio")){
            ActivityLauncher.playAudio(getActivity(), liveData.title, list);
        }else{
            ActivityLauncher.playVideo(getActivity(), 1, liveData.title, list);
        }
    }

    @OnItemClick(R.id.gv_vod)
    void onVodItemClick(int position){
        VodCategoryResponse.VodCategoryData vodData = vodAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // The category id and name go under the "fid" and "title" keys, the same key names
        // VodListFragment.newInstance writes.
        bundle.putString("fid",vodData.catid);
        bundle.putString("title",vodData.catname);
        ActivityLauncher.launchWithExtras(getActivity(), VodListActivity.class, bundle);
    }

}
