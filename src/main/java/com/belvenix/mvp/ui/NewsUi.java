package com.belvenix.mvp.ui;

import com.belvenix.entity.NewsCategoryResponse;
import com.liuguangqiang.android.mvp.BaseUi;

import java.util.List;

/**
 * NewsFragment Ui接口
 *
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface NewsUi extends BaseUi<NewsUiCallback> {

    /**
     * 显示顶部tab列表
     *
     * @param result 新闻分类列表
     */
    void setTabLayout(List<NewsCategoryResponse.NewsCategoryData> result);

}
