/*
 * Channels for the live list, each with a title, a thumbnail, a stream address and a type string
 * that tells radio from video.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 直播频道列表。
 */
public class LiveListResponse extends BaseResponse {

    public List<LiveData> data;

    public static class LiveData {
        public String title;
        public String thumburl;
        public String liveurl;
        //"radio" 为电台，其余为视频
        public String type;
    }
}
