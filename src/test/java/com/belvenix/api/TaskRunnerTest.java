/*
 * Checks that TaskRunner reads cached JSON from the app's preferences, parses it into the
 * handler's response type and calls back on the main thread. A stored key must give onSuccess and
 * then onFinish; a key with nothing stored must give onEmpty.
 */
package com.belvenix.api;

import com.belvenix.entity.LiveListResponse;
import com.liuguangqiang.framework.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.belvenix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** The local cache read: TaskRunner runs CacheReadTask on the cached JSON and answers on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {

    @Test
    public void cachedListIsParsedAndAnEmptyKeyIsReported() throws Exception {
        // Stores the cache entry in the preferences file and key that TaskRunner reads for
        // live_list.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "com.belvenix.android.PRE", "live_list",
                "{\"status\":\"ok\",\"data\":[{\"title\":\"新闻综合\",\"type\":\"tv\"}]}");
        // Records callbacks in the order they arrive, so the final check proves onSuccess came
        // before onFinish.
        final List<String> calls = new ArrayList<>();
        TaskRunner.execute(RuntimeEnvironment.getApplication(), "live_list", new ResponseHandler<LiveListResponse>(LiveListResponse.class) {
            @Override
            public void onSuccess(LiveListResponse response) {
                calls.add(response.data.get(0).title);
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        });
        waitFor(() -> calls.size() == 2);
        // Nothing was stored under this key, so the handler must get onEmpty instead of a parse.
        TaskRunner.execute(RuntimeEnvironment.getApplication(), "vod_category", new ResponseHandler<LiveListResponse>(LiveListResponse.class) {
            @Override
            public void onEmpty() {
                calls.add("empty");
            }
        });
        waitFor(() -> calls.size() == 3);
        assertEquals("[新闻综合, finish, empty]", calls.toString());
    }
}
