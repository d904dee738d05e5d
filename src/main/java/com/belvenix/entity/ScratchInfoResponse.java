/*
 * Scratch card state under data: a content text, three Prize objects that each hold only a name,
 * and the draw result as an int.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

/**
 * 刮刮乐活动信息（接口返回内容是加密的，解密后再解析）。
 */
public class ScratchInfoResponse extends BaseResponse {

    public GuaData data;

    public static class GuaData {
        //剩余次数等说明
        public String content;
        public Prize first;
        public Prize second;
        public Prize third;
        //中奖结果，1-3 为一至三等奖，4 为谢谢参与
        public int draw;
    }

    public static class Prize {
        public String name;
    }
}
