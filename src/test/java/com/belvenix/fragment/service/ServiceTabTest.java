/*
 * Drives the main screen under Robolectric against the server that TestSupport starts, and checks
 * the service tab. Its grid fills from the server's answer, and that answer is written to the
 * "cache_service" preference. A tapped cell starts BrowserActivity with that cell's title and url.
 * A cached answer is shown before the server's answer replaces it. start() builds the activity and
 * finds the ServiceFragment; the tests then poll with waitFor until the adapter count reaches the
 * expected value.
 */
package com.belvenix.fragment.service;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;

import com.belvenix.act.BrowserActivity;
import com.belvenix.act.MainActivity;
import com.liuguangqiang.framework.utils.PreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static com.belvenix.TestSupport.countRequests;
import static com.belvenix.TestSupport.startServer;
import static com.belvenix.TestSupport.waitFor;
import static com.belvenix.TestSupport.waitForAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service tab of the main screen: the grid of links, cached and refreshed. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {

    /**
     * Set by start() so that the tests can read preferences through the activity and drive its
     * lifecycle.
     */
    private MainActivity activity;
    private ActivityController<MainActivity> controller;

    /**
     * The server is started once for the whole class, before any test runs.
     */
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    private ServiceFragment start() {
        countRequests();
        // setup() carries the activity through create, start and resume, so the tab's fragment is
        // attached by the time it is looked up.
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        activity = controller.get();
        // Only the activity's top-level fragments are searched. If the tab sat there as a nested
        // child fragment, start() would fail with "no service tab".
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceFragment) return (ServiceFragment) f;
        }
        throw new AssertionError("no service tab");
    }

    @Test
    public void serviceGridOpensACellInTheBrowser() throws Exception {
        ServiceFragment service = start();
        // The server's list has 6 entries, so a count of 6 means its answer has reached the
        // adapter.
        waitFor(() -> service.gv_service.getAdapter().getCount() == 6);
        assertTrue(PreferencesUtils.getString(activity, "com.belvenix.android.PRE", "cache_service").contains("便民电话"));
        // Only the position reaches the item listener here. Position 1 is the second cell, so the
        // extras checked below belong to the second entry of the server's list.
        service.gv_service.performItemClick(null, 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("天气预报", intent.getStringExtra("EXTRA_TITLE"));
        assertEquals("http://yao.tvportal.example/service/2.html", intent.getStringExtra("EXTRA_URL"));
    }

    @Test
    public void cachedGridShowsFirstAndIsRefreshedAfterwardsAndOnPull() throws Exception {
        // The cache is seeded through the application context before the activity exists, so the
        // fragment's first read finds this one-item list.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "com.belvenix.android.PRE", "cache_service",
                "{\"status\":\"ok\",\"data\":[{\"name\":\"缓存\",\"img\":\"\",\"link\":\"\"}]}");
        ServiceFragment service = start();
        // A count of 1 shows the cached list is displayed before any answer arrives.
        waitFor(() -> service.gv_service.getAdapter().getCount() == 1);
        // Advances the main looper's clock by 1.5 s, so that work the fragment has posted to run
        // within that time does run.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        waitFor(() -> service.gv_service.getAdapter().getCount() == 6);

        // Turned on first, so that the later wait for !isRefreshing proves the refresh path
        // switches it off.
        service.mSwipeRefreshLayout.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in the private field mListener, with no getter.
        // Calling onRefresh through reflection acts as a pull without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(service.mSwipeRefreshLayout)).onRefresh();
        waitFor(() -> !service.mSwipeRefreshLayout.isRefreshing());
        assertEquals(6, service.gv_service.getAdapter().getCount());
        // The cached item named "缓存" is gone, so the refresh overwrote the cache with the server's
        // answer.
        assertFalse(PreferencesUtils.getString(activity, "com.belvenix.android.PRE", "cache_service").contains("缓存"));

        // a refresh whose answer comes after the user has left the screen
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(service.mSwipeRefreshLayout)).onRefresh();
        // The activity is torn down while the second refresh is still waiting for its answer.
        controller.pause().stop().destroy();
        waitForAnswers();
        // The late answer must not fail the test, and the fragment must be detached by then.
        assertNull(service.getActivity());
    }
}
