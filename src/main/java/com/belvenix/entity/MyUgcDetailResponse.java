/*
 * Detail of one of the user's reports, read through getters because every field is private and has
 * no setter. A JSON mapper therefore has to fill the fields directly. The post holds text, a title
 * and date, a video address with its thumbnail, a recording count and a list of images, each
 * reduced to a url.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 我的报料详情。
 */
public class MyUgcDetailResponse extends BaseResponse {

    /**
     * Stays null when the reply has no post object, since nothing else assigns it.
     */
    private PostEntity post;

    public PostEntity getPost() {
        return post;
    }

    public static class PostEntity {
        private String content;
        private String title;
        private String dateline;
        private String videothumb;
        private String videoaddr;
        //录音数
        private String record;
        private List<ImageEntity> image;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getDateline() {
            return dateline;
        }

        public String getVideothumb() {
            return videothumb;
        }

        public String getVideoaddr() {
            return videoaddr;
        }

        public String getRecord() {
            return record;
        }

        public List<ImageEntity> getImage() {
            return image;
        }

        public static class ImageEntity {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
