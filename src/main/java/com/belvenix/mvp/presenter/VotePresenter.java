/*
 * Loads and pages the vote list for VoteUi and opens vote links in a browser. The first load and
 * later page requests reach VoteModel only when NetworkUtils reports a connection; otherwise
 * nothing is requested.
 */
package com.belvenix.mvp.presenter;

import android.app.Activity;

import com.belvenix.app.MyApplication;
import com.belvenix.entity.VoteResponse;
import com.belvenix.mvp.model.VoteModel;
import com.belvenix.mvp.ui.VoteUi;
import com.belvenix.mvp.ui.VoteUiCallback;
import com.belvenix.util.ActivityLauncher;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.utils.NetworkUtils;

import javax.inject.Inject;

public class VotePresenter extends Presenter<VoteUi, VoteUiCallback> {

    Activity mContext;

    public VotePresenter(Activity activity, VoteUi ui) {
        super(ui);
        mContext = activity;
        MyApplication.from().inject(this);

    }

    @Inject
    VoteModel voteModel;

    /**
     * 请求初始数据
     *
     * @param ui Ui接口类
     */
    @Override
    protected void populateUi(VoteUi ui) {
        // When offline, populateUi returns without a request and without telling the view, so the
        // list stays as it was.
        if (NetworkUtils.isAvailable(mContext)) {
            // The first load always asks for page 1; later pages come through getVoteList(page).
            voteModel.getVoteList(mContext, 1, ui);

        }
    }

    /**
     * 回调处理
     *
     * @param ui Ui接口类
     */
    @Override
    protected VoteUiCallback createUiCallback(final VoteUi ui) {
        return new VoteUiCallback() {

            @Override
            public void getVoteList(int page) {
                if (NetworkUtils.isAvailable(mContext)) {
                    voteModel.getVoteList(mContext, page, ui);

                }
            }

            @Override
            public void onVoteItemClick(VoteResponse.DataEntity data) {
            }

            @Override
            public void onButtonClick(VoteResponse.DataEntity data) {
                // Opens the item's link_content in a browser titled with the item's title. A null
                // data throws a NullPointerException here.
                ActivityLauncher.openBrowser(mContext, data.title, null, data.link_content);
            }
        };
    }

}
