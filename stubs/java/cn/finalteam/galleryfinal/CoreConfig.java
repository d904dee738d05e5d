// Stand-in for GalleryFinal (not served by any registry): its start-up configuration.
package cn.finalteam.galleryfinal;

import android.content.Context;

/**
 * The context starts the picker. The image loader and scroll listener are the app's settings for a
 * picker grid; the platform picker this stand-in hands on to shows its own thumbnails.
 */
public class CoreConfig {
    final Context context;
    final ImageLoader imageLoader;
    final PauseOnScrollListener pauseOnScrollListener;

    private CoreConfig(Builder builder) {
        context = builder.context;
        imageLoader = builder.imageLoader;
        pauseOnScrollListener = builder.pauseOnScrollListener;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private PauseOnScrollListener pauseOnScrollListener;

        public Builder(Context context, ImageLoader imageLoader) {
            this.context = context.getApplicationContext();
            this.imageLoader = imageLoader;
        }

        public Builder setPauseOnScrollListener(PauseOnScrollListener listener) {
            pauseOnScrollListener = listener;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
