/*
 * Checks push handling from registration to a clicked notification. Building MainActivity must
 * register with the push service and log the same token it stored in the "xg_push" preferences. A
 * clicked-notification broadcast whose custom content holds a redirect_url must then start
 * BrowserActivity. That intent is replayed into a real BrowserActivity to check that it loads the
 * url and shows the notification's title.
 */
package com.belvenix.receivers;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvenix.TestSupport;
import com.belvenix.act.BrowserActivity;
import com.belvenix.act.MainActivity;
import com.belvenix.basic.R;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static com.belvenix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push: registration when the main screen starts; a notification click with a redirect_url opens the browser. */
@RunWith(RobolectricTestRunner.class)
public class XGMessageReceiverTest {

    @Test
    public void mainScreenRegistersAndANotificationClickOpensItsUrl() throws Exception {
        // The server is started inside this test, as there is no class-level setup here.
        TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        // If no token was stored this is null, and the log line would then have to end with
        // "token:null".
        String token = app.getSharedPreferences("xg_push", 0).getString("token", null);
        // The log message must match exactly as the app writes it under tag "XG", spelling
        // included.
        assertTrue(ShadowLog.getLogsForTag("XG").stream().anyMatch(l -> l.msg.endsWith("register push sucess. token:" + token)));

        String url = "http://yao.tvportal.example/app/about.html";
        // setPackage limits the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_CLICKED)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "关于我们")
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "客户端介绍")
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"redirect_url\":\"" + url + "\"}"));
        // Delivery and the receiver's work can happen later on the main looper, so the test polls
        // for the started activity.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is started from a receiver rather than an activity, so it needs its own
        // task. The mask isolates that single flag from any others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // Builds the browser from the very intent the receiver sent, as the system would.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("关于我们", ((TextView) browser.findViewById(R.id.tv_title)).getText().toString());
    }
}
