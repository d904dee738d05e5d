/*
 * Public report list in data, each entry with a photo, a title and a publish time string.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 报料列表。
 */
public class UGCListResponse extends BaseResponse {

    public List<DataBean> data;

    public static class DataBean {
        public String photo;
        public String title;
        public String publishtime;
    }
}
