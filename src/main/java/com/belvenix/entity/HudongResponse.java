/*
 * Both lists sit at the top level beside status. Entries in data become banner slides, and entries
 * in theme become grid tiles whose int id picks the feature to open.
 */
package com.belvenix.entity;

import com.belvenix.entity.base.BaseResponse;

import java.util.List;

/**
 * 互动首页：轮播（data）和主题列表（theme）。
 */
public class HudongResponse extends BaseResponse {

    public List<DataEntity> data;

    public List<ThemeEntity> theme;

    public static class DataEntity {
        public String title;
        public String img;
        public String link_content;
    }

    public static class ThemeEntity {
        public String img;
        //功能模块 id，见 ActivityLauncher.navigateById
        public int id;
    }
}
