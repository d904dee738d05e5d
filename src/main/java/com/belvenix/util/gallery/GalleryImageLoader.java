package com.belvenix.util.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.b.a.b.a.e;
import com.b.a.b.c_2;
import com.b.a.b.d_2;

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
        c_2 options = new c_2.a_2().c(false)
                .b(false)
                .a(bitmapConfig)
                .a();
        e size = new e(width, height);
        d_2.a().a("file://" + path, new com.b.a.b.e.b(iv), options, size, null, null);
    }

    @Override
    public void a() {
    }
}
