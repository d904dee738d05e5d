/*
 * News categories in data, each a catid with its display name catname.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 新闻分类。
 */
public class NewsCategoryResponse extends BaseResponse {

    public List<NewsCategoryData> data;

    public static class NewsCategoryData {
        public String catid;
        public String catname;
    }
}
