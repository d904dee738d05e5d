/*
 * Covers the WebView screens under Robolectric against the local test server, which is started
 * once for the class. Robolectric's WebView renders nothing, so each test checks the URL the
 * shadow recorded and fetches that page directly to check its content. The browser intent is built
 * the same way the app builds it, through ActivityLauncher. Share is checked by unwrapping the
 * chooser intent, and the back key is sent as a down and up pair against shadow history entries
 * pushed by the test.
 */
package com.belvenix.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvenix.basic.R;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.ApiUrlBuilder;
import com.belvenix.util.StoragePaths;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.belvenix.TestSupport.startServer;
import static com.belvenix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web screens: the in-app browser and its share, the service screen, the about page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    /**
     * Reads a page straight from the test server; the shadow WebView only records URLs, so this is
     * the only way to see the page text.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The WebView can appear after setup returns, so this waits for it; the result is the URL last
     * passed to loadUrl.
     */
    private static String loadedUrl(Activity activity) throws Exception {
        waitFor(() -> activity.findViewById(R.id.webview) != null);
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The intent the app builds for a news item, as ActivityLauncher starts the browser with it. */
    private static Intent browserIntent(String image, String url) {
        // A bare activity serves only as a launch host; its started intent is recorded by the
        // shadow and never actually opened.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.openBrowserWithContent(from, "要闻", "全市春季植树活动启动", image, url);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Taps the title bar's right icon and unwraps the chooser to reach the ACTION_SEND intent
     * inside it, returning the text that would be shared.
     */
    private static String sharedText(Activity browser) {
        browser.findViewById(R.id.iv_title_right).performClick();
        Intent chooser = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void browserShowsTheNewsPageAndSharesIt() throws Exception {
        String url = "http://xxtv.api.tvportal.example:8080/news/1102.html";
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                browserIntent("http://xxtv.api.tvportal.example:8080/files/news_green.png", url)).setup().visible().get();
        assertEquals("要闻", ((TextView) browser.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, loadedUrl(browser));
        assertTrue(get(url).contains("<h1>全市春季植树活动启动</h1>"));
        // The shared text is category, title and URL, each on its own line.
        assertEquals("要闻\n全市春季植树活动启动\n" + url, sharedText(browser));
    }

    @Test
    public void shareWithoutAnImageWritesTheLogoFirst() throws Exception {
        // The logo is deleted first, so its presence afterwards proves the browser wrote it when
        // the news item has no image.
        new File(StoragePaths.getLogoPath()).delete();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                browserIntent("", "http://xxtv.api.tvportal.example:8080/news/1303.html")).setup().get();
        assertTrue(sharedText(browser).endsWith("/news/1303.html"));
        assertTrue(new File(StoragePaths.getLogoPath()).length() > 0);
    }

    @Test
    public void serviceScreenShowsThePageWithoutTitleBarAndBackHomeClosesIt() throws Exception {
        String url = "http://yao.tvportal.example/service/2.html";
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class,
                new Intent().putExtra("EXTRA_URL", url)).setup().visible().get();
        // The service screen hides the title bar the browser shows, so it has no title to check.
        assertEquals(View.GONE, service.findViewById(R.id.titlebar).getVisibility());
        assertEquals(url, loadedUrl(service));
        assertTrue(get(url).contains("<h1>天气预报</h1>"));
        service.findViewById(R.id.btn_back_home).performClick();
        assertTrue(service.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced button take clicks again
    }

    /** The back key as a device sends it: down, then up. */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backStepsBackThroughThePagesOnceEachThenLeaves() throws Exception {
        String url = "http://yao.tvportal.example/service/2.html";
        // Both screens must treat back in the same way, so the same steps run on each.
        Activity[] screens = {
                Robolectric.buildActivity(BrowserActivity.class, browserIntent("", url)).setup().get(),
                Robolectric.buildActivity(ServiceActivity.class, new Intent().putExtra("EXTRA_URL", url)).setup().get()};
        for (Activity screen : screens) {
            loadedUrl(screen);
            WebView web = screen.findViewById(R.id.webview);
            // Two history entries give the WebView one page to go back to, standing in for a link
            // followed inside the page.
            shadowOf(web).pushEntryToHistory(url);
            shadowOf(web).pushEntryToHistory("http://yao.tvportal.example/service/1.html"); // a link in the page
            pressBack(screen);
            // The first back key calls goBack exactly once and keeps the screen open; the second
            // finds no earlier page and closes it.
            assertEquals(1, shadowOf(web).getGoBackInvocations());
            assertFalse(screen.isFinishing());
            pressBack(screen);
            assertTrue(screen.isFinishing());
        }
        // the service screen without a page has nothing to step back in
        ServiceActivity empty = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        // This screen was given no EXTRA_URL, so back closes it right away.
        pressBack(empty);
        assertTrue(empty.isFinishing());
    }

    @Test
    public void legalEntryOfTheSettingsOpensTheAboutPage() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The legal entry is polled for because it may not exist yet when setup returns.
        waitFor(() -> settings.findViewById(R.id.layout_legal) != null);
        settings.findViewById(R.id.layout_legal).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
        // The about page must load the fixed about URL, not one taken from the intent.
        assertEquals(ApiUrlBuilder.aboutUrl, loadedUrl(about));
        assertTrue(get(ApiUrlBuilder.aboutUrl).contains("关于我们"));
    }
}
