/*
 * Covers the profile screens for a user logged in through TestSupport.login: loading, editing and
 * saving profile fields, uploading an avatar from the gallery or the camera through the picker
 * activity, adding, editing and deleting mailing addresses, and the my-coupons list with its QR
 * popup, paging and a non-JSON answer. Requests are counted from setUp on, so garble can wait for
 * their answers. Most tests log in a user of their own, so per-user server data from one test does
 * not reach another in the same JVM. tearDown switches the profile failure off again and logs out.
 */
package com.belvenix.act;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvenix.api.ApiService;
import com.belvenix.basic.R;
import com.belvenix.entity.MyCouponListResponse;
import com.belvenix.fragment.me.MyCouponFragment;
import com.belvenix.server.ProfileApi;
import com.belvenix.server.Users;
import com.belvenix.util.UserSession;
import com.belvenix.util.http.ModelResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import cn.finalteam.galleryfinal.PickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static com.belvenix.TestSupport.countRequests;
import static com.belvenix.TestSupport.garble;
import static com.belvenix.TestSupport.login;
import static com.belvenix.TestSupport.serverCall;
import static com.belvenix.TestSupport.startServer;
import static com.belvenix.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My profile, avatar, mailing addresses and my coupons, for a user logged in directly on both sides. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        startServer();
        // Must run before any request the test waits for; the counting pool stays installed across
        // tests.
        countRequests();
    }

    @After
    public void tearDown() throws Exception {
        // Switches off the profile failure that one test turns on, even when that test fails.
        serverCall("/stub/profile?down=0");
        UserSession.logout(app);
    }

    @Test
    public void profileLoadsPicksSavesAndTheMeTabShowsTheNickname() throws Exception {
        Users.User u = login("13900007001");
        // The controller is kept so the main screen can be paused and resumed later, as it is on
        // return from the profile.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.layout_profile));
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        EditText nickname = profile.findViewById(R.id.et_nickname);
        waitFor(() -> nickname.getText().toString().equals(u.nickname));
        // The loaded gender shows before any edit; the picks below are row indexes in the list
        // dialog.
        assertEquals("男", text(profile, R.id.tv_gender));

        click(profile.findViewById(R.id.layout_gender));
        // Gender row 1 ends up as sex 2 on the server, as the assertion below shows.
        pick(1);
        click(profile.findViewById(R.id.layout_education));
        pick(3);
        nickname.setText("新昵称");
        ((EditText) profile.findViewById(R.id.et_realname)).setText("王小明");
        click(profile.findViewById(R.id.btn_save));
        // Saving closes the screen once the server answers, and by then the server's Users record
        // holds the new values.
        waitFor(profile::isFinishing);
        assertEquals("资料已保存", ShadowToast.getTextOfLatestToast());
        assertEquals("新昵称 王小明 2 大专", u.nickname + " " + u.realname + " " + u.sex + " " + u.education);

        // Resuming the main screen shows the new nickname without building it again.
        main.pause().resume();
        assertEquals("新昵称", text(main.get(), R.id.tv_username));
    }

    @Test
    public void profileRejectsAnEmptyNicknameAndReportsAFailedLoad() throws Exception {
        login("13900007002");
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        EditText nickname = profile.findViewById(R.id.et_nickname);
        // Waits for the loaded nickname so that clearing it cannot be overwritten by the load's
        // answer.
        waitFor(() -> nickname.length() > 0);
        nickname.setText("");
        click(profile.findViewById(R.id.btn_save));
        assertEquals(app.getString(R.string.error_nickname_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());

        // With the profile switch down, a new screen reports the failed load in a toast.
        serverCall("/stub/profile?down=1");
        Robolectric.buildActivity(MyProfileActivity.class).setup();
        waitFor(() -> ShadowToast.showedToast(app.getString(R.string.profile_get_data_failed)));
    }

    @Test
    public void avatarFromTheGalleryOrTheCameraIsUploadedAndShown() throws Exception {
        Users.User u = login("13900007003");
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // Row 1 of the avatar dialog is the gallery: the picker hands on ACTION_GET_CONTENT, and
        // the test answers with a file Uri as a gallery app would.
        PickerActivity picker = openPicker(profile, 1);
        Intent getContent = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        File photo = new File(app.getCacheDir(), "photo.jpg");
        writePhoto(new FileOutputStream(photo));
        shadowOf(picker).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload is done once the server's avator is set and the session holds the same URL.
        waitFor(() -> !u.avator.isEmpty() && u.avator.equals(UserSession.getUser().avator));
        assertEquals("头像已更新", ShadowToast.getTextOfLatestToast());
        // Fetching the new avatar URL shows that the server stored the image bytes.
        try (InputStream in = new URL(u.avator).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        ImageView avatar = profile.findViewById(R.id.iv_avatar);
        // A RoundedDrawable shows that the image loader displayed the avatar through its rounded
        // displayer.
        waitFor(() -> avatar.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);

        String first = u.avator;
        // Row 0 is the camera: its capture intent names a FileProvider output, the test writes the
        // photo into the cache's camera folder under that Uri's last segment, and it answers
        // RESULT_OK with no data, as a camera app does when given EXTRA_OUTPUT.
        picker = openPicker(profile, 0);
        Intent capture = shadowOf(picker).getNextStartedActivity();
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.belvenix.basic.fileprovider", output.getAuthority());
        writePhoto(new FileOutputStream(new File(app.getCacheDir(), "camera/" + output.getLastPathSegment())));
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        // The second upload must change the URL, so a value left over from the first cannot pass.
        waitFor(() -> !u.avator.equals(first) && u.avator.equals(UserSession.getUser().avator));
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() throws Exception {
        login("13900007004");
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        click(profile.findViewById(R.id.tv_set_address));
        ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        View newButton = list.get().findViewById(R.id.buttonNewAddress);
        ListView rows = list.get().findViewById(R.id.address_list);
        // addresses is set once the list answer arrives, even when it is empty, and the
        // new-address button then shows.
        waitFor(() -> list.get().addresses != null);
        assertEquals(View.VISIBLE, newButton.getVisibility());

        click(newButton);
        EditAddrActivity edit = Robolectric.buildActivity(EditAddrActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        fill(edit, "张三", "13900007004", "浙江省杭州市", "文三路1号", "310000");
        click(edit.findViewById(R.id.btn_save));
        waitFor(() -> "地址已保存".equals(ShadowToast.getTextOfLatestToast()));
        // The list reloads on resume, so pause and resume act as the return from the edit screen.
        list.pause().resume();
        waitFor(() -> rows.getAdapter().getCount() == 1);
        // With one address on the list, the new-address button is hidden.
        assertEquals(View.GONE, newButton.getVisibility());
        shadowOf(rows).performItemClick(0);
        edit = Robolectric.buildActivity(EditAddrActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("文三路1号", ((EditText) edit.findViewById(R.id.et_street)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_street)).setText("文三路2号");
        click(edit.findViewById(R.id.btn_save));
        // The second toast is the edit's save message, after the one from adding.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        list.pause().resume();
        // The row shows zone and street joined into one text.
        waitFor(() -> rows.getChildCount() == 1 && text(rows.getChildAt(0), R.id.textViewZone).equals("浙江省杭州市文三路2号"));

        // Delete goes through the edit screen last opened for the row, which still holds that
        // address.
        click(edit.findViewById(R.id.btn_delete));
        waitFor(() -> "地址已删除".equals(ShadowToast.getTextOfLatestToast()));
        list.pause().resume();
        waitFor(() -> rows.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, newButton.getVisibility());
    }

    @Test
    public void addressSaveChecksItsFieldsAndAnUnknownAddressIsRefused() throws Exception {
        login("13900007005");
        EditAddrActivity edit = Robolectric.buildActivity(EditAddrActivity.class).setup().get();
        // With phone and postcode left empty, saving is refused at once with addr_error_empty.
        fill(edit, "张三", "", "浙江省杭州市", "文三路1号", "");
        click(edit.findViewById(R.id.btn_save));
        assertEquals(app.getString(R.string.addr_error_empty), ShadowToast.getTextOfLatestToast());

        // An edit screen for an address id the user does not have; deleting it brings the server's
        // refusal.
        Intent intent = new Intent(app, EditAddrActivity.class).putExtra("mid", "999999");
        click(Robolectric.buildActivity(EditAddrActivity.class, intent).setup().get().findViewById(R.id.btn_delete));
        waitFor(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void myCouponsListTheExchangedOnesAndShowTheQrCode() throws Exception {
        login("13800138000");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.layout_exchange));
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        MyCouponFragment fragment = (MyCouponFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // Waits until two rows are laid out: an unused coupon first and a used one second, told
        // apart by the status colour.
        waitFor(() -> fragment.listView.getChildCount() >= 2);
        View unused = fragment.listView.getChildAt(0);
        assertEquals("电影票代金券20元 未使用", text(unused, R.id.tv_coupon_title) + " " + text(unused, R.id.tv_coupon_status));
        assertEquals(app.getColor(R.color.orange_color), ((TextView) unused.findViewById(R.id.tv_coupon_status)).getCurrentTextColor());
        assertEquals(app.getColor(R.color.gray_middle),
                ((TextView) fragment.listView.getChildAt(1).findViewById(R.id.tv_coupon_status)).getCurrentTextColor());

        // The QR icon opens a popup, and the code image counts as loaded once it sits in the image
        // loader's memory cache.
        click(unused.findViewById(R.id.iv_qr_code));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        String codeurl = fragment.items.get(0).codeurl;
        waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(codeurl, ImageLoader.getInstance().getMemoryCache()).isEmpty());
    }

    @Test
    public void myCouponsArePerUserPagedTenAPageLatestFirst() throws Exception {
        Users.User u = login("13900007006");
        // Eleven coupons for a new user: page 1 holds 10, newest (11) first, page 2 holds the
        // remaining 1, and page 3 is empty and carries the server's message.
        for (int i = 1; i <= 11; i++) {
            ProfileApi.addCoupon(u.uid, "券" + i, "C" + i, "1830268800", "");
        }
        List<String> pages = new ArrayList<>();
        for (int page = 1; page <= 3; page++) {
            ApiService.getMyCoupons(app, page, new ModelResponseHandler<MyCouponListResponse>(MyCouponListResponse.class) {
                @Override
                public void onSuccess(MyCouponListResponse response) {
                    pages.add(response.data.size() + " " + (response.data.isEmpty() ? response.message : response.data.get(0).name));
                }
            });
            // Copied into an effectively final local for the lambda; each page is awaited before
            // the next so the list keeps page order.
            int n = page;
            waitFor(() -> pages.size() == n);
        }
        assertEquals("[10 券11, 1 券1, 0 还没有兑换券]", pages.toString());
    }

    @Test
    public void myCouponsAnswerThatIsNoJsonChangesNothing() throws Exception {
        login("13800138000");
        CommonActivity[] shown = new CommonActivity[1];
        // Built inside garble so the coupon request gets the non-JSON answer and is fully handled
        // before the check; the array carries the activity out of the lambda.
        garble("/plugin.php?id=tvportal_shake:api_get_coupons", () -> shown[0] = Robolectric.buildActivity(CommonActivity.class,
                new Intent(app, CommonActivity.class).putExtra("fragment", 2)).setup().get());
        MyCouponFragment fragment = (MyCouponFragment) shown[0].getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // An answer that is not JSON leaves the fragment's items empty.
        assertEquals(0, fragment.items.size());
    }

    /** A tap, then what it posts (the bound views' debouncing waits for the next frame). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the avatar, then a row of the picker dialog: the picker activity that hands on to the platform. */
    private PickerActivity openPicker(MyProfileActivity profile, int row) {
        click(profile.findViewById(R.id.layout_avatar));
        pick(row);
        return Robolectric.buildActivity(PickerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** What the camera or the gallery app would give: a small JPEG. */
    private static void writePhoto(OutputStream stream) throws Exception {
        // Takes over the stream and closes it after writing.
        try (OutputStream out = stream) {
            // A blank 64x48 bitmap compressed at quality 90 gives a small valid JPEG.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Taps a row of the list dialog on screen. */
    private static void pick(int position) {
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.listview_dialog);
        // The shadow's performItemClick goes through the list's item click listener, as a tap
        // would.
        shadowOf(items).performItemClick(position);
    }

    private static void fill(EditAddrActivity edit, String... values) {
        // Values are taken in this id order (name, phone, zone, street, postcode), so fewer than
        // five values throws.
        int[] ids = {R.id.et_name, R.id.et_phone, R.id.et_zone, R.id.et_street, R.id.et_postcode};
        for (int i = 0; i < ids.length; i++) ((EditText) edit.findViewById(ids[i])).setText(values[i]);
    }

    private static String text(Object parent, int id) {
        // Accepts either a view or an activity and looks up the id under it.
        View v = parent instanceof View ? ((View) parent).findViewById(id) : ((Activity) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
