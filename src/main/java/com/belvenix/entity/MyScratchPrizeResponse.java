/*
 * Prizes from scratch cards and the wheel, each with a name, a content text and the time it was
 * won.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 我的刮刮卡、大转盘奖品列表。
 */
public class MyScratchPrizeResponse extends BaseResponse {

    public List<PrizeData> data;

    public static class PrizeData {
        public String name;
        public String content;
        //中奖时间
        public String plate_time;
    }
}
