/*
 * Runs the on-site shake screen: a shake detector reports to ShakeStartListener, with a sound
 * pool, a vibrator and tree animations ready, and a sliding drawer lists entries from the ad
 * checkout. A password typed in the message box is sent through checkOut, guarded by the
 * requesting flag. onViewCreated sets up the views before initShake builds the sensor, sound,
 * animations, drawer, adapter and refresh hook. onResume and onPause register and unregister the
 * detector, onDestroy frees the sound pool, and the voice icon and its toggle share one stored
 * preference flag.
 */
package com.belvenix.fragment.hudong;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.api.ApiService;
import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.ADShakeCheckOutResponse;
import com.belvenix.entity.LiveShakeRespone;
import com.belvenix.listener.ShakeDetector;
import com.belvenix.util.ActivityLauncher;
import com.liuguangqiang.framework.utils.PreferencesUtils;
import com.liuguangqiang.framework.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

/**
 * 现场摇奖
 */
public class ShakePrizeFragment extends BaseFragment {

    /**
     * Stays null until initShake runs, so vibrate() needs initShake to have run first.
     */
    Vibrator vibrator = null;
    SoundPool soundPool;
    /**
     * The id returned by loading shake.mp3; if the asset fails to open, it keeps its earlier
     * value, which is 0 at first.
     */
    int soundId;
    ShakeDetector shakeDetector = null;

    Animation fadeInAnim, fadeOutAnim;

