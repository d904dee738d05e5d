/*
 * Sets up process-wide state once, when the application starts: the static instance, a Dagger
 * ObjectGraph built from the two modules, the image loader, the GalleryFinal picker settings, the
 * restored user session and the device id in AppConfig. Other code reaches the application through
 * from() and asks inject() to fill a presenter's fields. Both of these depend on onCreate having
 * already run.
 */
package com.belvenix.app;

import android.app.Application;
import android.provider.Settings;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.belvenix.config.AppConfig;
import com.belvenix.module.AppModule;
import com.belvenix.module.PresenterModule;
import com.belvenix.util.ImageLoaderHelper;
import com.belvenix.util.UserSession;
import com.belvenix.util.gallery.GalleryImageLoader;
import com.belvenix.util.gallery.GalleryPauseOnScrollListener;

import dagger.ObjectGraph;

/**
 * 应用入口：建立 Dagger 对象图，初始化图片加载和图片选择，恢复登录状态。
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate, so from() returns null until the application has been created.
     */
    private static MyApplication instance;

    private ObjectGraph objectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // PresenterModule holds the presenters' entry points; nothing includes it, so both are
        // given here.
        objectGraph = ObjectGraph.create(new AppModule(), new PresenterModule());

        ImageLoaderHelper.init(this);
        GalleryFinal.init(new CoreConfig.Builder(this, new GalleryImageLoader())
                .setPauseOnScrollListener(new GalleryPauseOnScrollListener(false, true))
                .build());

        UserSession.restore(this);
        // Sent as the X-Device header of every request.
        AppConfig.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static MyApplication from() {
        return instance;
    }

    /**
     * Fills the @Inject fields of a presenter.
     */
    public void inject(Object object) {
        // objectGraph is assigned only in onCreate, so a call made before it runs throws
        // NullPointerException.
        objectGraph.inject(object);
    }
}
