// Stand-in for GalleryFinal (not served by any registry): its start-up configuration.
package cn.finalteam.galleryfinal;

import android.content.Context;

/**
 * The context starts the picker. The image loader and scroll listener are the app's settings for a
 * picker grid; the platform picker this stand-in hands on to shows its own thumbnails.
 */
public class CoreConfig {
    final Context context;

    private CoreConfig(Builder builder) {
        context = builder.context;
    }

    public static class Builder {
        private final Context context;

        /**
         * The image loader is dropped here; GalleryFinal's builder keeps it for its grid.
         */
        public Builder(Context context, ImageLoader imageLoader) {
            this.context = context.getApplicationContext();
        }

        public Builder setPauseOnScrollListener(PauseOnScrollListener listener) {
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
