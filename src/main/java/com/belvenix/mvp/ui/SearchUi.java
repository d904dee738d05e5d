package com.belvenix.mvp.ui;

import com.belvenix.entity.NewsResponse;
import com.liuguangqiang.android.mvp.BaseRequestUi;

/**
 * SearchActivity Ui接口
 *
 * 所有Ui的接口都应该继承BaseUi或他的子类。
 */
public interface SearchUi extends BaseRequestUi<NewsResponse.NewsData, SearchUiCallback> {

}
