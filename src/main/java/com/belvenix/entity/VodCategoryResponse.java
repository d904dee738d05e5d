/*
 * On-demand categories sit two levels deep, at data.program, each with an id, a name and a
 * thumbnail.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 点播分类。
 */
public class VodCategoryResponse extends BaseResponse {

    public Data data;

    public static class Data {
        public List<VodCategoryData> program;
    }

    public static class VodCategoryData {
        public String catid;
        public String catname;
        public String thumb;
    }
}
