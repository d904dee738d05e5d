/*
 * Ad shown on the shake page: an image and the link it opens.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

/**
 * 摇积分页面的广告。
 */
public class ShakeADResponse extends BaseResponse {

    public ShakeADData data;

    public static class ShakeADData {
        public String img;
        public String link;
    }
}
