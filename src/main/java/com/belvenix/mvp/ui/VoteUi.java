package com.belvenix.mvp.ui;

import com.belvenix.entity.VoteResponse;
import com.liuguangqiang.android.mvp.BaseUi;

import java.util.List;

/**
 * VoteFragment Ui接口
 *
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface VoteUi extends BaseUi<VoteUiCallback> {



    /**
     * 显示投票列表
     *
     * @param result    投票列表
     * @param totalPage 总页数
     */
    void showVoteList(List<VoteResponse.DataEntity> result,int totalPage);
}
