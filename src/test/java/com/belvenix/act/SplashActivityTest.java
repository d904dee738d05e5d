/*
 * Tests the splash screen's timing with Robolectric's paused main looper, which lets the clock be
 * moved by exact amounts. The online test waits for the server's ad bitmap and its delay, then
 * steps the clock to just before and just past that delay. It then builds MainActivity from the
 * intent the splash started and checks its tabs and menu. The offline tests remove the active
 * network, so the splash only runs its default wait; one of them stops the screen during that
 * wait. The last test feeds SplashAdCallback hand-made responses to show how a duration becomes
 * splashDelay.
 */
package com.belvenix.act;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.TestSupport;
import com.belvenix.basic.R;
import com.belvenix.entity.AdsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.belvenix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the splash shows the server's ad for its duration, then the main screen with its tabs and menu. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The application under test, whose shadow records every activity started from any screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashShowsTheAdForItsDurationThenTheMainScreen() throws Exception {
        // The server is started only here because the other tests in this class run without a
        // network.
        TestSupport.startServer();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ImageView ad = splash.findViewById(R.id.iv_lanucher_ads);
        // the server's ad is 72x128 (the placeholder is not)
        waitFor(() -> ad.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) ad.getDrawable()).getBitmap().getWidth() == 72);
        // its duration is "3": three seconds
        assertEquals(3000, splash.splashDelay);
        // At 2999 ms nothing may have started yet; the single extra millisecond reaches the 3000
        // ms delay and must start the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the intent the splash started, so the main screen gets exactly what the
        // splash passed on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager_main);
        LinearLayout menu = main.findViewById(R.id.layout_main_menu);
        assertEquals(5, pager.getAdapter().getCount());
        StringBuilder titles = new StringBuilder();
        // Every title is followed by a space, which is why the expected string ends with one.
        for (int i = 0; i < menu.getChildCount(); i++) {
            titles.append(((TextView) menu.getChildAt(i).findViewById(R.id.tv_menu_title)).getText()).append(' ');
        }
        assertEquals("新闻 视听 互动 服务 我的 ", titles.toString());
        // Index 3 is the fourth menu entry; its click must move the pager to page 3 and switch
        // that entry to its selected icon.
        menu.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        ImageView icon = menu.getChildAt(3).findViewById(R.id.iv_menu_icon);
        assertEquals(R.drawable.ic_menu_service_s, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void offlineTheSplashJustWaitsAndGoesOn() {
        // A null active network makes the splash treat the device as offline, so no ad request is
        // made.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the wait began in onCreate; setup itself moves the clock a few ms on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app).peekNextStartedActivity());
        // The clock is now 2000 ms past the start of the wait, which must be enough to move on to
        // the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leftDuringTheSplashTheMainScreenOpensOnceOnReturn() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The screen is stopped before its wait ends; after 2000 ms still nothing has started, so
        // a stopped splash holds the main screen back.
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(app).peekNextStartedActivity());
        // On return the main screen opens right away, and the second peek shows it was started
        // exactly once.
        splash.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void adDurationIsSecondsOrMillisecondsAndWithoutAnAdOnlyTheRestIsWaited() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The activity is offline so that no real ad answer arrives and overwrites the values set
        // by hand below.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashAdCallback callback = new SplashAdCallback(splash, AdsResponse.class);
        // A short value such as 5 is read as seconds (5000 ms), while 1500 is kept as
        // milliseconds; 20 and an empty duration leave the previous 1500.
        callback.handleAds(ad("ok", "5"));
        assertEquals(5000, splash.splashDelay);
        callback.handleAds(ad("ok", "1500"));
        assertEquals(1500, splash.splashDelay);
        callback.handleAds(ad("ok", "20"));
        assertEquals(1500, splash.splashDelay);
        callback.handleAds(ad("ok", ""));
        assertEquals(1500, splash.splashDelay);
        // Moving startTime 5 s into the past means the wait has already run out, so a response
        // with no ad leaves no time to wait, which gives 0.
        splash.startTime = System.currentTimeMillis() - 5000;
        callback.handleAds(ad("no", ""));
        assertEquals(0, splash.splashDelay);
    }

    /**
     * Builds a response in which only status ok carries an image URL, so any other status stands
     * for having no ad.
     */
    private static AdsResponse ad(String status, String duration) {
        AdsResponse response = new AdsResponse();
        response.status = status;
        response.ad = new AdsResponse.Ad();
        response.ad.image = "ok".equals(status) ? "http://xxtv.api.tvportal.example:8080/files/splash_ad.png" : "";
        response.ad.duration = duration;
        return response;
    }
}
