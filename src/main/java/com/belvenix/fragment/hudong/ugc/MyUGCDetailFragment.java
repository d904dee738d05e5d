/*
 * Shows the details of one user-submitted post, identified by a tid that arrives through the
 * fragment arguments. The detail request goes out while the views are set up. showDetail fills the
 * text fields, the picture grid and the optional video block from a response. Tapping the video
 * block plays the stored video address under the stored title.
 */
package com.belvenix.fragment.hudong.ugc;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.api.ApiService;
import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.MyUgcDetailResponse;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.ImageLoaderHelper;
import com.liuguangqiang.framework.utils.StringUtils;
import com.liuguangqiang.framework.widget.NoScrollGridView;

import java.util.ArrayList;

public class MyUGCDetailFragment extends BaseFragment {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_dateline)
    TextView tv_dateline;
    @Bind(R.id.tv_record_count)
    TextView tv_record_count;
    @Bind(R.id.gv_my_ugc_pictrue)
    NoScrollGridView gv_my_ugc_pictrue;
    @Bind(R.id.layout_video)
    View layout_video;
    @Bind(R.id.iv_video_thumb)
    ImageView iv_video_thumb;

    /**
     * adapter fills the picture grid. videoAddr and title keep values from showDetail so that
     * videoClick can use them.
     */
    private SingleLayoutAdapter adapter;
    private String tid;
    private String videoAddr;
    private String title;

    /**
     * The tid is only stored in the arguments bundle and initViews reads it back, so the fragment
     * needs a tid argument to load anything.
     */
    public static MyUGCDetailFragment newInstance(String tid) {
        MyUGCDetailFragment fragment = new MyUGCDetailFragment();
        Bundle args = new Bundle();
        args.putString("tid", tid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_ugc_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // tid has to be read before loadDetail, which sends it with the request.
        tid = getArguments().getString("tid");
        adapter = new MyUgcImageAdapter(this, getActivity(), R.layout.item_my_ugc_detail_image);
        gv_my_ugc_pictrue.setAdapter(adapter);
        loadDetail();

    }

    /**
     * Nothing is shown when the post is missing. Each text field is set only when its value is
     * non-null, and the value is trimmed first; title keeps the trimmed title for the video
     * player.
     */
    void showDetail(MyUgcDetailResponse result) {
        if (result.getPost() != null) {
            if (result.getPost().getContent() != null) {
                tv_content.setText(result.getPost().getContent().trim());
            }
            if (result.getPost().getTitle() != null) {
                tv_title.setText(result.getPost().getTitle().trim());
                title = result.getPost().getTitle().trim();
            }
            if (result.getPost().getDateline() != null) {
                tv_dateline.setText(result.getPost().getDateline().trim());
            }
            tv_record_count.setText(String.format(getString(R.string.ugc_uploaded_record_count), result.getPost().getRecord()));
            // A non-empty video thumbnail decides whether the video block shows. Without one the
            // block is hidden and videoAddr is not updated.
            if (!StringUtils.isEmptyOrNull(result.getPost().getVideothumb())) {
                ImageLoaderHelper.displayImageWithHolder(result.getPost().getVideothumb(), iv_video_thumb);
                layout_video.setVisibility(View.VISIBLE);
                videoAddr = result.getPost().getVideoaddr();
            } else layout_video.setVisibility(View.GONE);
            if (result.getPost().getImage() != null) {
                adapter.addItems(result.getPost().getImage());
            }
        }
    }

    private void loadDetail() {
        // Sends the detail request for tid; the response goes to a MyUgcDetailCallback that holds
        // this fragment.
        ApiService.getUgcDetail(getActivity(), 1, tid, new MyUgcDetailCallback(this, MyUgcDetailResponse.class));
    }

    @OnClick(R.id.layout_video)
    void videoClick() {
        // The player takes a list, so the single video address is wrapped in one.
        ArrayList<String> videos = new ArrayList<>();
        videos.add(videoAddr);
        ActivityLauncher.playVideo(getActivity(), 3, title, videos);
    }
}
