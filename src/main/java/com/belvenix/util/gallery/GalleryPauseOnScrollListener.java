/*
 * Forwards pause and resume from the gallery's PauseOnScrollListener to the shared ImageLoader
 * that ImageLoaderHelper configures; both flags go to the base class unchanged.
 */
package com.belvenix.util.gallery;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

import com.nostra13.universalimageloader.core.ImageLoader;

public class GalleryPauseOnScrollListener extends PauseOnScrollListener {
    public GalleryPauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        super(pauseOnScroll, pauseOnFling);
    }

    @Override
    public void resume() {
        ImageLoader.getInstance().resume();
    }

    @Override
    public void pause() {
        ImageLoader.getInstance().pause();
    }
}
