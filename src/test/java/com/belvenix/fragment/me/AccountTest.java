/*
 * Robolectric tests that drive the app's account screens against a local server started before
 * each test. Each test starts activities through `start`, which runs them to the resumed state and
 * records their controllers. `tearDown` destroys those controllers newest first and clears the
 * static `UserSession`, so no login carries over to the next test. Taps go through `click`, which
 * drains the main looper before and after the tap. Answers that arrive later are awaited with
 * `waitFor`. The SMS and captcha codes the server issued are read back through `sms` and
 * `captcha`, so a test can type the right code or a wrong one.
 */
package com.belvenix.fragment.me;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.act.AboutActivity;
import com.belvenix.act.CommonActivity;
import com.belvenix.act.FindPasswordActivity;
import com.belvenix.act.LoginActivity;
import com.belvenix.act.MainActivity;
import com.belvenix.act.MyProfileActivity;
import com.belvenix.act.RegisterActivity;
import com.belvenix.act.SettingActivity;
import com.belvenix.basic.R;
import com.belvenix.mvp.model.RegisterModel;
import com.belvenix.server.Users;
import com.belvenix.ui.dialog.CommonDialog;
import com.belvenix.util.ApiUrlBuilder;
import com.belvenix.util.UserSession;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.belvenix.TestSupport.countRequests;
import static com.belvenix.TestSupport.garble;
import static com.belvenix.TestSupport.login;
import static com.belvenix.TestSupport.serverCall;
import static com.belvenix.TestSupport.startServer;
import static com.belvenix.TestSupport.waitFor;
import static com.belvenix.TestSupport.waitForAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: me tab, sign-in, login, register, find and change password, settings, logout, share. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * `shadowOf(app)` keeps the queue of intents the app asked to start, which `nextStarted`
     * reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * `start` appends every controller here. A test that destroys an activity early must also
     * remove its controller, so that `tearDown` does not run the lifecycle on it a second time.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts with a running server and `countRequests`
        // already called.
        startServer();
        countRequests();
    }

    @After
    public void tearDown() {
        // Drains pending main-thread work first, so posted callbacks run before their activities
        // are destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        // Walks the list from the end, so the newest activity goes first, which is the reverse of
        // how they were started.
        for (int i = controllers.size() - 1; i >= 0; i--) controllers.get(i).pause().stop().destroy();
        // `UserSession` is static, so a test that logged in would otherwise leave the next test
        // logged in.
        UserSession.logout(app);
    }

    @Test
    public void meTabShowsTheLoginHintThenTheUserOfUserInfo() throws Exception {
        // Logged out, the tab shows the login hint and the default avatar, and tapping the user
        // row asks for `LoginActivity`.
        MeFragment me = meTab(start(MainActivity.class, null));
        assertEquals(app.getString(R.string.str_login_tips), me.tvUserName.getText().toString());
        assertEquals(R.drawable.ic_default_avatar, shadowOf(me.ivAvatar.getDrawable()).getCreatedFromResId());
        click(me.getView().findViewById(R.id.layout_user));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loginAs("13800138000", "123456");
        // a stale local copy: the tab shows it first, then what user_info says
        UserSession.getUser().credits = "0";
        MeFragment shown = meTab(start(MainActivity.class, null));
        // `credits` was forced to "0", so the level field can only read "100" once the `user_info`
        // answer has replaced the local copy.
        waitFor(() -> "100".equals(shown.tvLevel.getText().toString()));
        assertEquals("小台", shown.tvUserName.getText().toString());
        // Waits until the avatar no longer comes from the default resource, which means a loaded
        // image has replaced it.
        waitFor(() -> shadowOf(shown.ivAvatar.getDrawable()).getCreatedFromResId() != R.drawable.ic_default_avatar);
        // what UserSession.restore reads at the next start
        assertEquals("小台", UserSession.loadUser(app).nickname);
        // The token in memory must match the stored one, or the next `restore` would bring back a
        // different auth.
        assertEquals(UserSession.getAuth().token, UserSession.loadAuth(app).token);
    }

    @Test
    public void signInAddsCreditsOnceADay() throws Exception {
        loginAs("13800138001", "123456");
        // a stale local copy: the button comes on once user_info says not signed today
        UserSession.getUser().issign = "1";
        MeFragment me = meTab(start(MainActivity.class, null));
        // The sign button is enabled only after the answer arrives, because `issign` was forced to
        // "1" beforehand.
        waitFor(me.ivSign::isEnabled);
        click(me.ivSign);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(String.format(app.getString(R.string.warn_sign_success), "5"), title(ShadowDialog.getLatestDialog()));
        // The level field moves to "25" right after the success dialog, which carries "5" as the
        // credits added.
        assertEquals("25", me.tvLevel.getText().toString());
        assertFalse(me.ivSign.isEnabled());

        // `performClick` runs the listener even on a disabled view, so this second tap still
        // reaches the server, whose refusal appears as a toast. Credits stay at 25 and `issign`
        // stays "1".
        click(me.ivSign);
        waitFor(() -> ShadowToast.showedToast("已经签到"));
        assertFalse(me.ivSign.isEnabled());
        assertEquals("1", UserSession.getUser().issign);
        assertEquals("25", me.tvLevel.getText().toString());
    }

    @Test
    public void meTabAnswersThatAreNoJsonChangeNothing() throws Exception {
        login("13800138009");
        // A one-element array carries the fragment out of the lambda, since a lambda can only
        // capture effectively final locals.
        MeFragment[] shown = new MeFragment[1];
        garble("/plugin.php?id=tvportal_shake:user_info", () -> shown[0] = meTab(start(MainActivity.class, null)));
        MeFragment me = shown[0];
        // With `garble` applied to `user_info`, the name still equals the session's nickname and
        // the sign button stays on.
        assertEquals(UserSession.getUser().nickname, me.tvUserName.getText().toString());
        assertTrue(me.ivSign.isEnabled());
        garble("/plugin.php?id=tvportal_shake:api_get_sign_in", () -> click(me.ivSign));
        assertTrue(me.ivSign.isEnabled());
        // After the garbled sign-in answer, `issign` keeps "0" and the button stays enabled.
        assertEquals("0", UserSession.getUser().issign);
    }

    @Test
    public void passwordLoginShowsTheUserOnTheMeTab() throws Exception {
        MeFragment me = meTab(start(MainActivity.class, null));
        click(me.getView().findViewById(R.id.layout_user));
        Activity login = startNext(LoginActivity.class);
        type(login, R.id.et_mobile, "13800138000");
        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.btn_login));
        // Waits on the me tab's name rather than on the login screen, because the tab only changes
        // after the login answer and the user's info come in.
        waitFor(() -> "小台".equals(me.tvUserName.getText().toString()));
        assertTrue(login.isFinishing());
        assertEquals("13800138000", UserSession.getMobile());
    }

    @Test
    public void loginChecksPhoneAndPasswordThenShowsTheServersMessage() throws Exception {
        Activity login = start(LoginActivity.class, null);
        // "1380013800" has ten digits. It is refused with `error_invalid_phone`, asserted at once
        // with no wait, and the next tap with eleven digits and no password gets
        // `error_invalid_password`.
        type(login, R.id.et_mobile, "1380013800");
        click(login.findViewById(R.id.btn_login));
        assertEquals(app.getString(R.string.error_invalid_phone), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_mobile, "13800138000");
        click(login.findViewById(R.id.btn_login));
        assertEquals(app.getString(R.string.error_invalid_password), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "654321");
        click(login.findViewById(R.id.btn_login));
        // A wrong password reaches the server, and its message is shown as a toast.
        waitFor(() -> ShadowToast.showedToast("密码错误"));
        // Only the phone changes, so "654321" is still in the password field for the
        // unknown-number case.
        type(login, R.id.et_mobile, "13700137000");
        click(login.findViewById(R.id.btn_login));
        waitFor(() -> ShadowToast.showedToast("该手机号不存在，请先注册"));
        assertFalse(login.isFinishing());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void registerWithTheSmsCodeLogsInTheNewUser() throws Exception {
        click(meTab(start(MainActivity.class, null)).getView().findViewById(R.id.layout_user));
        click(startNext(LoginActivity.class).findViewById(R.id.tv_register));
        Activity register = startNext(RegisterActivity.class);
        type(register, R.id.et_mobile, "13900139000");
        TextView getCode = register.findViewById(R.id.btn_get_sms_code);
        click(getCode);
        waitFor(() -> ShadowToast.showedToast("验证码已发送"));
        // The countdown starts at "60" and disables the button while it runs.
        assertEquals(String.format(app.getString(R.string.prompt_re_get_time), "60"), getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        // Advancing the paused looper's clock by 60 s runs every countdown tick, after which the
        // button text resets and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(app.getString(R.string.prompt_get_verify_code), getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // a wrong code: refused, no user made (the right code registers next), the button on again
        type(register, R.id.et_sms_code, sms("13900139000") + "0");
        type(register, R.id.et_password, "pass9000");
        click(register.findViewById(R.id.btn_register));
        // The refused code shows `error_server` rather than a server message, and the register
        // button is enabled again.
        waitFor(() -> ShadowToast.showedToast(app.getString(R.string.error_server)));
        assertTrue(register.findViewById(R.id.btn_register).isEnabled());
        assertFalse(register.isFinishing());

        type(register, R.id.et_sms_code, sms("13900139000"));
        click(register.findViewById(R.id.btn_register));
        waitFor(register::isFinishing);
        assertEquals("用户9000", UserSession.getUser().nickname);
        // The auth's `uid` is a string, so it is compared with the user's numeric `uid` after
        // conversion.
        assertEquals(String.valueOf(UserSession.getUser().uid), UserSession.getAuth().uid);
    }

    @Test
    public void aRegisteredPhoneIsSentToLogin() throws Exception {
        Activity register = start(RegisterActivity.class, null);
        type(register, R.id.et_mobile, "13800138000");
        click(register.findViewById(R.id.btn_get_sms_code));
        // A registered phone gets both a toast and a dialog titled `warn_login`. The get-code
        // button is left enabled.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowToast.showedToast("该手机号已经注册，请直接登录"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.warn_login), title(dialog));
        assertTrue(register.findViewById(R.id.btn_get_sms_code).isEnabled());
        // Confirming starts `LoginActivity` and finishes the register screen.
        click(dialog.findViewById(R.id.tv_btn_sure));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(register.isFinishing());
    }

    @Test
    public void smsCodeAnswersThatAreNoJsonLeaveTheButtonsOn() throws Exception {
        Activity register = start(RegisterActivity.class, null);
        type(register, R.id.et_mobile, "13900139001");
        // Each of the three code endpoints is garbled in turn, and after each one the button that
        // called it must still be enabled.
        garble("/uc_yaoyiyao/synchronous.php?action=smscode_v4", () -> click(register.findViewById(R.id.btn_get_sms_code)));
        assertTrue(register.findViewById(R.id.btn_get_sms_code).isEnabled());

        Activity find = start(FindPasswordActivity.class, null);
        waitFor(() -> ((ImageView) find.findViewById(R.id.iv_vcode)).getDrawable() != null);
        type(find, R.id.et_username, "13800138003");
        type(find, R.id.et_vcode, captcha());
        garble("/uc_yaoyiyao/synchronous.php?action=findpwd", () -> click(find.findViewById(R.id.btn_get_sms_code)));
        assertTrue(find.findViewById(R.id.btn_get_sms_code).isEnabled());
        // The plain tap that follows gets to the SMS step, so the resend link can be tried there.
        click(find.findViewById(R.id.btn_get_sms_code));
        waitFor(() -> find.findViewById(R.id.tv_phone) != null);
        // Lets the 60 s countdown finish, so the resend link is enabled before its garbled tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TextView resend = find.findViewById(R.id.tv_get_verify_code);
        garble("/uc_yaoyiyao/synchronous.php?action=smscode_dynamic", () -> click(resend));
        assertTrue(resend.isEnabled());
    }

    @Test
    public void aRefusedLoginAfterRegisterShowsTheMessageAndTurnsTheButtonOn() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, null);
        // The activity is passed both as the first argument and as the last, the same way
        // `loginAs` calls it.
        new RegisterModel().login(register, "13800138000", "wrong", register);
        waitFor(() -> ShadowToast.showedToast("密码错误"));
        // After a refused login the register button comes back on and the screen stays open,
        // logged out.
        assertTrue(register.findViewById(R.id.btn_register).isEnabled());
        assertFalse(register.isFinishing());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void findPasswordSetsANewOneAndLogsIn() throws Exception {
        // The me tab is started first, so it is already showing when the reset logs in and its
        // name changes.
        MeFragment me = meTab(start(MainActivity.class, null));
        Activity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.tv_find_password));
        Activity find = startNext(FindPasswordActivity.class);
        toSmsStep(find, "13800138003");
        assertEquals("13800138003", text(find, R.id.tv_phone));
        TextView resend = find.findViewById(R.id.tv_get_verify_code);
        assertFalse(resend.isEnabled());
        // Records the first code. After the 60 s countdown a resend tap must produce a different
        // code, and the link turns off again as the countdown restarts.
        String first = sms("13800138003");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        click(resend);
        waitFor(() -> !sms("13800138003").equals(first));
        waitFor(() -> !resend.isEnabled());

        // On the SMS step the code is typed into `et_password`, and `btn_login` submits it.
        type(find, R.id.et_password, sms("13800138003"));
        click(find.findViewById(R.id.btn_login));
        waitFor(() -> find.findViewById(R.id.et_new_password) != null);
        type(find, R.id.et_new_password, "newpass3");
        click(find.findViewById(R.id.btn_commit));
        waitFor(find::isFinishing);
        // The find screen finishes with `RESULT_OK`, and the me tab then shows the reset user's
        // nickname.
        assertEquals(Activity.RESULT_OK, shadowOf(find).getResultCode());
        waitFor(() -> "小忘".equals(me.tvUserName.getText().toString()));
        // Delivers the find screen's result to the login screen that started it for a result. With
        // `RESULT_OK`, the login screen finishes too.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void aCountdownTickWhileTheSmsStepSlidesOutIsFine() throws Exception {
        Activity find = start(FindPasswordActivity.class, null);
        toSmsStep(find, "13800138003");
        String shown = text(find, R.id.tv_get_verify_code);
        // Idles one millisecond at a time until the countdown text changes, which puts the clock
        // just past a tick.
        while (shown.equals(text(find, R.id.tv_get_verify_code))) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
        // the next tick comes 150 ms after the tap, while the step's 300 ms slide-out runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(850));
        type(find, R.id.et_password, sms("13800138003"));
        click(find.findViewById(R.id.btn_login));
        waitFor(() -> find.findViewById(R.id.et_new_password) != null);
        // Two more seconds run the slide-out and later ticks. The new-password step must still be
        // there and the screen must not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(null, find.findViewById(R.id.et_new_password));
        assertFalse(find.isFinishing());
    }

    @Test
    public void captchaAndSmsStepsCheckTheirCodes() throws Exception {
        Activity find = start(FindPasswordActivity.class, null);
        ImageView captcha = find.findViewById(R.id.iv_vcode);
        waitFor(() -> captcha.getDrawable() != null);
        // Keeps the text shown first, then taps the image to get a new captcha. The old text is
        // then refused with `error_invalid_vcode`.
        String shown = captcha();
        click(captcha);
        waitFor(() -> !captcha().equals(shown));
        type(find, R.id.et_username, "13800138003");
        type(find, R.id.et_vcode, shown);
        click(find.findViewById(R.id.btn_get_sms_code));
        assertEquals(app.getString(R.string.error_invalid_vcode), ShadowToast.getTextOfLatestToast());

        // An unknown phone with the current captcha gets a `warn_register` dialog, and confirming
        // it starts `RegisterActivity`.
        type(find, R.id.et_username, "13700137001");
        type(find, R.id.et_vcode, captcha());
        click(find.findViewById(R.id.btn_get_sms_code));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(app.getString(R.string.warn_register), title(ShadowDialog.getLatestDialog()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_sure));
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());

        Activity next = start(FindPasswordActivity.class, null);
        toSmsStep(next, "13800138003");
        // A wrong SMS code shows the server's toast and stays on the SMS step, with no
        // new-password field.
        type(next, R.id.et_password, "000000x");
        click(next.findViewById(R.id.btn_login));
        waitFor(() -> ShadowToast.showedToast("短信验证码错误"));
        assertEquals(null, next.findViewById(R.id.et_new_password));

        // the right code, a new password, and the screen left before the answer: the reset stands
        type(next, R.id.et_password, sms("13800138003"));
        click(next.findViewById(R.id.btn_login));
        waitFor(() -> next.findViewById(R.id.et_new_password) != null);
        type(next, R.id.et_new_password, "newpass4");
        // `performClick` is used directly, not `click`, so no looper pass runs between the tap and
        // the destroy. The controller removed is the newest one, which belongs to `next`.
        next.findViewById(R.id.btn_commit).performClick();
        controllers.remove(controllers.size() - 1).pause().stop().destroy();
        // `Users.byMobile` reads the record the server holds, so this checks that the reset landed
        // there and not just on screen.
        waitFor(() -> "newpass4".equals(Users.byMobile("13800138003").password));
        // Keeps the test running until outstanding answers have come back, while the activity is
        // already gone.
        waitForAnswers();
    }

    @Test
    public void beforeTheCaptchaIsInATapIsRefusedAndTheScreenCanBeLeft() throws Exception {
        // not yet visible: the looper has not run, so the captcha's answer is still to come
        ActivityController<FindPasswordActivity> c = Robolectric.buildActivity(FindPasswordActivity.class).create().start().resume();
        // Registered by hand because this controller is built without `start`. It stops at resume
        // and is never made visible.
        controllers.add(c);
        type(c.get(), R.id.et_username, "13800138003");
        // Any captcha text is refused while the captcha's answer is still to come.
        type(c.get(), R.id.et_vcode, "ABCD");
        c.get().findViewById(R.id.btn_get_sms_code).performClick();
        assertEquals(app.getString(R.string.error_invalid_vcode), ShadowToast.getTextOfLatestToast());
        // nor does leaving before it comes in
        c.pause().stop().destroy();
        // Removed so that `tearDown` does not destroy it again.
        controllers.remove(c);
        waitForAnswers();
    }

    @Test
    public void leavingBeforeAnUnknownPhonesAnswerIsFine() throws Exception {
        Activity find = start(FindPasswordActivity.class, null);
        waitFor(() -> ((ImageView) find.findViewById(R.id.iv_vcode)).getDrawable() != null);
        type(find, R.id.et_username, "13700137002");
        type(find, R.id.et_vcode, captcha());
        // `performClick` with no looper pass, then the destroy, so the unknown-phone answer
        // arrives after the screen is gone. Its toast must still show.
        find.findViewById(R.id.btn_get_sms_code).performClick();
        controllers.remove(controllers.size() - 1).pause().stop().destroy();
        waitFor(() -> ShadowToast.showedToast("该手机号不存在，请先注册"));
    }

    @Test
    public void changePasswordThenTheNewOneLogsIn() throws Exception {
        loginAs("13800138002", "123456");
        // Logged in as ...8002 so the password can change without affecting users the other tests
        // log in with.
        Activity change = changePasswordScreen();
        type(change, R.id.et_old_password, "123456");
        type(change, R.id.et_new_password, "abcdef");
        type(change, R.id.et_confirm_password, "abcdef");
        click(change.findViewById(R.id.btn_login));
        waitFor(change::isFinishing);
        assertTrue(ShadowToast.showedToast("密码修改成功"));
        // Logs out, then logs in again with the new password. Success is proven by `loginAs`
        // finishing its host and the nickname loading.
        UserSession.logout(app);
        loginAs("13800138002", "abcdef");
        assertEquals("老周", UserSession.getUser().nickname);
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheOldPassword() throws Exception {
        loginAs("13800138000", "123456");
        Activity change = changePasswordScreen();
        // The fields and their empty-field warnings, index by index. On pass i, fields i and later
        // are empty, so the tap shows `warnings[i]`, then field i is filled. The passes fill the
        // old field with "111111" and the new and confirm fields with "abcdef".
        int[] fields = {R.id.et_old_password, R.id.et_new_password, R.id.et_confirm_password};
        int[] warnings = {R.string.warn_empty_old_password, R.string.warn_empty_new_password, R.string.warn_empty_confirm_password};
        for (int i = 0; i < 3; i++) {
            click(change.findViewById(R.id.btn_login));
            assertEquals(app.getString(warnings[i]), ShadowToast.getTextOfLatestToast());
            type(change, fields[i], i == 0 ? "111111" : "abcdef");
        }
        // A confirm of "abcdeg" against "abcdef" gets `warn_no_same_password`. Once it matches,
        // the server refuses the old password "111111".
        type(change, R.id.et_confirm_password, "abcdeg");
        click(change.findViewById(R.id.btn_login));
        assertEquals(app.getString(R.string.warn_no_same_password), ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_confirm_password, "abcdef");
        click(change.findViewById(R.id.btn_login));
        waitFor(() -> ShadowToast.showedToast("原密码错误"));
        assertFalse(change.isFinishing());
    }

    @Test
    public void settingsShowVersionAndCacheSizeAndClearTheCache() throws Exception {
        // Writes 2048 zero bytes into the cache dir, so the cache size shown cannot be
        // `formatSize(0)`.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.cache"))) {
            out.write(new byte[2048]);
        }
        click(meTab(start(MainActivity.class, null)).getView().findViewById(R.id.layout_me_setting));
        Activity settings = startNext(SettingActivity.class);
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, text(settings, R.id.tv_version));
        assertNotEquals(CommonDialog.formatSize(0), text(settings, R.id.tv_cache_size));
        // The test is logged out, so the logout button is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.btn_logout).getVisibility());
        click(settings.findViewById(R.id.layout_clear_cache));
        // After clearing, the toast appears and the size reads `formatSize(0)`.
        waitFor(() -> ShadowToast.showedToast(app.getString(R.string.clear_cache_finished)));
        assertEquals(CommonDialog.formatSize(0), text(settings, R.id.tv_cache_size));
    }

    @Test
    public void settingsRowsCheckUpdateSwitchSaveModeAndOpenAbout() throws Exception {
        Activity settings = start(SettingActivity.class, null);
        click(settings.findViewById(R.id.layout_check_update));
        // The update check passes either way: a latest-version toast, or a dialog that is showing.
        waitFor(() -> ShadowToast.showedToast(app.getString(R.string.update_current_is_latest))
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        CheckBox saveMode = settings.findViewById(R.id.cb_save_mode);
        // Tapping the row toggles the checkbox, which starts unchecked here.
        click(settings.findViewById(R.id.layout_save_mode));
        assertTrue(saveMode.isChecked());
        click(settings.findViewById(R.id.layout_legal));
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logoutAfterConfirmShowsTheMeTabLoggedOut() throws Exception {
        loginAs("13800138000", "123456");
        // The controller is kept so that it can be paused and resumed after the logout.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(main);
        MeFragment me = meTab(main.get());
        assertEquals("小台", me.tvUserName.getText().toString());
        Activity settings = start(SettingActivity.class, null);
        View logout = settings.findViewById(R.id.btn_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        click(logout);
        // Logout needs the dialog's confirm. After it, the session is logged out and the button is
        // hidden.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_sure));
        assertFalse(UserSession.isLoggedIn());
        assertEquals(View.GONE, logout.getVisibility());
        // The tab shows the login hint and `login_desc` only after a pause and resume.
        main.pause().resume();
        assertEquals(app.getString(R.string.str_login_tips), me.tvUserName.getText().toString());
        assertEquals(app.getString(R.string.login_desc), me.tvLevel.getText().toString());
    }

    @Test
    public void shareAppHandsTheDownloadPageToTheChooser() throws Exception {
        click(meTab(start(MainActivity.class, null)).getView().findViewById(R.id.layout_me_share));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the `ACTION_SEND` intent in `EXTRA_INTENT`, and its text must contain
        // the download URL.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(ApiUrlBuilder.appDownloadUrl));
    }

    /** A password login as the app makes it (then the user's info kept in the session), through RegisterModel. */
    private void loginAs(String mobile, String password) throws Exception {
        // `RegisterActivity` serves only as host and callback. Only a successful login finishes
        // it, as the refused-login test shows, so the wait below marks success.
        RegisterActivity host = start(RegisterActivity.class, null);
        new RegisterModel().login(host, mobile, password, host);
        waitFor(host::isFinishing);
    }

    /** The find-password screen's first step filled in with the phone and the captcha shown, then on to the SMS step. */
    private void toSmsStep(Activity find, String mobile) throws Exception {
        // Waits for the captcha image, since a tap before its answer arrives is refused.
        waitFor(() -> ((ImageView) find.findViewById(R.id.iv_vcode)).getDrawable() != null);
        type(find, R.id.et_username, mobile);
        type(find, R.id.et_vcode, captcha());
        click(find.findViewById(R.id.btn_get_sms_code));
        // `tv_phone` exists only on the SMS step, so its presence marks the step change.
        waitFor(() -> find.findViewById(R.id.tv_phone) != null);
    }

    /** The profile screen's change-password row opens CommonActivity page 1. */
    private Activity changePasswordScreen() {
        click(start(MyProfileActivity.class, null).findViewById(R.id.tv_modify_password));
        return startNext(CommonActivity.class);
    }

    /** The me tab, reached by its menu item. */
    private static MeFragment meTab(MainActivity main) {
        // The menu's fifth child, at index 4, is the item tapped here. The fragments are searched
        // after the tap, and if none is a `MeFragment` an `AssertionError` is thrown.
        ViewGroup menu = main.findViewById(R.id.layout_main_menu);
        menu.getChildAt(4).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return (MeFragment) f;
        }
        throw new AssertionError("no me tab");
    }

    /** A tap; butterknife's debounce lets one tap through per pass of the main looper. */
    private static void click(View view) {
        // The idle before lets the debounce reset from any earlier tap. The idle after runs the
        // work the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // `setup` takes the activity through create, start, resume and visible. The controller is
        // recorded for `tearDown`.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Starts the activity the app asked for last, with the app's intent. */
    private Activity startNext(Class<? extends Activity> type) {
        // `getNextStartedActivity` consumes the intent. It is checked against the expected class,
        // then reused so its extras reach the new activity.
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The SMS code the server stand-in last sent to the phone. */
    private static String sms(String mobile) {
        // Asks the server for the last code it sent to this phone. After a resend the answer
        // changes, which the find-password test waits on.
        return server("/stub/sms?mobile=" + mobile);
    }

    /** The captcha text this device was shown last (the test device has no ANDROID_ID, so no X-Device). */
    private static String captcha() {
        return server("/stub/captcha?device=");
    }

    private static String server(String call) {
        // Checked exceptions become `AssertionError`, so these helpers can be called inside the
        // lambdas given to `waitFor`.
        try {
            return serverCall(call);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String title(Dialog dialog) {
        // `CommonDialog` titles are read from `tv_dialog_title`.
        return ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString();
    }
}