    @Bind(R.id.listViewShake)
    ListView listViewShake;
    @Bind(R.id.slidingDrawer1)
    SlidingDrawer mDrawer;
    @Bind(R.id.handle)
    Button mDrawerBtn;
    AnimationDrawable frameAnim;
    @Bind(R.id.shakeBg)
    ImageView shakeBg;
    @Bind(R.id.imageViewFrameAnim)
    ImageView imageViewFrameAnim;
    Animation shakeHorizontalAnim, shakeVerticalAnim;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.imageViewVoice)
    ImageView imageViewVoice;
    @Bind(R.id.rl_ShowMsgBox)
    RelativeLayout rl_ShowMsgBox;

    @Bind(R.id.editTextEnter)
    EditText editTextEnter;

    @Bind(R.id.buttonClose)
    Button buttonClose;

    @Bind(R.id.textViewTips)
    TextView textViewTips;

    /**
     * listOnItemClick reads the entries of prizeList by the tapped position.
     */
    SingleLayoutAdapter<ADShakeCheckOutResponse.DataBean.ListBean> prizeAdapter;
    List<ADShakeCheckOutResponse.DataBean.ListBean> prizeList;
    String password;
    /**
     * True from onPause until the next onResume.
     */
    boolean paused = false;
    /**
     * Set in onConfirmClick just before checkOut and cleared in initViews. While it is true,
     * further taps on the button send no request.
     */
    boolean requesting;  // 发现暗号请求中

    /**
     * Created once with the fragment, so every run of initViews or initShake reuses the same
     * listener objects.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new ShakePrizeRefreshListener(this);
    Animation.AnimationListener horizontalAnimListener = new ShakePrizeHorizontalAnimListener(this);
    Animation.AnimationListener fadeOutListener = new ShakePrizeFadeOutListener(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews comes before initShake, and both work on the bound views.
        initViews();
        initShake();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liveshake;
    }

    @Override
    protected void initViews() {
        super.initViews();
        fadeInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.liveshake_fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.liveshake_fade_out);
        fadeOutAnim.setAnimationListener(fadeOutListener);
        // The message box starts hidden each time the views are set up.
        rl_ShowMsgBox.setVisibility(View.GONE);
        requesting = false;
        updateVoiceIcon();
        mDrawer.setVisibility(View.VISIBLE);
    }

    public void initShake() {
        // Releases the pool from an earlier call, so running initShake again does not leave the
        // old one loaded.
        if (soundPool != null) soundPool.release();
        // At most one stream plays at once, on the music audio stream.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        AssetManager am = getActivity().getAssets();
        try {
            AssetFileDescriptor afd = am.openFd("shake.mp3");
            soundId = soundPool.load(afd, 1);
            // The descriptor is closed once loading has started; an IOException only prints its
            // trace and leaves soundId as it was.
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Taken from the application context rather than from the activity.
        vibrator = (Vibrator) getActivity().getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        shakeDetector = new ShakeDetector(getActivity());
        shakeDetector.setOnShakeListener(new ShakeStartListener(this));

        // The view's background must be an AnimationDrawable or this cast throws.
        frameAnim = (AnimationDrawable) imageViewFrameAnim.getBackground();
        shakeHorizontalAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_tree_horizontal);
        shakeVerticalAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_tree_vertical);
        // Only the horizontal shake gets the listener; the vertical one is loaded without one.
        shakeHorizontalAnim.setAnimationListener(horizontalAnimListener);

        mDrawer.setVisibility(View.VISIBLE);
        // Opening and closing of the drawer are handled by ShakeDrawerOpenListener and
        // ShakeDrawerCloseListener.
        mDrawer.setOnDrawerOpenListener(new ShakeDrawerOpenListener(this));
        mDrawer.setOnDrawerCloseListener(new ShakeDrawerCloseListener(this));
        initAdapter();
        swipeLayout.setOnRefreshListener(refreshListener);
    }

    public void initAdapter() {
        prizeAdapter = new ShakeCheckOutAdapter(this, getActivity(), R.layout.adtask_list_item);
        listViewShake.setAdapter(prizeAdapter);
    }

    public void checkOut() {
        // The reply is parsed as ADShakeCheckOutResponse and handled by ShakeCheckOutCallback.
        ApiService.getAdShakeCheckout(getActivity(), new ShakeCheckOutCallback(this, ADShakeCheckOutResponse.class));
    }

    /**
     * 获取抽中的奖品
     */
    public void requestShake() {
        // ShakePrizeCallback receives the reply, parsed as LiveShakeRespone.
        ApiService.getShakeEgg(getActivity(), new ShakePrizeCallback(this, LiveShakeRespone.class));
    }

    /*
     * 马达震动
     */
    public void vibrate() {
        // The pattern alternates off and on: wait 500 ms, buzz 200, wait 500, buzz 200, 1400 ms in
        // all; -1 plays it once without repeating.
        vibrator.vibrate(new long[]{500, 200, 500, 200}, -1);
    }

    // 重新设置声音开关图标
    public void updateVoiceIcon() {
        // A true "shakevoice" flag shows the closed icon and false shows the open one. viewVoice
        // flips the same flag, so both places must use the same names.
        boolean sound_status = PreferencesUtils.getBoolean(getActivity(), "voice_state", "shakevoice");
        if (sound_status) {
            imageViewVoice.setBackgroundResource(R.drawable.ic_voice_close);
        } else {
            imageViewVoice.setBackgroundResource(R.drawable.ic_voice_open);
        }
    }

    /**
     * 当点击中奖内容列表时
     * 
     * @param position
     */
    @OnItemClick(R.id.listViewShake)
    void listOnItemClick(int position) {
        // Opens the advertisement screen with the task id and name of the entry at the tapped
        // position; nothing happens while prizeList is null or empty.
        if (prizeList != null && prizeList.size() > 0) {
            ActivityLauncher.toAdvertisement(getActivity(),prizeList.get(position).task_id,prizeList.get(position).task_name);
        }
    }

    /**
     * 校验输入的暗号，未输入时提示，否则发起验证请求
     */
    @OnClick(R.id.buttonClose)
    void onConfirmClick() {
        // Trimmed, so input made only of spaces counts as empty.
        password = editTextEnter.getText().toString().trim();
        if ("".equals(password) || password == null) {
            ToastUtils.show(getActivity(), R.string.enterliveshakepws);
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
            buttonClose.startAnimation(anim);
        } else if (!requesting) {
            requesting = true;
            checkOut();
        }
    }

    /**
     * 摇一摇音效开关
     */
    @OnClick(R.id.imageViewVoice)
    void viewVoice() {
        // Reads the flag before flipping it: a stored false shows the closed icon and stores true,
        // which is the icon updateVoiceIcon shows for true.
        boolean sound_status = PreferencesUtils.getBoolean(getActivity(), "voice_state", "shakevoice");
        if (sound_status) {
            imageViewVoice.setBackgroundResource(R.drawable.ic_voice_open);
        } else {
            imageViewVoice.setBackgroundResource(R.drawable.ic_voice_close);
        }
        PreferencesUtils.putBoolean(getActivity(), "voice_state", "shakevoice", !sound_status);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detector is null until initShake has run.
        if (null != shakeDetector) {
            shakeDetector.register();
        }
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (shakeDetector != null)
            shakeDetector.unregister();
        paused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the detector and frees the sound pool loaded by initShake.
        if (null != shakeDetector) {
            shakeDetector.unregister();
        }
        if (null != soundPool) {
            soundPool.release();
        }
    }
}
