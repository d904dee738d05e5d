/*
 * Loads one page of vote or survey entries through ApiService and sends the result to VoteUi.
 */
package com.belvenix.mvp.model;

import android.content.Context;

import com.belvenix.api.ApiService;
import com.belvenix.entity.VoteResponse;
import com.belvenix.mvp.ui.VoteUi;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.ToastUtils;

import javax.inject.Inject;

public class VoteModel {
    @Inject
    public VoteModel() {
    }

    /**
     * The page number goes to the API unchanged. The typed reply is handled by status: "ok" passes
     * the entries and info.num to the UI.
     */
    public void getVoteList(final Context context, int page, final VoteUi ui) {
        ApiService.getVote(context, page, new ModelResponseHandler<VoteResponse>(VoteResponse.class) {
            @Override
            public void onSuccess(VoteResponse response) {
                if (response != null && "ok".equals(response.status)) {
                    ui.showVoteList(response.data, response.info.num);
                } else if (response != null && "no".equals(response.status)) {
                    ToastUtils.show(context, response.message);
                }
            }

            @Override
            public void onSuccess(String responseString) {
                super.onSuccess(responseString);
                Logs.i("调查投票列表：" + responseString);
            }
        });
    }


}
