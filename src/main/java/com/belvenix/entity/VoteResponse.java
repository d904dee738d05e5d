/*
 * Vote and survey entries in data, with info holding the total number of pages as an int.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 投票、调查列表。
 */
public class VoteResponse extends BaseResponse {

    public List<DataEntity> data;

    public Info info;

    public static class DataEntity {
        public String title;
        public String link_content;
    }

    public static class Info {
        //总页数
        public int num;
    }
}
