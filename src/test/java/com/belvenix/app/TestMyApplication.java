/*
 * Extends the app's application class with Robolectric's per-test hooks and uses only afterTest,
 * which resets static state by reflection.
 */
package com.belvenix.app;

import android.support.v4.content.FileProvider;

import com.belvenix.util.http.HttpClientUtil;
import com.loopj.android.http.AsyncHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app under test (robolectric.properties): MyApplication. After each test, what would outlive it in the class
 * loader is settled, as a new process would have it: requests still running are waited for (their answers then go
 * with this test's looper, not into the next test), the screens left open drop off the static EventBus, ButterKnife's
 * static tap switch is on again (a device's view posts that; Robolectric drops the post), and FileProvider forgets the
 * folders it cached (each test has new ones).
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    /**
     * Left empty, since nothing has to be prepared before a test.
     */
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            settle();
        } catch (InterruptedException e) {
            // afterTest cannot throw checked exceptions, so an interrupt while waiting is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static void settle() throws InterruptedException {
        // The shared HTTP client lives in a private static field; it is null when no test in this
        // class loader has made a request.
        AsyncHttpClient http = ReflectionHelpers.getStaticField(HttpClientUtil.class, "client");
        if (http != null) {
            ThreadPoolExecutor pool = (ThreadPoolExecutor) http.getThreadPool();
            // Polls every 10 ms for up to 500 rounds, so it waits at most about five seconds and
            // then moves on even if requests are still running.
            for (int i = 0; i < 500 && pool.getActiveCount() > 0; i++) {
                Thread.sleep(10);
            }
        }
        // Clearing the default instance makes the next EventBus.getDefault call build a new bus
        // with no subscribers left over from earlier screens.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }
}
