/*
 * View requests for a page of votes, and for clicks on a vote item or on its button.
 */
package com.belvenix.mvp.ui;

import com.belvenix.entity.VoteResponse;

/**
 * VoteFragment的Ui回调接口
 *
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface VoteUiCallback {


    /**
     * 获取投票列表
     */
    void getVoteList(int page);

    void onVoteItemClick(VoteResponse.DataEntity data);
    void onButtonClick(VoteResponse.DataEntity data);

}
