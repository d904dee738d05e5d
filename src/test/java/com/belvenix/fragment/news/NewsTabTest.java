/*
 * Checks the news tab of MainActivity against the shared HTTP server: which category tabs appear,
 * how they fall back to the preferences cache, and how each category's list pages, refreshes,
 * shows its banner and opens rows. start() builds a visible MainActivity and finds its
 * NewsFragment, tabs() reads the tab strip as one space-joined string, and page() selects a tab
 * and returns its list fragment once its first answer is in. Some tests hide the categories
 * through a server switch, and the After method turns it back on so later tests see them.
 */
package com.belvenix.fragment.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.belvenix.act.BrowserActivity;
import com.belvenix.act.MainActivity;
import com.belvenix.basic.R;
import com.belvenix.view.banner.SimpleImageBanner;
import com.flyco.tablayout.SlidingTabLayout;
import com.liuguangqiang.framework.utils.PreferencesUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static com.belvenix.TestSupport.serverCall;
import static com.belvenix.TestSupport.startServer;
import static com.belvenix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news tab of the main screen: category tabs, the paged news lists with their banner, opening a news item. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    /**
     * Set by start() so tests can read the activity's preferences and started intents.
     */
    private MainActivity activity;

    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @After
    public void showCategories() throws Exception {
        serverCall("/stub/news_categories?hide=0");
    }

    private NewsFragment start() throws Exception {
        // visible() attaches the window so views get measured and laid out; the test fails if none
        // of the activity's fragments is a NewsFragment.
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) return (NewsFragment) f;
        }
        throw new AssertionError("no news tab");
    }

    private static String tabs(NewsFragment news) {
        // The strip is the tab layout's first child, holding one TextView per tab; four tabs give
        // their four titles joined by single spaces.
        ViewGroup strip = (ViewGroup) ((SlidingTabLayout) news.tablayout_news).getChildAt(0);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < strip.getChildCount(); i++) titles.append(((TextView) strip.getChildAt(i)).getText()).append(' ');
        return titles.toString().trim();
    }

    /** The list page of the category at tab position, once it is on screen. */
    private NewsListFragment page(NewsFragment news, int position) throws Exception {
        // No smooth scroll, so the page is current at once; its title then picks out its fragment
        // among the child fragments, which can hold more than one page.
        news.viewpager_news.setCurrentItem(position, false);
        final String title = news.viewpager_news.getAdapter().getPageTitle(position).toString();
        final NewsListFragment[] found = new NewsListFragment[1];
        waitFor(() -> {
            for (Fragment f : news.getChildFragmentManager().getFragments()) {
                if (f instanceof NewsListFragment && title.equals(((NewsListFragment) f).title)) found[0] = (NewsListFragment) f;
            }
            // the page's first answer is in: rows, or the empty view
            return found[0] != null && found[0].listView != null && !found[0].listView.isLoading()
                    && (found[0].adapter.getCount() > 0 || found[0].getView().findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        });
        return found[0];
    }

    private static Object field(Object target, Class<?> owner, String name) throws Exception {
        // Looks the field up on the class that declares it, because getDeclaredField does not
        // search superclasses; callers pass AbsListView or SwipeRefreshLayout as the owner.
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void newsTabShowsOneTabPerCategory() throws Exception {
        NewsFragment news = start();
        // The server's four categories become four tabs and four pages, and are written to the
        // cache key.
        waitFor(() -> tabs(news).equals("要闻 本地 民生 视频"));
        assertEquals(View.GONE, news.layout_empty.getVisibility());
        assertEquals(4, news.viewpager_news.getAdapter().getCount());
        assertTrue(PreferencesUtils.getString(activity, "com.belvenix.android.PRE", "cache_news_category").contains("民生"));
    }

    @Test
    public void categoriesShowFromTheCacheAndNoneShowTheEmptyViewWhoseRetryAsksAgain() throws Exception {
        serverCall("/stub/news_categories?hide=1");
        NewsFragment news = start();
        // With the categories hidden nothing changes on screen, so the test waits one second of
        // wall time for the reply rather than for a condition.
        long answered = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals(View.VISIBLE, news.layout_empty.getVisibility());
        assertEquals("暂无数据", news.tv_empty.getText().toString());
        assertEquals(0, news.viewpager_news.getAdapter().getCount());

        serverCall("/stub/news_categories?hide=0");
        // The empty view's retry button asks the server again.
        news.getView().findViewById(R.id.btn_empty).performClick();
        waitFor(() -> tabs(news).equals("要闻 本地 民生 视频"));
        assertEquals(View.GONE, news.layout_empty.getVisibility());

        // the next start shows the cached tabs even when the server has none
        serverCall("/stub/news_categories?hide=1");
        // A new start shows the tabs that the successful load above wrote to the cache.
        NewsFragment again = start();
        waitFor(() -> tabs(again).equals("要闻 本地 民生 视频"));
    }

    @Test
    public void cachedCategoriesOtherThanTheServersGiveWayAndTheWindowDraws() throws Exception {
        // The cache holds three categories, only one of them also on the server; the server's list
        // must replace them.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "com.belvenix.android.PRE", "cache_news_category",
                "{\"status\":\"ok\",\"data\":[{\"catid\":\"90\",\"catname\":\"旧闻\"},{\"catid\":\"13\",\"catname\":\"民生\"},{\"catid\":\"91\",\"catname\":\"往期\"}]}");
        NewsFragment news = start();
        waitFor(() -> tabs(news).equals("要闻 本地 民生 视频"));
        NewsListFragment list = page(news, 0);
        waitFor(() -> list.adapter.getCount() == 10);
        View window = activity.getWindow().getDecorView();
        // Draws the whole window at its own size after the pages were swapped; every page still
        // attached must then belong to a current tab.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        for (Fragment f : news.getChildFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isDetached()) assertTrue(tabs(news).contains(((NewsListFragment) f).title));
        }
        assertEquals("市政府发布2026年十项民生实事", list.adapter.getItem(0).title);
    }

    @Test
    public void newsListPagesTenAtATimeUnderItsBanner() throws Exception {
        NewsFragment news = start();
        waitFor(() -> tabs(news).length() > 0);
        NewsListFragment list = page(news, 0);
        // The first page has 10 rows, with the banner as the single header holding 3 items.
        assertEquals(10, list.adapter.getCount());
        assertEquals(1, list.listView.getHeaderViewsCount());
        assertEquals(3, list.bannerItems.size());
        assertEquals("市政府发布2026年十项民生实事", list.bannerItems.get(0).title);
        ViewPager banner = ((SimpleImageBanner) list.getView().findViewById(R.id.banner)).getViewPager();
        // Five seconds of looper time moves the banner from item 0 to item 1 without any touch.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(1, banner.getCurrentItem());
        assertTrue(PreferencesUtils.getString(activity, "com.belvenix.android.PRE", "cache_news11").contains("市政府发布"));

        AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) field(list.listView, AbsListView.class, "mOnScrollListener");
        for (int expected : new int[]{20, 23}) {
            int count = list.listView.getCount();
            // Reporting every row as visible makes the list look scrolled to its end, and the idle
            // state then asks for the next page: 10 more, then the last 3, after which the footer
            // is gone.
            scroll.onScroll(list.listView, 0, count, count);
            scroll.onScrollStateChanged(list.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            waitFor(() -> list.adapter.getCount() == expected && !list.listView.isLoading());
        }
        assertEquals(0, list.listView.getFooterViewsCount());

        ((SwipeRefreshLayout.OnRefreshListener) field(list.refreshLayout, SwipeRefreshLayout.class, "mListener")).onRefresh();
        // Refresh clears the list back to one page of 10 and resets page to 1.
        waitFor(() -> list.adapter.getCount() == 10 && !list.listView.isLoading());
        assertEquals(1, list.page);
    }

    @Test
    public void emptyCategoryShowsNoNewsAndNoRecommendationsNoBanner() throws Exception {
        NewsFragment news = start();
        waitFor(() -> tabs(news).length() > 0);
        // The fourth category has no news, so only the empty view shows.
        NewsListFragment empty = page(news, 3);
        waitFor(() -> empty.getView().findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无新闻", ((TextView) empty.getView().findViewById(R.id.tv_empty)).getText().toString());
        NewsListFragment plain = page(news, 2);
        // The third category has 4 rows and no recommended items, so no banner header is added.
        assertEquals(4, plain.adapter.getCount());
        assertEquals(0, plain.listView.getHeaderViewsCount());
    }

    @Test
    public void newsRowAndBannerOpenTheBrowserAndAnEmptyLinkToasts() throws Exception {
        NewsFragment news = start();
        waitFor(() -> tabs(news).length() > 0);
        NewsListFragment list = page(news, 0);
        // Clicks by position with no view; the intent carries the tab title, the row's content and
        // its url.
        list.listView.performItemClick(null, 2, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("要闻", intent.getStringExtra("EXTRA_TITLE"));
        assertEquals("全市春季植树活动启动", intent.getStringExtra("content"));
        assertEquals("http://xxtv.api.tvportal.example:8080/news/1102.html", intent.getStringExtra("EXTRA_URL"));

        ViewGroup pager = ((SimpleImageBanner) list.getView().findViewById(R.id.banner)).getViewPager();
        waitFor(() -> pager.getChildCount() > 0);
        // The first banner page opens its own item's url.
        pager.getChildAt(0).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://xxtv.api.tvportal.example:8080/news/1101.html", intent.getStringExtra("EXTRA_URL"));

        NewsListFragment plain = page(news, 2);
        // This row has no link, so the click only shows a toast.
        plain.listView.performItemClick(null, 3, 0);
        assertEquals("链接地址为空", ShadowToast.getTextOfLatestToast());
    }
}
