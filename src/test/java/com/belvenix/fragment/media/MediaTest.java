/*
 * Drives the media tab end to end under Robolectric. It builds MainActivity, switches to the media
 * page, taps live, radio and on-demand entries, and then runs the player and list screens those
 * taps start. Every MediaPlayer the app creates is captured into players through
 * ShadowMediaPlayer's create listener, so last() and playing() always look at the player the
 * screen made most recently. Time moves only when idle() advances the main looper, and that looper
 * is also the clock the shadow players use for position and completion. Remote data comes from the
 * HTTP server that startServer brings up once per class, and serverCall reads its counters.
 */
package com.belvenix.fragment.media;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.t5player.T5PlayerView;
import com.belvenix.act.AudioPlayerActivity;
import com.belvenix.act.MainActivity;
import com.belvenix.act.PlayerActivity;
import com.belvenix.act.VodListActivity;
import com.belvenix.basic.R;
import com.belvenix.service.AudioService;
import com.liuguangqiang.framework.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.belvenix.TestSupport.serverCall;
import static com.belvenix.TestSupport.startServer;
import static com.belvenix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The media tab: live TV, radio, video on demand and the player, against the server stand-in. Robolectric's
 * ShadowMediaPlayer stands in for the decoder: each test registers the media it plays.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * Base of every media URL the shadow players know about; setUp and playing() both build data
     * sources from it, so a source only matches when both use this same prefix.
     */
    static final String FILES = "http://xxtv.api.tvportal.example:8080/files/";
    /**
     * Preferences file the app caches its JSON lists in; tests seed and clear the cache keys
     * through it.
     */
    static final String PRE = "com.belvenix.android.PRE";

    private final Application app = RuntimeEnvironment.getApplication();
    /** Every MediaPlayer the app makes, newest last. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * Runs once per class, so every test shares one server and its counters, such as the view
     * count read by views().
     */
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Before
    public void setUp() {
        // JUnit makes a new instance for each test, so players starts empty every time; the
        // listener appends each shadow as the app creates it, which makes last() the newest
        // player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        for (String file : new String[]{"live1.mp4", "radio1.mp3", "vod1.mp4", "vod2.mp4"}) {
            // Each known file gets 125000 ms of duration and no preparation delay, so prepare
            // finishes at once and a file completes after 125 s of idle time, shown as 02:05.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FILES + file), new MediaInfo(125000, 0));
        }
    }

    @Test
    public void tabShowsTheCacheThenTheServerAndPullToRefreshReloadsBoth() throws Exception {
        // Seeds the cache with one channel and one category so the first paint can be told apart
        // from the server's three rows.
        PreferencesUtils.putString(app, PRE, "live_list", "{\"status\":\"ok\",\"data\":[{\"title\":\"旧频道\"}]}");
        PreferencesUtils.putString(app, PRE, "vod_category", "{\"status\":\"ok\",\"data\":{\"program\":[{\"catname\":\"旧分类\"}]}}");
        MediaFragment tab = mediaTab();
        waitFor(() -> tab.gvLive.getCount() == 1 && tab.gvVod.getCount() == 1);
        assertEquals("旧频道", title(tab.gvLive, 0));
        // Advances the looper so the server replies are delivered and replace the cached rows.
        idle(1500);
        waitFor(() -> tab.gvLive.getCount() == 3 && tab.gvVod.getCount() == 3);
        assertEquals("交通广播", title(tab.gvLive, 2));
        assertEquals("新闻回看", title(tab.gvVod, 0));
        assertTrue(PreferencesUtils.getString(app, PRE, "vod_category").contains("少儿节目"));

        // Clearing both keys first lets the asserts below prove that the refresh wrote them again.
        PreferencesUtils.putString(app, PRE, "live_list", null);
        PreferencesUtils.putString(app, PRE, "vod_category", null);
        SwipeRefreshLayout swipe = tab.mSwipeRefreshLayout;
        // Turned on before the listener runs, so the wait below only ends once the reload itself
        // switches the spinner off; the listener is read from the private mListener field because
        // the layout only calls it after a real pull.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        assertNotNull(PreferencesUtils.getString(app, PRE, "live_list"));
        assertNotNull(PreferencesUtils.getString(app, PRE, "vod_category"));
    }

    @Test
    public void liveChannelPlaysLiveWithItsControls() throws Exception {
        // Position 0 of the live grid is a video channel, so the tap starts PlayerActivity.
        Intent intent = tap(mediaTabLoaded().gvLive, 0);
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PlayerActivity> screen = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity player = screen.get();
        waitFor(() -> playing("live1.mp4"));
        // A live stream shows the live marker in place of the seek bar.
        assertEquals(View.VISIBLE, player.findViewById(com.baidu.t5player.R.id.live).getVisibility());
        assertEquals(View.GONE, player.findViewById(com.baidu.t5player.R.id.progress).getVisibility());
        View start = player.findViewById(com.baidu.t5player.R.id.start);
        assertEquals(com.baidu.t5player.R.drawable.new_pause_video, icon(start));
        // Each click toggles the newest shadow player between PAUSED and STARTED and swaps the
        // icon to match.
        start.performClick();
        assertEquals(State.PAUSED, last().getState());
        assertEquals(com.baidu.t5player.R.drawable.new_play_video, icon(start));
        start.performClick();
        assertEquals(State.STARTED, last().getState());

        // Fullscreen only requests landscape; rotate() then delivers the matching configuration,
        // which Robolectric does not do by itself.
        player.findViewById(com.baidu.t5player.R.id.fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(View.GONE, player.findViewById(R.id.titlebar).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(com.baidu.t5player.R.id.title_container).getVisibility());
        rotate(screen, "+land");
        // In landscape, back leaves fullscreen and asks for portrait without closing; only the
        // second back, in portrait, finishes the activity.
        pressBack(player);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, player.findViewById(R.id.titlebar).getVisibility());
        rotate(screen, "+port");
        pressBack(player);
        assertTrue(player.isFinishing());
    }

    @Test
    public void radioChannelPlaysThroughTheAudioService() throws Exception {
        // Position 2 of the live grid is a radio channel, which opens AudioPlayerActivity instead.
        Intent intent = tap(mediaTabLoaded().gvLive, 2);
        assertEquals(AudioPlayerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AudioPlayerActivity> screen = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup();
        // Robolectric records startService calls without running them, so the test builds
        // AudioService from the recorded intent and delivers start id 1 itself.
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        ServiceController<AudioService> service = Robolectric.buildService(AudioService.class, serviceIntent).create().startCommand(0, 1);
        ImageView play = (ImageView) screen.get().findViewById(R.id.iv_audio_play);
        ImageView disc = (ImageView) screen.get().findViewById(R.id.iv_audio_cd_card);
        play.performClick();
        waitFor(() -> playing("radio1.mp3") && icon(play) == R.drawable.ic_audio_pause);
        // The disc animation runs while audio plays and is cleared on pause.
        assertNotNull(disc.getAnimation());
        play.performClick();
        waitFor(() -> icon(play) == R.drawable.ic_audio_play);
        assertEquals(State.PAUSED, last().getState());
        assertNull(disc.getAnimation());
        // the system restarts the sticky service without an intent: the list stays
        service.get().onStartCommand(null, 0, 2);
        play.performClick();
        waitFor(() -> icon(play) == R.drawable.ic_audio_pause && last().getState() == State.STARTED);

        // Destroying the screen stops the service; the player only reaches END once the service
        // itself is destroyed.
        screen.pause().stop().destroy();
        assertEquals(AudioService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertEquals(State.END, last().getState());
    }

    @Test
    public void vodCategoryListsItsVideosAndPlaysTheTappedOneCountedInEncryptedMode() throws Exception {
        // The first category opens VodListActivity, whose list fragment loads pages of 10.
        Intent intent = tap(mediaTabLoaded().gvVod, 0);
        VodListActivity screen = Robolectric.buildActivity(VodListActivity.class, intent).setup().get();
        VodListFragment list = (VodListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> list.items.size() == 10);
        assertEquals("早间新闻", ((TextView) list.listView.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Selecting the last row and idling lays it out; the private scroll listener is then told
        // scrolling stopped, which asks for the next page, and with 12 videos in all the second
        // page adds 2 and the footer goes away.
        list.listView.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        ((AbsListView.OnScrollListener) ReflectionHelpers.getField(list.listView, "mOnScrollListener"))
                .onScrollStateChanged(list.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.items.size() == 12);
        assertEquals(0, list.listView.getFooterViewsCount());
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(list.refreshLayout, "mListener")).onRefresh();
        // Refresh drops the list back to its first page of 10.
        waitFor(() -> list.items.size() == 10 && !list.listView.isLoading());

        // The server counter is read before the tap, and the tap must raise it by exactly one.
        int views = views("102");
        Intent play = tap(list.listView, 1);
        waitFor(() -> views("102") == views + 1);
        // These are the extras PlayerActivity reads: the type and a playlist of 9 urls, whose
        // first entry plays at once.
        assertEquals(2, play.getIntExtra("VIDEO_TYPE", 0));
        assertEquals(9, play.getStringArrayListExtra("playlist").size());
        Robolectric.buildActivity(PlayerActivity.class, play).setup();
        waitFor(() -> playing("vod2.mp4"));
        // 126000 ms passes the 125000 ms length registered in setUp, so the first video completes
        // and the player moves to the next entry.
        idle(126000);
        waitFor(() -> playing("vod1.mp4"));
    }

    @Test
    public void anEmptyCategorySaysSoAndAListWithoutCategoryOnlyWarns() throws Exception {
        // Category fid 3 has no videos on the server, so the empty layout appears with its own
        // message.
        VodListActivity screen = Robolectric.buildActivity(VodListActivity.class,
                new Intent(app, VodListActivity.class).putExtra("fid", "3").putExtra("title", "少儿节目")).setup().get();
        TextView empty = (TextView) screen.findViewById(R.id.tv_empty);
        waitFor(() -> screen.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.empty_vod), empty.getText().toString());

        // Without fid the activity is still built; it only shows a toast.
        Robolectric.buildActivity(VodListActivity.class, new Intent(app, VodListActivity.class)).setup();
        assertEquals("fid 不能为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerShowsProgressSeeksGoesOnToTheNextAndPausesWithTheScreen() throws Exception {
        ActivityController<PlayerActivity> screen = player(3, FILES + "vod1.mp4", FILES + "vod2.mp4");
        PlayerActivity player = screen.get();
        waitFor(() -> playing("vod1.mp4"));
        // 5300 ms of looper time shows as 00:05 on the current label, and the 125000 ms length as
        // 02:05.
        idle(5300);
        assertEquals("00:05", label(player, com.baidu.t5player.R.id.current));
        assertEquals("02:05", label(player, com.baidu.t5player.R.id.total));
        // A touch at 80% of the track seeks to 0.8 × 125000 = 100000 ms; 1300 ms more playback
        // makes 101.3 s, shown as 01:41.
        drag((SeekBar) player.findViewById(com.baidu.t5player.R.id.progress), 0.8f);
        idle(1300);
        assertEquals("01:41", label(player, com.baidu.t5player.R.id.current));

        // Pausing the activity pauses playback and resuming starts it again.
        screen.pause();
        assertEquals(State.PAUSED, last().getState());
        screen.resume();
        waitFor(() -> last().getState() == State.STARTED);
        View start = player.findViewById(com.baidu.t5player.R.id.start);
        start.performClick();
        // A pause the user chose must outlast the screen going to the background and back: one
        // second later the player is still PAUSED.
        screen.pause().resume();
        idle(1000);
        assertEquals(State.PAUSED, last().getState());
        String shown = label(player, com.baidu.t5player.R.id.current);
        // Pressing play again must move the current label within 2 s.
        start.performClick();
        idle(2000);
        assertNotEquals(shown, label(player, com.baidu.t5player.R.id.current));

        // At about 103 s, 25 s more passes the end, so the first file completes and the second
        // starts; 126 s later that last file ends, the button shows play, and a click plays it
        // again.
        idle(25000);
        waitFor(() -> playing("vod2.mp4"));
        idle(126000);
        assertEquals(com.baidu.t5player.R.drawable.new_play_video, icon(start));
        start.performClick();
        waitFor(() -> playing("vod2.mp4"));
    }

    @Test
    public void anEncryptedUrlTheServerCannotResolveIsSkipped() throws Exception {
        // Setting this registered source on a player throws IOException; the test expects the
        // first entry to fail and the player to go on to the second, which plays vod1.mp4.
        ShadowMediaPlayer.addException(DataSource.toDataSource(""), new IOException("no such file"));
        String url = "http://xxtv.api.tvportal.example:8080/api/getvodurl.php?tid=";
        player(2, url + "999", url + "101");
        waitFor(() -> playing("vod1.mp4"));
    }

    /**
     * Opens the media page by clicking the second menu entry and returns the fragment the pager
     * adapter gives for item 1.
     */
    private MediaFragment mediaTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.layout_main_menu)).getChildAt(1).performClick();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager_main);
        assertEquals(1, pager.getCurrentItem());
        return (MediaFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
    }

    /**
     * Waits for the server's three channels and three categories so the taps below hit server
     * rows, not cached ones.
     */
    private MediaFragment mediaTabLoaded() throws Exception {
        MediaFragment tab = mediaTab();
        waitFor(() -> tab.gvLive.getCount() == 3 && tab.gvVod.getCount() == 3);
        return tab;
    }

    /**
     * setup() runs create, start and resume, so the first url begins playing right away.
     */
    private ActivityController<PlayerActivity> player(int type, String... urls) {
        return Robolectric.buildActivity(PlayerActivity.class, new Intent(app, PlayerActivity.class)
                .putExtra("VIDEO_TYPE", type)
                .putStringArrayListExtra("playlist", new ArrayList<>(Arrays.asList(urls)))).setup();
    }

    private Intent tap(AdapterView<?> view, int position) {
        // Uses the position as the id; getChildAt counts from the first visible row, so this only
        // matches the adapter position while the list is at its top.
        view.performItemClick(view.getChildAt(position), position, position);
        // The started intent is taken from the application, so it is null if the click started
        // nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The server's view count of a video. */
    private static int views(String tid) {
        try {
            // The reply body is the bare number; any failure, including a non-numeric reply,
            // becomes the AssertionError below, which lets waitFor lambdas call this without
            // checked exceptions.
            return Integer.parseInt(serverCall("/stub/views?gid=" + tid));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private ShadowMediaPlayer last() {
        // Throws if the app has not created a player yet; playing() checks for that first.
        return players.get(players.size() - 1);
    }

    private boolean playing(String file) {
        // True only when the newest player is STARTED on exactly FILES + file; an older player
        // that is still playing does not count.
        return !players.isEmpty() && last().getState() == State.STARTED
                && DataSource.toDataSource(FILES + file).equals(last().getDataSource());
    }

    private static String title(AdapterView<?> grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.item_tv_title)).getText().toString();
    }

    private static String label(PlayerActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private static int icon(View image) {
        // Compares the resource id the drawable was inflated from, so icon checks need no bitmap
        // comparison.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** A finger put down on the seek bar at the given fraction of its width, then lifted. */
    private static void drag(SeekBar bar, float fraction) {
        // x is measured inside the padding: with width 100 and padding 10 on each side, 0.8 gives
        // 10 + 0.8 × 80 = 74.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up at the same point and time, at mid-height, act as a tap on the track.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0));
        }
    }

    /** Lets the given time pass on the main looper (the player's clock). */
    private static void idle(long millis) {
        // The shadow players advance their position with this looper, so no playback time passes
        // unless this runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void rotate(ActivityController<?> screen, String orientation) {
        // Changing qualifiers alone does not reach the activity; configurationChange delivers the
        // new configuration to it.
        RuntimeEnvironment.setQualifiers(orientation);
        screen.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
    }

    private static void pressBack(PlayerActivity player) {
        // Only ACTION_DOWN is sent, so the tests rely on the player acting on key-down.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
