/*
 * The user's own reports in data. tid identifies each report, and each entry also carries a title,
 * a date and the author's names.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 我的报料列表。
 */
public class MyUGCListResponse extends BaseResponse {

    public List<DataBean> data;

    public static class DataBean {
        //报料 id
        public String tid;
        public String title;
        public String dateline;
        public String nickname;
        public String username;
    }
}
