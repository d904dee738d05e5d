// Stand-in for GalleryFinal (not served by any registry): how the app loads local images into a picker view.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    /** The app's GalleryImageLoader clears nothing here. */
    void clearMemoryCache();
}
