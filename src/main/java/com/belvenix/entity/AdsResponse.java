/*
 * Holds the splash ad in an ad object; duration is a string, not a number.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

/**
 * 启动页广告。
 */
public class AdsResponse extends BaseResponse {

    public Ad ad;

    public static class Ad {
        //图片地址
        public String image;
        //显示时长，秒（1-9）或毫秒（1000-9999）
        public String duration;
    }
}
