/*
 * Reads every activity that the package's manifest declares and builds each one under Robolectric
 * from an explicit intent, collecting failures rather than stopping at the first. The media player
 * shadow is given a 60 s clip for the test video so the player screen can prepare it, and the two
 * screens that read extras are given those extras. A screen under com.belvenix.act. also fails if
 * its content view stays empty. The test passes only when nothing was collected.
 */
package com.belvenix;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.belvenix.act.CouponTypeListActivity;
import com.belvenix.act.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Every activity of the manifest opens under Robolectric with its layout and resources. */
@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityOfTheManifestOpens() throws Exception {
        TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        String video = "http://xxtv.api.tvportal.example:8080/files/test.mp4";
        // Without registered media info, ShadowMediaPlayer has nothing for this source; the 10 is
        // the preparation delay passed to MediaInfo.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60000, 10));
        ActivityInfo[] activities = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            Intent intent = new Intent(app, type);
            // the two that need their extras, as ActivityLauncher.toCouponTypeList / playVideo give them
            if (type == CouponTypeListActivity.class) {
                intent.putExtra("cid", "1").putExtra("type", "0").putExtra("title", "美食");
            } else if (type == PlayerActivity.class) {
                intent.putExtra("VIDEO_TYPE", 3).putExtra("title", "新闻").putStringArrayListExtra("playlist", new ArrayList<>(List.of(video)));
            }
            try {
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                // the app's screens show their layout (WXEntryActivity and the picker stand-in only hand on)
                if (info.name.startsWith("com.belvenix.act.") && ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() == 0) {
                    failed.add(info.name + ": no content");
                }
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        // Comparing with "[]" makes the assertion message list every failing activity together
        // with its cause.
        assertEquals("[]", failed.toString());
    }
}
