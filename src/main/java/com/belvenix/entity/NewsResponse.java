/*
 * Unlike most replies it does not extend BaseResponse, so it has no status or message fields.
 */
package com.belvenix.entity;

import java.util.List;

/**
 * 新闻列表：普通新闻和推荐新闻（轮播）。
 */
public class NewsResponse {

    public List<NewsData> news;

    public List<NewsData> recommend_news;

    public static class NewsData {
        public String title;
        public String date;
        public String img;
        public String link_content;
    }
}
