/*
 * One banner slide: image, caption and link, filled in HudongFragment.showBanner.
 */
package com.belvenix.entity;

/**
 * 轮播图的一项。
 */
public class BannerItem {

    public String imgUrl;

    public String title;

    public String url;
}
