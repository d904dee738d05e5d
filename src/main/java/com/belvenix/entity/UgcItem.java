/*
 * Draft report holding text, picture paths and media entries. reset sets every list to null rather
 * than emptying it, so anything reading a draft after reset must handle null lists.
 */
package com.belvenix.entity;

import java.util.List;

/**
 * 一条报料（草稿），以 JSON 保存在配置 CACHE_UGC 中。
 */
public class UgcItem {

    public String content;

    //图片路径
    public List<String> picturelist;

    //视频、录音
    public List<UgcMedia> medialist;

    //是否已发送
    public boolean isUploaded;

    /**
     * 清空内容，重新报料
     */
    public void reset() {
        content = null;
        picturelist = null;
        medialist = null;
        isUploaded = false;
    }

    public static class UgcMedia {
        public String path;
        //缩略图路径
        public String thumb;
        //0 视频，1 录音
        public int type;

        /**
         * Takes type as a plain int, with no range check.
         */
        public UgcMedia(String path, String thumb, int type) {
            this.path = path;
            this.thumb = thumb;
            this.type = type;
        }
    }
}
