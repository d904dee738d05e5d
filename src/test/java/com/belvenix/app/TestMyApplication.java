package com.belvenix.app;

import org.robolectric.TestLifecycleApplication;

import com.belvenix.util.http.HttpClientUtil;
import com.loopj.android.http.AsyncHttpClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app under test (robolectric.properties): MyApplication, and after each test the state that outlives a test in
 * the same class loader is settled: requests still running are cancelled and waited for (a late answer would land in the next test),
 * and ButterKnife's static tap switch is turned back on (on a device the view posts that; Robolectric drops the post).
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            Field client = HttpClientUtil.class.getDeclaredField("client");
            client.setAccessible(true);
            AsyncHttpClient http = (AsyncHttpClient) client.get(null);
            if (http != null) {
                http.cancelAllRequests(true);
                ThreadPoolExecutor pool = (ThreadPoolExecutor) http.getThreadPool();
                for (int i = 0; i < 500 && pool.getActiveCount() > 0; i++) {
                    Thread.sleep(10);
                }
            }
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
