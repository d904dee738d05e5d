/*
 * Adapts the gallery library's ImageLoader to the Universal Image Loader singleton. It shows a
 * local file in a GFImageView at the requested size, using the bitmap config chosen at
 * construction.
 */
package com.belvenix.util.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class GalleryImageLoader implements ImageLoader {
    private Bitmap.Config bitmapConfig;

    public GalleryImageLoader() {
        this(Bitmap.Config.RGB_565);
    }

    public GalleryImageLoader(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
    }

    @Override
    public void displayImage(Activity activity, String path, GFImageView iv, Drawable defaultDrawable, int width, int height) {
        // Memory and disk caching are both off, so each display decodes the file again and
        // clearMemoryCache has nothing to clear.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false)
                .cacheOnDisk(false)
                .bitmapConfig(bitmapConfig)
                .build();
        ImageSize size = new ImageSize(width, height);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + path, new ImageViewAware(iv), options, size, null, null);
    }

    @Override
    public void clearMemoryCache() {
    }
}
