package com.belvenix.util.gallery;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

import com.nostra13.universalimageloader.core.ImageLoader;

public class GalleryLifecycle extends PauseOnScrollListener {
    public GalleryLifecycle(boolean isOpenCamera, boolean isConfigAuto) {
        super(isOpenCamera, isConfigAuto);
    }

    @Override
    public void a() {
        ImageLoader.getInstance().resume();
    }

    @Override
    public void b() {
        ImageLoader.getInstance().pause();
    }
}
