/*
 * Only prize_list is mapped under data. Each prize carries image, name, level and remaining count
 * as strings, so counts must be parsed before any arithmetic.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 现场摇、摇奖品的结果及奖品列表。
 */
public class LiveShakeRespone extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public List<PrizeListBean> prize_list;

        public static class PrizeListBean {
            public String img;
            //奖项等级
            public String level;
            public String prize_name;
            //剩余数量
            public String num;
        }
    }
}
