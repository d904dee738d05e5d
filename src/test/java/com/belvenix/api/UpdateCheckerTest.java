/*
 * Tests UpdateChecker through the screens that call it: the silent check when MainActivity starts,
 * the explicit check from the settings screen, and the download started from the offer dialog. The
 * stub server's version answer is switched through serverCall before each step. Because that
 * answer and AppConfig.testMode are static and shared, both are reset after every test. A direct
 * test of isUpToDate covers the version comparison on its own.
 */
package com.belvenix.api;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.belvenix.TestSupport;
import com.belvenix.act.MainActivity;
import com.belvenix.act.SettingActivity;
import com.belvenix.basic.R;
import com.belvenix.config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.belvenix.TestSupport.serverCall;
import static com.belvenix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check: silent at start, with its answers from the settings screen, and the download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Started before every test, which also lets setUp follow tearDown's reset of the stub.
        TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // Puts the stub's version answer back to 1 and turns test mode off, so the next test
        // starts from the same server and app state.
        serverCall("/stub/version?vercode=1");
        AppConfig.testMode = false;
    }

    @Test
    public void newerVersionIsOfferedAtStartAndFromSettingsAndDownloaded() throws Exception {
        // A server version of 2 is newer, so the check at start must show the offer with the
        // release notes.
        serverCall("/stub/version?vercode=2");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("1. 新闻频道改版\n2. 修复已知问题", message(ShadowDialog.getLatestDialog()));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Version 0 is not newer, so the explicit check must answer with the latest-version toast
        // and no offer.
        serverCall("/stub/version?vercode=0");
        settings.findViewById(R.id.layout_check_update).performClick();
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        serverCall("/stub/version?vercode=2");
        // The last dialog is kept so the wait below can tell a new dialog from the old one.
        Dialog before = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.layout_check_update).performClick();
        // the loading dialog comes first, then the offer with its buttons
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_sure) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("1. 新闻频道改版\n2. 修复已知问题", message(offer));
        // Confirming must close the offer and enqueue a download whose id is stored in
        // AppConfig.downloadId, which is how the request is found below.
        offer.findViewById(R.id.tv_btn_sure).performClick();
        assertFalse(offer.isShowing());
        DownloadManager.Request request = shadowOf(app.getSystemService(DownloadManager.class)).getRequest(AppConfig.downloadId);
        assertEquals("http://xxtv.api.tvportal.example:8080/files/app.apk", shadowOf(request).getUri().toString());
        assertEquals(MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk"), shadowOf(request).getMimeType());
        assertEquals("正在后台下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCheckAtStartIsSilentWhenLatestAndSkippedInTestMode() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The start check only logs when the stub reports no newer version, so the log line is the
        // sign that it ran without any toast or dialog.
        waitFor(() -> ShadowLog.getLogsForTag("Logs").stream().anyMatch(l -> l.msg.startsWith("检查更新")));
        assertFalse(ShadowToast.showedToast("已是最新版本"));
        assertNull(ShadowDialog.getLatestDialog());

        ShadowLog.clear();
        // In test mode MainActivity must skip the check entirely, which leaves nothing logged
        // under MainModel.
        AppConfig.testMode = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowLog.getLogsForTag("MainModel").isEmpty());
    }

    @Test
    public void anEmptyOrNotNewerServerVersionCountsAsLatest() {
        // Built with null because only the comparison is used; the first argument is the app's
        // version and the second is the server's text. An empty text, an equal version and a lower
        // version all count as up to date; only a higher one does not.
        UpdateChecker checker = new UpdateChecker(null);
        assertTrue(checker.isUpToDate(1, ""));
        assertTrue(checker.isUpToDate(1, "1"));
        assertTrue(checker.isUpToDate(2, "1"));
        assertFalse(checker.isUpToDate(1, "2"));
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).getText().toString();
    }
}
