package com.belvenix.mvp.ui;

import com.belvenix.entity.LiveListResponse;
import com.belvenix.entity.VodCategoryResponse;
import com.liuguangqiang.android.mvp.BaseUi;

import java.util.List;

/**
 * MediaFragment Ui接口
 *
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface MediaUi extends BaseUi<MediaUiCallback> {

    /**
     * 请求完成
     */
    void requestFinish();

    /**
     * 显示视频点播分类
     *
     * @param result 视频点播分类列表
     */
    void showVodCategory(List<VodCategoryResponse.VodCategoryData> result);

    /**
     * 显示直播列表
     *
     * @param result 直播列表
     */
    void showLiveList(List<LiveListResponse.LiveData> result);

}
