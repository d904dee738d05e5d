/*
 * Not a BaseResponse, so it has no status field. Each video nests its cover and stream addresses
 * in video_info.
 */
package com.belvenix.entity;

import java.util.List;

/**
 * 点播视频列表。
 */
public class VodListResponse {

    public List<VodData> data;

    public static class VodData {
        public String subject;
        public String tid;
        public VideoInfo video_info;
    }

    public static class VideoInfo {
        //封面地址
        public String i;
        //视频地址
        public String v;
    }
}
