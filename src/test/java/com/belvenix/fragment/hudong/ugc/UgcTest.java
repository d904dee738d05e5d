/*
 * Tests the tip-off feature end to end under Robolectric: the send screen with text, pictures, a
 * recording and a video, the saved draft, the user's own list with its detail, and the public
 * list. Each test starts the TestSupport server with external storage mounted, and tearDown logs
 * out. The helpers play the user and the platform. pickPictures and chooseVideo walk the app's
 * dialogs and answer its picker intents with files that file() writes into the cache directory.
 * video() registers duration and frame metadata with the shadow media retriever. Results are
 * checked in views, dialogs and toasts, and against the server's record of posts, read through
 * posts() and fetch().
 */
package com.belvenix.fragment.hudong.ugc;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.PickerActivity;

import com.belvenix.act.CommonActivity;
import com.belvenix.act.LoginActivity;
import com.belvenix.act.MyUGCListActivity;
import com.belvenix.act.PlayerActivity;
import com.belvenix.act.RecordActivity;
import com.belvenix.act.ShopDetailPicActivity;
import com.belvenix.act.UGCListActivity;
import com.belvenix.act.UGCSendActivity;
import com.belvenix.api.ApiService;
import com.belvenix.basic.R;
import com.belvenix.entity.UgcItem;
import com.belvenix.entity.UploadUgcVideoResponse;
import com.belvenix.entity.base.BaseResponse;
import com.belvenix.server.Json;
import com.belvenix.server.UgcApi;
import com.belvenix.server.Users;
import com.belvenix.ui.PageableListView;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.StoragePaths;
import com.belvenix.util.UserSession;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static com.belvenix.TestSupport.login;
import static com.belvenix.TestSupport.serverCall;
import static com.belvenix.TestSupport.startServer;
import static com.belvenix.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tip-offs: sending one with text, pictures, a recording and a video; the draft; my tip-offs; the public list. */
@RunWith(RobolectricTestRunner.class)
public class UgcTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        startServer();
        // Mounted storage is the default; the recording test switches it to unmounted to reach the
        // no-card branch.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        // Logging out after every test keeps a session from carrying over into the next one.
        UserSession.logout(app);
    }

    @Test
    public void sendTipOffWithTextPicturesRecordingAndVideo() throws Exception {
        login("13800138000");
        Activity act = openSend().get();
        ((EditText) act.findViewById(R.id.et_ugc_content)).setText("桥下积水很深，车辆无法通行");

        // two pictures through the picker's gallery choice, shown with delete; one is deleted again
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 30 by 20 PNG is encoded so the full-screen view can decode it and report its
        // size. The second file's two bytes are not an image.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        File picture = file("a.png", png.toByteArray());
        pickPictures(act, picture, file("b.png", new byte[]{4, 5}));
        Row pics = new Row(act, R.id.ugc_pic_listview);
        assertEquals(2, pics.count());
        // Deleting row 1 removes b.png, so the one remaining picture is a.png, whose path the
        // full-screen intent must carry.
        click(pics.item(1).findViewById(R.id.item_iv_delete));
        assertEquals(1, pics.count());
        // a tap on a picked picture shows it full screen; a tap there closes it
        click(pics.item(0).findViewById(R.id.item_iv_pic));
        Intent full = shadowOf(act).getNextStartedActivity();
        assertEquals(picture.getPath(), full.getStringExtra("pic"));
        Activity shown = Robolectric.buildActivity(ShopDetailPicActivity.class, full).setup().get();
        ImageView image = shown.findViewById(R.id.imageViewShow);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(30, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        click(image);
        assertTrue(shown.isFinishing());
        // one more through the camera choice: the camera writes the file behind the FileProvider uri it is handed
        click(act.findViewById(R.id.iv_add_pic));
        // Row 0 of the picture dialog is the camera choice; pickPictures uses row 1, the album.
        chooseItem(0);
        Activity camera = Robolectric.buildActivity(PickerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The test acts as the camera: it writes one byte into cache/camera under the name the
        // output uri ends with, then answers OK, so the app must find the file there.
        file("camera/" + ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment(), new byte[]{8});
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(2, pics.count());

        // a recording: start, the timer runs, stop hands the file back
        click(act.findViewById(R.id.iv_add_record));
        Intent recordIntent = shadowOf(act).getNextStartedActivityForResult().intent;
        Activity record = Robolectric.buildActivity(RecordActivity.class, recordIntent).setup().get();
        click(record.findViewById(R.id.btn_start));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder(record)).getState());
        // After 2.5 s of looper time the seconds label must read "02", not "03".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("02", ((TextView) record.findViewById(R.id.sec)).getText().toString());
        click(record.findViewById(R.id.btn_stop));
        assertTrue(record.isFinishing());
        // The recording's path must lie in StoragePaths.getUgcDir(); the result intent is then
        // handed back to the send screen as this activity's answer.
        assertTrue(shadowOf(record).getResultIntent().getStringExtra("record_path").startsWith(StoragePaths.getUgcDir()));
        shadowOf(act).receiveResult(recordIntent, Activity.RESULT_OK, shadowOf(record).getResultIntent());

        // a video through the platform picker (after the notice): size and duration checked, a thumbnail made
        chooseVideo(act, video("v.mp4", 60000));
        Row media = new Row(act, R.id.ugc_media_listview);
        // The recording takes media row 0 and the video row 1; only the video row shows the media
        // icon, plus its thumbnail.
        assertEquals(2, media.count());
        assertEquals(View.VISIBLE, media.item(1).findViewById(R.id.item_iv_media).getVisibility());
        assertNotNull(((ImageView) media.item(1).findViewById(R.id.item_iv_pic)).getDrawable());

        // commit: the video first, with the progress dialog, then the post; the success dialog; sure leaves
        int before = posts().length;
        click(act.findViewById(R.id.btn_ugc_commit));
        waitFor(() -> message("报料提交成功"));
        // One of the dialogs shown, the upload's progress dialog, must have reached 100%.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.tv_percent) != null
                && "100%".equals(((TextView) d.findViewById(R.id.tv_percent)).getText().toString())));
        UgcApi.Post post = posts()[0];
        assertEquals(before + 1, posts().length);
        assertEquals("桥下积水很深，车辆无法通行", post.content);
        // The server's stored files must match the picked bytes exactly: a.png first, then the
        // camera's {8}, then the video's {9,9,9,9}. The recording and the thumbnail are checked by
        // extension only.
        assertArrayEquals(png.toByteArray(), fetch(post.pictures.get(0)));
        assertEquals(2, post.pictures.size());
        assertArrayEquals(new byte[]{8}, fetch(post.pictures.get(1)));
        assertArrayEquals(new byte[]{9, 9, 9, 9}, fetch(post.videoaddr));
        assertTrue(post.recordaddr.endsWith(".amr") && post.videothumb.endsWith(".png"));
        // Sure on the success dialog finishes the send screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_sure));
        assertTrue(act.isFinishing());
    }

    @Test
    public void draftIsOfferedAgainUntilSent() throws Exception {
        login("13800138000");
        ActivityController<UGCSendActivity> c = openSend();
        ((EditText) c.get().findViewById(R.id.et_ugc_content)).setText("路边有只受伤的小狗");
        pickPictures(c.get(), file("d.png", new byte[]{6}));
        // Leaving with text and a picture must save a draft that the next opening offers.
        c.pause().stop().destroy();

        // yes restores text and picture; sending it and staying leaves nothing to offer
        c = openSend();
        assertTrue(message("上次的报料还未提交，是否继续？"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_sure));
        EditText text = c.get().findViewById(R.id.et_ugc_content);
        assertEquals("路边有只受伤的小狗", text.getText().toString());
        assertEquals(1, new Row(c.get(), R.id.ugc_pic_listview).count());
        click(c.get().findViewById(R.id.btn_ugc_commit));
        waitFor(() -> message("报料提交成功"));
        // Cancel on the success dialog keeps the screen open and clears the text; since the draft
        // was sent, none is offered next time.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_cancel));
        assertEquals("", text.getText().toString());
        c.pause().stop().destroy();
        c = openSend();
        assertFalse(message("上次的报料还未提交，是否继续？"));

        // no clears the draft
        ((EditText) c.get().findViewById(R.id.et_ugc_content)).setText("另一条");
        c.pause().stop().destroy();
        c = openSend();
        assertTrue(message("上次的报料还未提交，是否继续？"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_cancel));
        // Answering no must remove CACHE_UGC from the preference file altogether.
        assertNull(PreferencesUtils.getString(app, "com.belvenix.android.PRE", "CACHE_UGC"));

        // sent with a video, but the screen is left before the answers: not offered again either
        ((EditText) c.get().findViewById(R.id.et_ugc_content)).setText("井盖丢了");
        chooseVideo(c.get(), video("l.mp4", 1000));
        // Commit runs without idling, and the screen is destroyed at once, so the upload and the
        // post finish after it is gone. The draft must still be cleared, and the post must still
        // arrive with its video.
        c.get().findViewById(R.id.btn_ugc_commit).performClick();
        c.pause().stop().destroy();
        waitFor(() -> PreferencesUtils.getString(app, "com.belvenix.android.PRE", "CACHE_UGC") == null);
        assertEquals("井盖丢了", posts()[0].content);
        assertFalse(posts()[0].videoaddr.isEmpty());
        openSend();
        assertFalse(message("上次的报料还未提交，是否继续？"));
    }

    @Test
    public void secondVideoWithinFiveMinutesShowsTheRemainingTime() throws Exception {
        login("13800138000");
        // The last upload is recorded 90 s ago. With a five-minute gap, 300 − 90 = 210 s remain,
        // shown as 3 minutes and some seconds; the seconds drift while the test runs, hence \d+.
        PreferencesUtils.putString(app, "com.belvenix.android.PRE", "CACHE_VIDEO_TIME", String.valueOf(System.currentTimeMillis() - 90000));
        Activity act = openSend().get();
        chooseVideo(act, video("w.mp4", 5000));
        click(act.findViewById(R.id.btn_ugc_commit));
        String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg)).getText().toString();
        assertTrue(shown, shown.matches("视频上传过于频繁，请3分\\d+秒后再试"));
        // The sure button is hidden, leaving cancel as the only way out.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_sure).getVisibility());
    }

    @Test
    public void myTipOffsArePagedAndOpenTheDetailWithItsVideo() throws Exception {
        login("13800138000");
        // postWithVideo goes through ApiService directly, so the newest post has a picture, a
        // recording and a video.
        postWithVideo();
        int total = posts().length;
        Activity send = openSend().get();
        click(send.findViewById(R.id.tv_title_right));
        Activity my = Robolectric.buildActivity(MyUGCListActivity.class, shadowOf(send).getNextStartedActivity()).setup().get();
        PageableListView list = my.findViewById(R.id.listview_pull_to_refresh);
        // rows() leaves out the footer. The first page holds ten, and after paging the list must
        // show every post the user has.
        waitFor(() -> list.getAdapter() != null && rows(list) == 10);
        nextPage(list);
        waitFor(() -> rows(list) == total);

        // Row 0 is the post just sent. Its detail must show its text, one recording, one picture,
        // and a video that plays the server's videoaddr.
        list.performItemClick(null, 0, 0);
        Activity detail = Robolectric.buildActivity(CommonActivity.class, shadowOf(my).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_content)).length() > 0);
        assertEquals("江边有人钓鱼落水，已被救起", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("已上传录音：1", ((TextView) detail.findViewById(R.id.tv_record_count)).getText().toString());
        assertEquals(1, ((GridView) detail.findViewById(R.id.gv_my_ugc_pictrue)).getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_video).getVisibility());
        click(detail.findViewById(R.id.layout_video));
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(posts()[0].videoaddr, play.getStringArrayListExtra("playlist").get(0));
    }

    @Test
    public void publicListIsPaged() throws Exception {
        Activity act = Robolectric.buildActivity(UGCListActivity.class).setup().get();
        PageableListView list = act.findViewById(R.id.listview_pull_to_refresh);
        waitFor(() -> list.getAdapter() != null && rows(list) == 10);
        nextPage(list);
        waitFor(() -> rows(list) > 10);
        // The last row after paging must be the public list's fixed final title.
        TextView last = list.getAdapter().getView(rows(list) - 1, null, list).findViewById(R.id.item_tv_title);
        assertEquals("新年灯会很热闹", last.getText().toString());
    }

    @Test
    public void commitNeedsALoginAndSomethingToSend() throws Exception {
        Activity act = openSend().get();
        // Without a session, commit must open LoginActivity. After login, an empty form toasts and
        // no success dialog appears.
        click(act.findViewById(R.id.btn_ugc_commit));
        assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        login("13800138000");
        click(act.findViewById(R.id.btn_ugc_commit));
        waitFor(() -> "报料内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(message("报料提交成功"));
    }

    @Test
    public void oneVideoWithinItsLimitsAndOneRecording() throws Exception {
        Activity act = openSend().get();
        // 200000 ms is over three minutes (180000 ms), so the video is rejected.
        chooseVideo(act, video("long.mp4", 200000));
        assertEquals("视频时长不能超过 3 分钟", ShadowToast.getTextOfLatestToast());
        File big = video("big.mp4", 1000);
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // 51L << 20 is 51 MiB, just over the limit; the duration is fine, so size alone
            // rejects this file.
            f.setLength(51L << 20);
        }
        chooseVideo(act, big);
        assertEquals("视频不能超过 50MB", ShadowToast.getTextOfLatestToast());
        // Neither rejected video may have been added.
        assertEquals(0, new Row(act, R.id.ugc_media_listview).count());
        chooseVideo(act, video("ok.mp4", 1000));
        click(act.findViewById(R.id.iv_add_video));
        assertEquals("只能添加一个视频", ShadowToast.getTextOfLatestToast());

        click(act.findViewById(R.id.iv_add_record));
        // The recording result is answered directly, without building RecordActivity.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("record_path", file("r.amr", new byte[]{1}).getPath()));
        click(act.findViewById(R.id.iv_add_record));
        assertEquals("只能添加一段录音", ShadowToast.getTextOfLatestToast());
        // Media row: the accepted video and the one recording.
        assertEquals(2, new Row(act, R.id.ugc_media_listview).count());
    }

    @Test
    public void recordingWithoutAnSdCardDoesNotStartAndLeavingLetsTheMicrophoneGo() throws Exception {
        // With storage unmounted, start must toast and keep the start button showing instead of
        // the stop button.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Activity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        click(record.findViewById(R.id.btn_start));
        assertEquals("SD 卡不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, record.findViewById(R.id.btn_start).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.btn_stop).getVisibility());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<RecordActivity> c = Robolectric.buildActivity(RecordActivity.class).setup();
        click(c.get().findViewById(R.id.btn_start));
        MediaRecorder recorder = recorder(c.get());
        // Leaving mid-recording must release the recorder and leave no message with what 1 pending
        // on mHandler.
        c.get().onBackPressed();
        c.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertFalse(ReflectionHelpers.<Handler>getField(c.get(), "mHandler").hasMessages(1));
    }

    @Test
    public void videoUploadCanBeCancelledAndARefusedVideoIsTold() throws Exception {
        login("13800138000");
        Activity act = openSend().get();
        File empty = video("e.mp4", 1000);
        // Emptied to zero bytes, the video is later refused by the server.
        Files.write(empty.toPath(), new byte[0]);
        chooseVideo(act, empty);
        int before = posts().length;
        // The hold switch keeps the server from answering the upload, so the processing dialog
        // stays up long enough to be cancelled; the hold is lifted right after.
        serverCall("/stub/ugc_hold?on=1");
        click(act.findViewById(R.id.btn_ugc_commit));
        waitFor(() -> "视频处理中…".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_cancel));
        serverCall("/stub/ugc_hold?on=0");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Waiting half a second lets a late answer arrive, and the idle runs its callback; an
        // unchanged post count shows the cancel stopped the post.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, posts().length);

        // Emptying CACHE_VIDEO_TIME keeps any time stored by the first attempt from blocking this
        // commit with the too-frequent dialog.
        PreferencesUtils.putString(app, "com.belvenix.android.PRE", "CACHE_VIDEO_TIME", "");
        click(act.findViewById(R.id.btn_ugc_commit));
        // The empty video now reaches the server. Its refusal must toast "没有收到视频文件", close the
        // dialog and post nothing.
        waitFor(() -> "没有收到视频文件".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, posts().length);
    }

    @Test
    public void aNewUserHasNoTipOffsAndADetailNeedsAnId() throws Exception {
        // A freshly created user has no tip-offs, so the list must show its empty layout.
        Users.create("13700009999", "abc123");
        login("13700009999");
        Activity my = Robolectric.buildActivity(MyUGCListActivity.class).setup().get();
        waitFor(() -> my.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals("还没有报料", ((TextView) my.findViewById(R.id.tv_empty)).getText().toString());
        // A detail opened as fragment 3 with no id extra must toast that the tip-off does not
        // exist.
        Robolectric.buildActivity(CommonActivity.class, new Intent(app, CommonActivity.class).putExtra("fragment", 3)).setup();
        assertEquals("报料不存在", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** Picks pictures through the picture dialog's album choice; the host's gallery answers with the files. */
    private void pickPictures(Activity act, File... files) {
        // files must not be empty, or files[0] throws. The first file starts the ClipData as a raw
        // uri and the rest are added as items, answering PickerActivity's own request.
        click(act.findViewById(R.id.iv_add_pic));
        chooseItem(1);
        Activity picker = Robolectric.buildActivity(PickerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent pick = new Intent();
        pick.setClipData(ClipData.newRawUri("", Uri.fromFile(files[0])));
        for (int i = 1; i < files.length; i++) pick.getClipData().addItem(new ClipData.Item(Uri.fromFile(files[i])));
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, pick);
    }

    /** Adds a video as a user does: the notice first when no video was ever uploaded, then the file choice. */
    private void chooseVideo(Activity act, File video) {
        click(act.findViewById(R.id.iv_add_video));
        // The notice appears only while no video has ever been uploaded. Confirming it leads to
        // the same file choice as skipping it.
        if (message(app.getString(R.string.ugc_dialog_message_tips))) {
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_sure));
        }
        chooseItem(1);
        Intent chooser = shadowOf(act).getNextStartedActivityForResult().intent;
        // The platform picker must be asked through ACTION_OPEN_DOCUMENT; its answer is the file's
        // uri.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, chooser.getAction());
        shadowOf(act).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
    }

    /** A video file whose duration and first frame the host's media retriever reports. */
    private File video(String name, int durationMs) throws Exception {
        File f = file(name, new byte[]{9, 9, 9, 9});
        // Metadata is keyed by path, with the duration given as a millisecond string. The frame is
        // registered for time −1, the time that getFrameAtTime() without arguments asks for.
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addFrame(f.getPath(), -1, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        return f;
    }

    /** A tip-off with a picture, a recording and a video, sent through the app's ApiService. */
    private void postWithVideo() throws Exception {
        // answers collects both responses in order. The first wait ensures the upload answered
        // before postUgc is handed its response.
        List<Object> answers = new ArrayList<>();
        ApiService.uploadVideo(app, file("m.mp4", new byte[]{7}).getPath(),
                new ModelResponseHandler<UploadUgcVideoResponse>(UploadUgcVideoResponse.class) {
                    @Override
                    public void onSuccess(UploadUgcVideoResponse response) {
                        answers.add(response);
                    }
                });
        waitFor(() -> answers.size() == 1);
        UgcItem item = new UgcItem();
        item.content = "江边有人钓鱼落水，已被救起";
        item.picturelist = Collections.singletonList(file("p.png", new byte[]{3}).getPath());
        item.medialist = Collections.singletonList(new UgcItem.UgcMedia(file("r.amr", new byte[]{5}).getPath(), "", 1));
        ApiService.postUgc(app, item, (UploadUgcVideoResponse) answers.get(0),
                new ModelResponseHandler<BaseResponse>(BaseResponse.class) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        answers.add(response.status);
                    }
                });
        waitFor(() -> answers.size() == 2);
        // The post must succeed with status "ok", or the tests built on it would check the wrong
        // newest post.
        assertEquals("ok", answers.get(1));
    }

    /** The seeded user's tip-offs as the server holds them, newest first. */
    private static UgcApi.Post[] posts() throws Exception {
        // Parsed with the server's own Gson, so the fields line up with UgcApi.Post.
        return Json.GSON.fromJson(serverCall("/stub/ugc_posts?uid=1001"), UgcApi.Post[].class);
    }

    private static int rows(ListView list) {
        // The loading footer counts as a list item, so it is subtracted to get data rows.
        return list.getCount() - list.getFooterViewsCount();
    }

    /** Scrolls to the end of the list and stops there. */
    private static void nextPage(ListView list) {
        // The listener comes from the list's shadow. All rows visible and then an idle state look
        // like a finished scroll to the bottom.
        AbsListView.OnScrollListener l = shadowOf(list).getOnScrollListener();
        l.onScroll(list, 0, rows(list), rows(list));
        l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static MediaRecorder recorder(Activity record) {
        // The recorder is read from the activity's private field so its shadow state can be
        // checked.
        return ReflectionHelpers.getField(record, "recorder");
    }

    /** The send screen as the hudong grid opens it (module id 11). */
    private ActivityController<UGCSendActivity> openSend() {
        // A plain activity calls navigateById with 11, so the send screen receives exactly the
        // intent the hudong grid would build.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.navigateById(from, 11);
        return Robolectric.buildActivity(UGCSendActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    private void click(View view) {
        view.performClick();
        // Idling after the click runs the work it posted before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row i of the latest list dialog. */
    private void chooseItem(int i) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview_dialog);
        // Builds row i's view from the adapter and clicks it, then idles so the dialog's choice
        // takes effect.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean message(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Checks only the latest dialog, and only while it is showing, so an older or closed
        // dialog with the same text does not count.
        return d != null && d.isShowing() && d.findViewById(R.id.tv_dialog_msg) != null
                && text.equals(((TextView) d.findViewById(R.id.tv_dialog_msg)).getText().toString());
    }

    private File file(String name, byte[] data) throws Exception {
        // Files go into the app's cache directory, and writing again with the same name overwrites
        // the content.
        File f = new File(app.getCacheDir(), name);
        Files.write(f.toPath(), data);
        return f;
    }

    private static byte[] fetch(String url) throws Exception {
        // The stream is closed after reading, and an unreachable url fails the test.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The item views of a HorizontalListView (its one child is the row). */
    private static class Row {
        final ViewGroup row;

        Row(Activity act, int id) {
            // A HorizontalListView's only child is the row container, whose children are the item
            // views that count() and item() read.
            row = (ViewGroup) ((ViewGroup) act.findViewById(id)).getChildAt(0);
        }

        int count() {
            return row.getChildCount();
        }

        View item(int i) {
            return row.getChildAt(i);
        }
    }
}
