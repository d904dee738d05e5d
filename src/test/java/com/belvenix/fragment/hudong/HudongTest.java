/*
 * Drives the interaction tab and its games end to end under Robolectric, against the HTTP server
 * that TestSupport starts before each test, with any session cleared first. Each test builds real
 * activities and finds their fragments with fragment(). It then acts as a user would, through
 * clicks, accelerometer events sent to registered listeners, touch sequences on the scratch card
 * and direct calls to list scroll and refresh listeners. Because answers arrive asynchronously,
 * every check on their effect polls with waitFor. start() records its controller in the shared
 * static field last, so a test can later tear down the very screen it shook. Server state is
 * checked through the Users.User that login returns or by posting to the API directly.
 */
package com.belvenix.fragment.hudong;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvenix.TestSupport;
import com.belvenix.act.AdvertisementPresentActivity;
import com.belvenix.act.BrowserActivity;
import com.belvenix.act.CouponListActivity;
import com.belvenix.act.LoginActivity;
import com.belvenix.act.MainActivity;
import com.belvenix.act.MyLiveShakePrizeActivity;
import com.belvenix.act.MyScratchPrizeActivity;
import com.belvenix.act.ScratchActivity;
import com.belvenix.act.ShakeCommonActivity;
import com.belvenix.act.UGCSendActivity;
import com.belvenix.act.VoteActivity;
import com.belvenix.basic.R;
import com.belvenix.server.Users;
import com.belvenix.ui.ScratchTextView;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.ApiUrlBuilder;
import com.belvenix.util.UserSession;
import com.liuguangqiang.framework.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static com.belvenix.TestSupport.login;
import static com.belvenix.TestSupport.waitFor;
import static com.belvenix.TestSupport.waitForAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The interaction tab and its games, each run as a user would, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HudongTest {

    /**
     * The Robolectric application, used as the context for intents, preferences and the session
     * logout.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.countRequests();
        // Logging out last means every test starts without a session; the tests that need one call
        // login themselves.
        UserSession.logout(app);
    }

    @Test
    public void tabShowsBannerAndThemesThatOpenTheirModules() throws Exception {
        login("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout menu = main.findViewById(R.id.layout_main_menu);
        // The main menu fills asynchronously; all five entries must exist before index 2, the
        // interaction tab, can be clicked.
        waitFor(() -> menu.getChildCount() == 5);
        menu.getChildAt(2).performClick();
        HudongFragment tab = fragment(main, HudongFragment.class);
        // The seven themes come from the server, and the loop below relies on both that count and
        // their order.
        waitFor(() -> tab.gvTheme.getAdapter().getCount() == 7);

        tab.banner.getViewPager().getChildAt(0).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertTrue(browser.getStringExtra("EXTRA_URL").endsWith("vote_page&vid=1"));

        // screens and types are parallel arrays: clicking theme i must start screens[i] with a
        // type_shake extra equal to types[i], for example theme 5 opening ShakeCommonActivity with
        // 26. Because 0 is also getIntExtra's default here, a theme that sets no type_shake passes
        // its 0 check too.
        Class<?>[] screens = {ShakeCommonActivity.class, ScratchActivity.class, VoteActivity.class, UGCSendActivity.class,
                CouponListActivity.class, ShakeCommonActivity.class, ShakeCommonActivity.class};
        int[] types = {1, 0, 0, 0, 0, 26, 27};
        for (int i = 0; i < 7; i++) {
            click(tab.gvTheme, i);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getIntExtra("type_shake", 0));
        }

        // The refresh listener sits in a private SwipeRefreshLayout field, so it is read by
        // reflection and called as a pull-down gesture would call it. Setting refreshing first
        // makes the wait meaningful: the tab must clear the indicator itself once its reload
        // answers.
        tab.mSwipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(tab.mSwipeRefreshLayout, "mListener")).onRefresh();
        waitFor(() -> !tab.mSwipeRefreshLayout.isRefreshing());
    }

    @Test
    public void shakeForPointsAddsThemToTheUsersCredits() throws Exception {
        Users.User user = login("13800138000");
        int before = user.credits;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((LinearLayout) main.findViewById(R.id.layout_main_menu)).getChildAt(4).performClick();
        TextView credits = main.findViewById(R.id.tv_level);
        waitFor(() -> credits.getText().toString().equals(String.valueOf(before)));
        // start() adds an accelerometer to the shadow SensorManager, which shake() later needs as
        // the source of its event.
        ShakeCommonActivity activity = start(new Intent(app, ShakeCommonActivity.class).putExtra("type_shake", 1));
        ShakeScoreFragment f = fragment(activity, ShakeScoreFragment.class);
        // The ad image is shown asynchronously, so the test waits for it before clicking it.
        waitFor(() -> f.imageViewAD.getVisibility() == View.VISIBLE);
        f.imageViewAD.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("EXTRA_URL").endsWith("about.html"));

        // Pending main-looper work is drained before the voice toggle is tapped, so the toggle's
        // state is not overwritten afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        f.imageViewVoice.performClick();
        assertTrue(PreferencesUtils.getBoolean(app, "voice_state", "shakevoice"));
        assertEquals(R.drawable.ic_voice_close, shadowOf(f.imageViewVoice.getBackground()).getCreatedFromResId());

        // The first 2 s on the screen don't count.
        waitFor(() -> System.currentTimeMillis() - f.startTime > 2000);
        String toast = shakeAndWaitForToast(activity);
        // The regex keeps only the digits between 摇得 and 点积分. For example, a toast containing
        // "摇得15点积分" gives 15, and the server's stored credits must then be exactly the starting
        // credits plus 15.
        int won = Integer.parseInt(toast.replaceAll(".*摇得(\\d+)点积分.*", "$1"));
        assertEquals(before + won, user.credits);
        waitFor(() -> credits.getText().toString().equals(String.valueOf(before + won)));

        // a shake whose answer comes after the screen is left
        waitFor(() -> System.currentTimeMillis() - f.startTime > 2000);
        // The shake's request goes out while the screen is alive; destroying the screen straight
        // away means the answer is handled after destroy.
        shake(activity);
        last.pause().stop().destroy();
        waitForAnswers();
        // waitForAnswers lets the pending request finish. A null getActivity confirms the fragment
        // was detached, and the test fails if handling the late answer throws.
        assertNull(f.getActivity());
    }

    @Test
    public void liveShakeChecksTheLuckyNumberThenDrawsAPrize() throws Exception {
        login("13900000026");
        ShakeCommonActivity activity = start(new Intent(app, ShakeCommonActivity.class).putExtra("type_shake", 26));
        LiveShakeFragment f = fragment(activity, LiveShakeFragment.class);
        // A rejected number must toast the hint about the TV screen and leave the prize drawer
        // GONE.
        f.editTextEnter.setText("1234");
        f.buttonClose.performClick();
        waitFor(() -> "幸运数字不正确，请看电视屏幕上的数字".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, f.mDrawer.getVisibility());

        // The second number is one the server accepts. Its answer fills the adapter with three
        // prizes and shows the drawer.
        f.editTextEnter.setText("2026");
        f.buttonClose.performClick();
        waitFor(() -> f.adapter != null && f.adapter.getCount() == 3);
        assertEquals(View.VISIBLE, f.mDrawer.getVisibility());
        assertEquals("平板电脑", text(f.adapter.getView(0, null, f.listViewShake), R.id.textViewPresentName));
        // a pull on the prize list checks the number again; a shake still counts once
        f.swipeLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(f.swipeLayout, "mListener")).onRefresh();
        // Advancing the looper one second lets delayed work posted by the refresh run before the
        // test waits for the indicator to clear.
        idle(1);
        waitFor(() -> !f.swipeLayout.isRefreshing());
        // After the refresh the sensor manager must still hold exactly one listener; a second
        // registration would make one shake count twice.
        assertEquals(1, shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).getListeners().size());

        String toast = shakeAndWaitForToast(activity);
        // Either outcome is accepted here. The prize query that follows ties the toast to what the
        // server actually recorded.
        assertTrue(toast, toast.startsWith("恭喜您摇中") || toast.equals("很遗憾，没有摇中，再接再厉！"));
        // The user's prize list is fetched with the same q format the app sends. A winning toast
        // must match an entry with the live-shake title, and a losing one must not.
        String prizes = post("http://yao.tvportal.example/hd/api.php/shake/myprize", ApiUrlBuilder.buildUidPageRequest(1));
        assertEquals(toast.startsWith("恭喜"), prizes.contains("台庆晚会现场摇"));
    }

    @Test
    public void leavingWhileTheLuckyNumberIsCheckedIsFine() throws Exception {
        login("13900000026");
        // Runs once with a rejected number and once with an accepted one. Each time the screen is
        // destroyed right after the tap, so the check's answer arrives after destroy.
        for (String number : new String[]{"1234", "2026"}) {
            ActivityController<ShakeCommonActivity> c = Robolectric.buildActivity(ShakeCommonActivity.class,
                    new Intent(app, ShakeCommonActivity.class).putExtra("type_shake", 26)).setup();
            LiveShakeFragment f = fragment(c.get(), LiveShakeFragment.class);
            f.editTextEnter.setText(number);
            f.buttonClose.performClick();
            c.pause().stop().destroy();
            // The test passes as long as handling the late answer throws nothing and leaves the
            // fragment detached.
            waitForAnswers();
            assertNull(f.getActivity());
        }
    }

    @Test
    public void shakeEggDrawsAndListsTheTasksWithTheirPrizes() throws Exception {
        login("13900000027");
        ShakeCommonActivity activity = start(new Intent(app, ShakeCommonActivity.class).putExtra("type_shake", 27));
        ShakePrizeFragment f = fragment(activity, ShakePrizeFragment.class);
        String toast = shakeAndWaitForToast(activity);
        assertTrue(toast, toast.startsWith("恭喜您摇中") || toast.equals("很遗憾，没有摇中，再接再厉！"));

        f.mDrawer.open();
        waitFor(() -> f.prizeAdapter.getCount() == 2);
        // The status texts of both rows are joined, so the "已中奖" check does not depend on which
        // task the win belongs to.
        String status = text(f.prizeAdapter.getView(0, null, f.listViewShake), R.id.textViewPostStatus)
                + text(f.prizeAdapter.getView(1, null, f.listViewShake), R.id.textViewPostStatus);
        assertEquals(toast.startsWith("恭喜"), status.contains("已中奖"));
        f.swipeLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(f.swipeLayout, "mListener")).onRefresh();
        idle(1);
        waitFor(() -> !f.swipeLayout.isRefreshing());

        // Row 1's click must pass task_id "12"; the prize screen is then built from that exact
        // intent.
        click(f.listViewShake, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("12", next.getStringExtra("task_id"));
        AdvertisementPresentActivity prizes = Robolectric.buildActivity(AdvertisementPresentActivity.class, next).setup().get();
        PrizeListFragment list = fragment(prizes, PrizeListFragment.class);
        // items fills asynchronously; once both prizes are in, the first row must show the
        // expected name.
        waitFor(() -> list.items.size() == 2);
        assertEquals("200元购物卡", text(list.adapter.getView(0, null, list.listView), R.id.textViewPresentName));
    }

    @Test
    public void scratchCardDrawsWhenScratchedAndShowsTheResult() throws Exception {
        Users.User user = login("13900000003");
        // Credits are set directly on the server's user object. One scratch costs ten, so the
        // later waits for 90 and then 80 prove exactly one charge per card.
        user.credits = 100;
        ActivityController<ScratchActivity> controller = Robolectric.buildActivity(ScratchActivity.class).setup();
        ScratchActivity activity = controller.get();
        ScratchFragment f = fragment(activity, ScratchFragment.class);
        // The card stays hidden until the draw and the prize list have arrived.
        waitFor(() -> f.scratchView.getVisibility() == View.VISIBLE);
        assertEquals("一等奖：智能手机", f.textViewFirstPresent.getText().toString());
        ScratchTextView card = f.scratchView;
        // The card's text, read before scratching, is what the result popup must name.
        String prize = card.getText().toString();

        scratch(card);
        waitFor(() -> user.credits == 90);
        assertEquals(View.VISIBLE, f.next.getVisibility());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // A "谢谢参与" card gets the consolation text. Any other text must appear in the
        // congratulation: a card reading X must give "恭喜您！\n抽中X！".
        assertEquals(prize.equals("谢谢参与") ? "谢谢参与！\n大奖等着您！" : "恭喜您！\n抽中" + prize + "！",
                text(popup.getContentView(), R.id.textViewTips));
        // Two seconds of looper time let the delayed next-card step run; the reference check
        // proves a new ScratchTextView replaced the scratched one.
        idle(2);
        waitFor(() -> f.scratchView != card && f.scratchView.getVisibility() == View.VISIBLE);

        ScratchTextView second = f.scratchView;
        // The next button also replaces the card, without any scratching.
        f.next.performClick();
        waitFor(() -> f.scratchView != second && f.scratchView.getVisibility() == View.VISIBLE);

        // the user leaves within the 2 s before the next card
        scratch(f.scratchView);
        // The charge is confirmed before the screen is destroyed. The following idle then runs the
        // delayed next-card step after destroy, and the test only needs it not to throw.
        waitFor(() -> user.credits == 80);
        controller.pause().stop().destroy();
        idle(2);
    }

    @Test
    public void myPrizesAreListedPagedOrShowTheEmptyText() throws Exception {
        login("13900000006");
        int wins = 0;
        // Posts live-shake draws directly until 11 are wins, since losses don't count. Eleven is
        // one more than the first page of ten, so the list must page once to show them all.
        while (wins < 11) {
            if (post("http://yao.tvportal.example/hd/api.php/shake", ApiUrlBuilder.buildUserCodeRequest("2026")).contains("恭喜")) wins++;
        }
        MyLiveShakePrizeActivity live = Robolectric.buildActivity(MyLiveShakePrizeActivity.class,
                new Intent(app, MyLiveShakePrizeActivity.class).putExtra("type", "0")).setup().get();
        LivePrizeFragment list = fragment(live, LivePrizeFragment.class);
        waitFor(() -> list.items.size() == 10);
        // Reporting every row visible and then an idle scroll state, as a finished scroll to the
        // bottom would, is what asks for page two.
        scrollToEnd(list.listView);
        waitFor(() -> list.items.size() == 11);
        assertEquals("台庆晚会现场摇", text(list.adapter.getView(0, null, list.listView), R.id.textViewPresentFuntionName));

        // For this user the egg prize list and the scratch prize list must both end on the empty
        // text.
        MyLiveShakePrizeActivity egg = Robolectric.buildActivity(MyLiveShakePrizeActivity.class,
                new Intent(app, MyLiveShakePrizeActivity.class).putExtra("type", "1")).setup().get();
        waitFor(() -> "暂无奖品".equals(text(egg.getWindow().getDecorView(), R.id.tv_empty)));

        MyScratchPrizeActivity scratch = Robolectric.buildActivity(MyScratchPrizeActivity.class,
                new Intent(app, MyScratchPrizeActivity.class).putExtra("type", "0")).setup().get();
        waitFor(() -> "暂无奖品".equals(text(scratch.getWindow().getDecorView(), R.id.tv_empty)));
    }

    @Test
    public void votesAreListedPagedAndOpenTheirPageWithTheUsersQ() throws Exception {
        login("13900000008");
        VoteActivity activity = Robolectric.buildActivity(VoteActivity.class).setup().get();
        VoteListFragment f = fragment(activity, VoteListFragment.class);
        waitFor(() -> f.items.size() == 10);
        scrollToEnd(f.listView);
        // Twelve votes in all: ten on the first page and two more after paging.
        waitFor(() -> f.items.size() == 12);

        click(f.listView, 0);
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("EXTRA_URL");
        // The q must hold no '+', which form decoding turns into a space. Whitespace is stripped
        // next, as a browser would, and the page must still recognise the user.
        assertTrue(url, url.contains("vid=1&q=") && !url.contains("+"));
        url = url.replaceAll("\\s", ""); // as a browser takes it
        assertTrue(get(url).contains("用户0008，请投票"));
        // The first vote succeeds; a second one, even for another option, is refused as already
        // cast.
        assertTrue(get(url + "&opt=1").contains("投票成功"));
        assertTrue(get(url + "&opt=2").contains("您已投过票"));
    }

    @Test
    public void loggedOutUsersAreSentToLogin() throws Exception {
        VoteActivity activity = Robolectric.buildActivity(VoteActivity.class).setup().get();
        VoteListFragment f = fragment(activity, VoteListFragment.class);
        waitFor(() -> f.items.size() == 10);
        // The vote list loads without a session, but clicking an item must send the user to
        // LoginActivity.
        click(f.listView, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Modules 1, 3, 26 and 27, opened through navigateById while logged out, must each
        // redirect to LoginActivity.
        for (int id : new int[]{1, 3, 26, 27}) {
            ActivityLauncher.navigateById(activity, id);
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        ShakeCommonActivity shake = start(new Intent(app, ShakeCommonActivity.class).putExtra("type_shake", 1));
        ShakeScoreFragment f2 = fragment(shake, ShakeScoreFragment.class);
        // Shaking inside the first two seconds would raise no toast for shakeAndWaitForToast to
        // wait on.
        waitFor(() -> System.currentTimeMillis() - f2.startTime > 2000);
        assertEquals("请先登录才能参与摇积分！", shakeAndWaitForToast(shake));
        assertEquals(LoginActivity.class.getName(), shadowOf(shake).getNextStartedActivity().getComponent().getClassName());

        ScratchActivity scratch = Robolectric.buildActivity(ScratchActivity.class).setup().get();
        ScratchFragment card = fragment(scratch, ScratchFragment.class);
        waitFor(() -> card.scratchView.getVisibility() == View.VISIBLE);
        // Scratching without a session must toast the login hint and open LoginActivity.
        scratch(card.scratchView);
        assertTrue(ShadowToast.showedToast("请先登录才能参与刮刮乐！"));
        assertEquals(LoginActivity.class.getName(), shadowOf(scratch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scratchWithoutEnoughCreditsShowsWhyAndThePrizes() throws Exception {
        login("13900000009");
        ScratchActivity activity = Robolectric.buildActivity(ScratchActivity.class).setup().get();
        ScratchFragment f = fragment(activity, ScratchFragment.class);
        // Too few credits is reported as soon as the screen opens. The prize list still loads, and
        // the card stays INVISIBLE rather than GONE.
        waitFor(() -> "积分不足，刮一次需要10积分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("三等奖：保温杯", f.textViewThirdPresent.getText().toString());
        assertEquals(View.INVISIBLE, f.scratchView.getVisibility());
    }

    /** The screen start() started last. */
    private static ActivityController<?> last;

    /** Starts a screen with an accelerometer on board, as a phone has. */
    private static <T extends Activity> T start(Intent intent) throws Exception {
        // Only create runs first, so the accelerometer exists before start and resume. The class
        // is resolved from the intent's component, so callers pass nothing but the intent.
        @SuppressWarnings("unchecked")
        ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).create();
        shadowOf((SensorManager) c.get().getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        last = c;
        return c.start().resume().visible().get();
    }

    /** Shakes the phone and waits for the answer's toast. */
    private static String shakeAndWaitForToast(Activity activity) throws Exception {
        // Clearing earlier toasts means the wait below ends only on a toast raised by this shake.
        ShadowToast.reset();
        shake(activity);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Shakes the phone and lets the shake's animation run its 4 s (its request then goes out). */
    private static void shake(Activity activity) {
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // One event, with large x and y readings and about gravity on z, goes to every listener
        // registered for the default accelerometer.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{30f, 12f, 9.8f}).build());
        idle(2);
        idle(2);
    }

    /** A finger down on the card, then across it until it counts as scratched. */
    private static void scratch(ScratchTextView card) {
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Moves diagonally from (2,2) to one short of width plus height, so the finger passes well
        // beyond the card's far corner; a 200 by 100 card gets moves 2 to 299. The card needs
        // layout params with a real size, or no moves are sent.
        for (int i = 2; i < card.getLayoutParams().width + card.getLayoutParams().height; i++) {
            card.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, i, i, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static void scrollToEnd(ListView list) {
        // The scroll listener is read from a private AbsListView field. Reporting n of n items
        // visible and then an idle state looks like a finished scroll to the bottom.
        AbsListView.OnScrollListener l = ReflectionHelpers.getField(list, "mOnScrollListener");
        int n = list.getAdapter().getCount();
        l.onScroll(list, 0, n, n);
        l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static String text(View parent, int id) {
        // Throws if the id is missing or is not a TextView, which fails the calling test directly.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** What the server answers the app for a request with this q. */
    private static String post(String url, String q) throws Exception {
        // Sends q form-encoded in UTF-8 as the request body and returns the whole answer. An error
        // status makes getInputStream throw, failing the test.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("q=" + URLEncoder.encode(q, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String get(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void idle(int seconds) {
        // Advances the paused main looper's clock by the given seconds, running every task that
        // falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void click(AdapterView<?> list, int position) {
        // The row view is built fresh from the adapter, so the click works even when the list has
        // not laid out its children; the id passed is the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Searches only the activity's top-level support fragments and returns the first of the
        // type; a miss fails the test with the type's name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
