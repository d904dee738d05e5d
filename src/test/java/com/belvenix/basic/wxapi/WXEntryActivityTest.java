/*
 * Checks the WeChat entry screen's two launch paths under Robolectric. Started plainly, it must
 * open SplashActivity. Started with the show-message and ext-info extras, it must toast the ext
 * info and open nothing.
 */
package com.belvenix.basic.wxapi;

import android.app.Application;
import android.content.Intent;

import com.belvenix.act.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** WeChat entry: a message opens the app from its launcher; a "show" message toasts its ext info. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void aMessageOpensTheAppAndAShowMessageToastsItsExtInfo() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() runs create, start and resume, so any activity the entry screen starts on launch
        // is already recorded by the application's shadow.
        Robolectric.buildActivity(WXEntryActivity.class).setup();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)
                .putExtra(WechatHandlerActivity.EXTRA_SHOW_MESSAGE, true)
                .putExtra(WechatHandlerActivity.EXTRA_EXT_INFO, "news/1024")).setup();
        assertEquals("news/1024", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes what it returns, so the splash start from the first
        // launch is already gone and null means the show-message path started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
