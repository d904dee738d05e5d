/*
 * Exercises the coupon screens against StubServer's data: the home list with its category grid and
 * paging, search from the title bar, the detail page with its countdown and its two buy bars, and
 * the exchange with its login, credit, stock and end-time checks. Each next screen is built from
 * the intent the previous one started, and waitFor runs the main looper until network answers
 * reach the views. Every test starts and ends logged out, so only tests that call login act as a
 * user. The exchange tests change server stock and credits, so their expected numbers are read
 * before exchanging.
 */
package com.belvenix.act;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.basic.R;
import com.belvenix.server.Users;
import com.belvenix.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Locale;

import static com.belvenix.TestSupport.login;
import static com.belvenix.TestSupport.startServer;
import static com.belvenix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points exchange: coupon home, category list, search, detail and exchange against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * The Robolectric application, whose shadow records the activities the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        startServer();
        // Logging out first keeps a user left behind by another test from changing what the
        // screens show.
        UserSession.logout(app);
    }

    @After
    public void tearDown() {
        UserSession.logout(app);
    }

    @Test
    public void homeShowsCategoriesLatestCouponsPagedAndOpensACategory() throws Exception {
        Activity home = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        ListView list = home.findViewById(R.id.listview_pull_to_refresh);
        // Row 0 holds the category grid, so 11 rows means the grid plus a first page of 10
        // coupons; the 14 awaited below is the grid plus all 13.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 11);
        // getView builds a new row, so the grid is taken from the adapter instead of the list's
        // laid-out children.
        GridView grid = (GridView) list.getAdapter().getView(0, null, list);
        waitFor(() -> grid.getAdapter().getCount() == 4);
        assertEquals("老街面馆 10元代金券", text(list, 1, R.id.textViewName));
        // Row 4 is sold out and shows its imageViewEnd marker, while the available coupon in row 1
        // keeps it gone.
        View soldOut = row(list, 4);
        assertEquals("公交卡充值20元", ((TextView) soldOut.findViewById(R.id.textViewName)).getText().toString());
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.imageViewEnd).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.imageViewEnd).getVisibility());

        // scrolled to the bottom: page 2 brings the last 3 of 13
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        // The scroll listener is called directly: starting at item 1 with count minus 1 items
        // visible reaches the end, and going idle there requests the next page.
        scroll.onScroll(list, 1, list.getAdapter().getCount() - 1, list.getAdapter().getCount());
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.getAdapter().getCount() >= 14);
        assertEquals("早餐店套餐券", text(list, 13, R.id.textViewName));

        // Clicking grid cell 0 starts the category list, and that screen is built from the started
        // intent so it gets the extras it reads.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CouponTypeListActivity.class.getName(), intent.getComponent().getClassName());
        Activity category = Robolectric.buildActivity(CouponTypeListActivity.class, intent).setup().get();
        ListView catList = category.findViewById(R.id.listview_pull_to_refresh);
        waitFor(() -> catList.getAdapter() != null && catList.getAdapter().getCount() >= 4);
        assertEquals("美食", ((TextView) category.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("咖啡馆饮品券", text(catList, 1, R.id.textViewName));
    }

    @Test
    public void searchFromTheTitleBarBox() throws Exception {
        Activity home = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        EditText box = home.findViewById(R.id.editTextSearch);
        // A query of only spaces counts as empty on both the keyboard action and the icon, and
        // starts no activity.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索框请输入关键字！", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.imageViewSearchIcon).performClick();
        assertEquals(home.getString(R.string.entersearchcontent), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // With a real keyword the box is cleared and a result list is started; the spaces around
        // the word do not stop the match below.
        box.setText(" 咖啡 ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("", box.getText().toString());
        Activity result = Robolectric.buildActivity(CouponTypeListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(home.getString(R.string.search_result), ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        ListView list = result.findViewById(R.id.listview_pull_to_refresh);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("咖啡馆饮品券", text(list, 0, R.id.textViewName));
        assertEquals("15", text(list, 0, R.id.textViewScore));

        box.setText("飞机票");
        home.findViewById(R.id.imageViewSearchIcon).performClick();
        // A keyword with no match ends in the empty view, which is shown once the answer arrives.
        Activity none = Robolectric.buildActivity(CouponTypeListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView empty = none.findViewById(R.id.tv_empty);
        waitFor(() -> empty.isShown());
        assertEquals(home.getString(R.string.empty_search), empty.getText().toString());
    }

    @Test
    public void detailShowsTheCouponCountdownMoreInfoAndFullPicture() throws Exception {
        // Coupon 13 ends far in the future (4102444800000 ms), so its countdown runs and the
        // exchange button is enabled.
        CouponDetailActivity detail = openDetail("13");
        assertEquals("老街面馆 10元代金券", detail.textViewName.getText().toString());
        assertEquals("堂食满30元可用，每桌限用一张。", detail.textViewContent.getText().toString());
        assertEquals("20", detail.textViewScore.getText().toString());
        assertEquals("(库存50)", detail.textViewStoreTop.getText().toString());
        assertEquals("10元", detail.textViewPrice.getText().toString());
        // The original price is drawn struck through by the paint flag, not by the text.
        assertTrue((detail.textViewPrice.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(4102444800000L),
                detail.textViewEndTime.getText().toString());
        String left = detail.textViewLeftTime.getText().toString();
        // The countdown reads days, then two-digit hours, minutes and seconds; waiting for a
        // change shows that it ticks on the main looper.
        assertTrue(left, left.matches("\\d+天\\d\\d时\\d\\d分\\d\\d秒"));
        waitFor(() -> !left.equals(detail.textViewLeftTime.getText().toString()));
        assertTrue(detail.buttonExchange.isEnabled());
        // Once the scroll reaches the inline buy bar, the pinned copy rlbuyTop is shown and the
        // inline bar is hidden; back at 0, the copy hides again.
        detail.scrollView.scrollTo(0, detail.rlbuy.getTop());
        assertEquals(View.VISIBLE, detail.rlbuyTop.getVisibility());
        assertEquals(View.INVISIBLE, detail.rlbuy.getVisibility());
        detail.scrollView.scrollTo(0, 0);
        assertEquals(View.INVISIBLE, detail.rlbuyTop.getVisibility());

        assertEquals(View.VISIBLE, detail.rlMoreInfo.getVisibility());
        detail.rlMoreInfo.performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://yao.tvportal.example/coupon/more.html?id=13", browser.getStringExtra("EXTRA_URL"));

        shadowOf(detail.getMainLooper()).idle();
        detail.imageViewTopImg.performClick();
        ShopDetailPicActivity pic = Robolectric.buildActivity(ShopDetailPicActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, pic.imageViewShow.getVisibility());
        // Tapping the full picture closes that screen.
        pic.imageViewShow.performClick();
        assertTrue(pic.isFinishing());
    }

    @Test
    public void detailOfAnEndedAndASoldOutCoupon() throws Exception {
        // Coupon 8 has ended, so it shows the expired text and hides the more-info row; coupon 10
        // has no stock, so both exchange buttons are disabled.
        CouponDetailActivity ended = openDetail("8");
        assertEquals("已经过期", ended.textViewLeftTimeTop.getText().toString());
        assertEquals(View.GONE, ended.rlMoreInfo.getVisibility());
        CouponDetailActivity soldOut = openDetail("10");
        assertEquals("(库存0)", soldOut.textViewStore.getText().toString());
        assertFalse(soldOut.buttonExchange.isEnabled());
        assertFalse(soldOut.buttonExchangeTop.isEnabled());
        assertEquals("已兑完", soldOut.buttonExchangeTop.getText().toString());
    }

    @Test
    public void exchangeDeductsCreditsLowersTheStockAndRefreshesTheHomeList() throws Exception {
        // The starting credits are read here, and the me tab (menu child 4) is opened so that its
        // tv_level shows them before the exchange.
        Users.User user = login("13800138000");
        int credits = user.credits;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.layout_main_menu)).getChildAt(4).performClick();
        TextView shown = main.findViewById(R.id.tv_level);
        waitFor(() -> shown.getText().toString().equals(String.valueOf(credits)));
        Activity home = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        ListView list = home.findViewById(R.id.listview_pull_to_refresh);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 11);
        assertEquals("干洗店 5折券", text(list, 7, R.id.textViewName));
        // Stock is read from the list, not fixed, because StubServer lives for the whole JVM and
        // other tests may have lowered it.
        String stock = text(list, 7, R.id.textViewStock);

        list.performItemClick(row(list, 7), 7, 0);
        CouponDetailActivity detail = openDetail(shadowOf(app).getNextStartedActivity());
        detail.buttonExchange.performClick();
        // The confirm button of the exchange dialog sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_sure).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("兑换成功"));
        // Worked example: a row that showed 30 in stock must show 29 afterwards, and credits drop
        // by this coupon's price of 10.
        int left = Integer.parseInt(stock) - 1;
        assertEquals("(库存" + left + ")", detail.textViewStore.getText().toString());
        assertEquals(credits - 10, user.credits);
        // Both the me tab and the home list update without being reopened, which these two waits
        // check.
        waitFor(() -> shown.getText().toString().equals(String.valueOf(credits - 10)));
        waitFor(() -> text(list, 7, R.id.textViewStock).equals(String.valueOf(left)));
    }

    @Test
    public void exchangeNeedsALoginEnoughCreditsStockAndTime() throws Exception {
        CouponDetailActivity detail = openDetail("11");
        // Logged out, the top button shows a login toast and starts LoginActivity instead of
        // opening the dialog.
        detail.buttonExchangeTop.performClick();
        assertEquals("请先登录才能兑换商品！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Users.User user = login("13800138000");
        int credits = user.credits;
        // Coupon 11 costs more than the user has, so its stock stays at 5; coupon 8 has ended;
        // coupon 1 has one left, so the first exchange succeeds and the second finds none. Credits
        // drop by 8 in all, the price of coupon 1 alone.
        assertEquals("积分不足，兑换需要99999积分", exchange(detail));
        assertEquals("(库存5)", detail.textViewStore.getText().toString());
        assertEquals("兑换已结束", exchange(openDetail("8")));
        CouponDetailActivity last = openDetail("1");
        assertTrue(exchange(last).startsWith("兑换成功"));
        assertEquals("(库存0)", last.textViewStore.getText().toString());
        assertEquals("商品已兑完", exchange(last));
        assertEquals(credits - 8, user.credits);
    }

    /** Confirms the exchange dialog and answers the server's message. */
    private static String exchange(CouponDetailActivity detail) throws Exception {
        // Toasts are reset first so that the one-toast check below counts only this exchange's
        // answer.
        ShadowToast.reset();
        shadowOf(detail.getMainLooper()).idle();
        detail.buttonExchange.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_sure).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Exactly one toast: the server's message, with no second toast from the same click.
        assertEquals(1, ShadowToast.shownToastCount());
        return ShadowToast.getTextOfLatestToast();
    }

    private CouponDetailActivity openDetail(String id) throws Exception {
        return openDetail(new Intent(app, CouponDetailActivity.class).putExtra("id", id));
    }

    private static CouponDetailActivity openDetail(Intent intent) throws Exception {
        // The check fails fast when the intent names another screen, such as a login redirect.
        assertEquals(CouponDetailActivity.class.getName(), intent.getComponent().getClassName());
        CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class, intent).setup().get();
        // The scroll view turns visible once the detail answer has been shown, so the fields are
        // filled when this returns.
        waitFor(() -> detail.scrollView.getVisibility() == View.VISIBLE);
        return detail;
    }

    private static View row(ListView list, int position) {
        // A new row from the adapter, independent of what the list has laid out or recycled.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
