package com.belvenix.mvp.ui;

import com.belvenix.entity.NewsResponse;

/**
 * SearchActivity的Ui回调接口
 *
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface SearchUiCallback {

    /**
     * Item点击
     *
     * @param data 新闻条目
     */
    void onItemClick(NewsResponse.NewsData data);

    /**
     * 请求
     *
     * @param page    页码
     * @param keyWord 关键字
     */
    void searchNews(int page, String keyWord);

}
