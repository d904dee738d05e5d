package com.belvenix.mvp.ui;

import com.belvenix.entity.NewsResponse;

/**
 * MovieFragment的Ui回调接口
 *
 * 所有Ui的回调接口都应该是普通接口,不继承任何类。
 */
public interface MovieUiCallback {

    /**
     * Item点击
     *
     * @param data 点击的条目
     */
    void onItemClick(NewsResponse data);

    /**
     * 获取列表
     *
     * @param page 页码
     * @param id   id
     */
    void getMovies(int page, String id);

}
