package com.belvenix.app;

import android.support.v4.content.FileProvider;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import com.belvenix.util.http.HttpClientUtil;
import com.loopj.android.http.AsyncHttpClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app under test (robolectric.properties): MyApplication, and after each test the state that outlives a test in
 * the same class loader is settled: requests still running are cancelled and waited for (a late answer would land in the next test),
 * ButterKnife's static tap switch is turned back on (on a device the view posts that; Robolectric drops the post), and
 * FileProvider's cached roots are dropped (they hold the folders of the test that first used it; each test has new ones).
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
            ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
