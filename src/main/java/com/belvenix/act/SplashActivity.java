/*
 * Launch screen that shows an ad image and then opens MainActivity. onCreate closes at once when
 * the activity is not the task root. Otherwise it records the start time and requests the ad, or
 * posts a delay when offline. goToMain and onResume share the resumed flag: a call made while the
 * screen is away only sets the flag, and the next onResume completes the move to MainActivity. The
 * screen size is saved to AppConfig each time the window gains focus.
 */
package com.belvenix.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.belvenix.api.ApiService;
import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.config.AppConfig;
import com.belvenix.entity.AdsResponse;
import com.belvenix.util.ImageLoaderHelper;
import com.liuguangqiang.framework.utils.NetworkUtils;

public class SplashActivity extends BaseActivity {

    /**
     * Milliseconds that postSplashDelay waits before running SplashToMainRunnable.
     */
    int splashDelay = 2000;

    long startTime = 0;
    public boolean resumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Not being the task root means other activities already sit below this one in its task,
        // so this instance just closes.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        startTime = System.currentTimeMillis();

        setContentView(R.layout.activity_splash);

        loadAdsData();

        hideTitleBar();
    }

    @Override
    protected int getStatusBarColor() {
        return android.R.color.transparent;
    }

    /**
     * loads the launch ad, or just waits when offline.
     */
    private void loadAdsData() {
        if (NetworkUtils.isAvailable(this)) {
            ApiService.getAds(this, new SplashAdCallback(
                    SplashActivity.this, AdsResponse.class));
        } else {
            postSplashDelay();
        }
    }

    /**
     * shows the ad image, called by the ad callback.
     */
    void loadAdImage(String adUrl) {
        ImageLoaderHelper.displayImage(adUrl, (ImageView) findViewById(R.id.iv_lanucher_ads),
                ImageLoaderHelper.buildPlaceholderOptions(R.drawable.splash_bg));

    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only onPause clears the flag, so true here means goToMain ran while the screen was away,
        // and the deferred move happens now.
        if (resumed) {
            goToMain();
        }
        resumed = true;
    }

    /**
     * opens the main screen.
     */
    void goToMain() {
        // True while in front: navigate now. False while paused: only set the flag so that the
        // next onResume navigates.
        if (resumed) {
            Intent intent = new Intent(SplashActivity.this,
                    MainActivity.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        } else {
            resumed = true;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            saveScreenSize();
        }
    }

    /**
     * stores the screen size for later use.
     */
    public void saveScreenSize() {
        AppConfig.screenWidth = getResources().getDisplayMetrics().widthPixels;
        AppConfig.screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * goes on after the splash delay.
     */
    final void postSplashDelay() {
        new Handler().postDelayed(new SplashToMainRunnable(this),
                splashDelay);
    }

}
