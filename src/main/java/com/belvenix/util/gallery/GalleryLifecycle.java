package com.belvenix.util.gallery;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

import com.b.a.b.d_2;

public class GalleryLifecycle extends PauseOnScrollListener {
    public GalleryLifecycle(boolean isOpenCamera, boolean isConfigAuto) {
        super(isOpenCamera, isConfigAuto);
    }

    @Override
    public void a() {
        d_2.a().f();
    }

    @Override
    public void b() {
        d_2.a().e();
    }
}
