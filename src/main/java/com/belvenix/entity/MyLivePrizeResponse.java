/*
 * Prizes the user won from shaking, one entry per prize with its task, level, creation time,
 * delivery state and claim state, all kept as strings.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 我的现场摇、摇奖品奖品列表。
 */
public class MyLivePrizeResponse extends BaseResponse {

    public List<DataBean> data;

    public static class DataBean {
        public String img;
        public String task_name;
        public String level;
        public String prize_name;
        //发货状态
        public String delivery_status;
        public String create_time;
        //领取状态文字
        public String get_txt;
        //"1" 为已领取
        public String get_status;
    }
}
