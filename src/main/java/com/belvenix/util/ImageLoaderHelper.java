/*
 * Configures the shared Universal Image Loader instance and builds display options on a common
 * base that caches in memory and on disk, so every image shown through these helpers is cached
 * both ways.
 */
package com.belvenix.util;

import android.content.Context;
import android.widget.ImageView;

import com.belvenix.basic.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Universal Image Loader 的初始化和常用显示参数。
 */
public class ImageLoaderHelper {

    public static void init(Context context) {
        // Must run once before the other methods, which all use the singleton configured here. The
        // disk cache is 52,428,800 bytes, LIFO serves the newest requests first, and loader
        // threads run two steps below normal priority.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(cached().build())
                .build();
        ImageLoader.getInstance().init(config);
    }

    public static void resumeLoading() {
        ImageLoader.getInstance().resume();
    }

    /**
     * 圆角图片，加载中、无地址和失败时显示 placeholderRes。
     */
    public static DisplayImageOptions buildRoundedOptions(int placeholderRes, int radiusPx) {
        return placeholder(placeholderRes).displayer(new RoundedBitmapDisplayer(radiusPx)).build();
    }

    public static DisplayImageOptions buildPlaceholderOptions(int res) {
        return placeholder(res).build();
    }

    public static void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    public static void displayImageWithHolder(String url, ImageView imageView) {
        // Builds new options on every call, each cached and showing the default placeholder while
        // loading, for an empty URL and on failure.
        displayImage(url, imageView, buildPlaceholderOptions(R.drawable.icon_place_holder));
    }

    public static void clearCache() {
        ImageLoader.getInstance().clearMemoryCache();
        // Clears both caches, so every image is fetched again from its URL afterwards.
        ImageLoader.getInstance().clearDiskCache();
    }

    private static DisplayImageOptions.Builder cached() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
    }

    private static DisplayImageOptions.Builder placeholder(int res) {
        return cached().showImageOnLoading(res).showImageForEmptyUri(res).showImageOnFail(res);
    }
}
