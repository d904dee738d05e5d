/*
 * Runs the shake-for-score screen. initViews sets the voice icon, loads the shake sound, gets the
 * vibrator, starts a shake detector that reports to ShakeScoreListener and loads the tree and
 * slide-in animations, then asks for the ad through ShakeADCallback. requestScore sends the result
 * through ShakeScoreCallback, and a tap on the ad opens its link once adData is set. onResume and
 * onPause register and unregister the detector, and onDestroyView also frees the sound pool.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.api.ApiService;
import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.ShakeADResponse;
import com.belvenix.entity.ShakeScoreRespone;
import com.belvenix.listener.ShakeDetector;
import com.belvenix.util.ActivityLauncher;
import com.liuguangqiang.framework.utils.PreferencesUtils;

import java.io.IOException;

/**
 * 现场摇摇乐
 */
public class ShakeScoreFragment extends BaseFragment {

    Vibrator vibrator;
    SoundPool soundPool;
    int soundId;
    AnimationDrawable frameAnim;
    /**
     * startTime is taken when the fragment object is created, not when its view appears;
     * lastShakeTime starts at 0.
     */
    long lastShakeTime = 0, startTime = System.currentTimeMillis();
    /**
     * True from onPause until the next onResume.
     */
    boolean paused = false;
    ShakeDetector shakeDetector = null;  // 摇一摇监听器
    Animation horizontalAnim, verticalAnim;
    TranslateAnimation translateAnim;
    /**
     * onclickShakeAD ignores taps while this is null.
     */
    ShakeADResponse.ShakeADData adData;
    Animation.AnimationListener horizontalAnimListener = new ShakeScoreHorizontalAnimListener(this);

    @Bind(R.id.shakeBg)
    ImageView shakeBg;
    @Bind(R.id.imageViewFrameAnim)
    ImageView imageViewFrameAnim;
    @Bind(R.id.imageViewAD)
    ImageView imageViewAD;
    @Bind(R.id.imageViewVoice)
    ImageView imageViewVoice;

    @Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {  
        return super.onCreateView(inflater, container, savedInstanceState); 
    } 

    @Override
    protected int getLayoutId() {
        return R.layout.shake_activity;
    }

    @Override
    protected void initViews() {
        super.initViews();  
        updateVoiceIcon();
        // One stream at a time on the music stream; onDestroyView releases this pool.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        AssetManager am = getActivity().getAssets();
        try {
            AssetFileDescriptor afd = am.openFd("shake.mp3");
            soundId = soundPool.load(afd, 1);
            // The descriptor is closed after loading; on an IOException only the trace prints and
            // soundId keeps its previous value.
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        vibrator = (Vibrator) getActivity().getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        shakeDetector = new ShakeDetector(getActivity());
        shakeDetector.setOnShakeListener(new ShakeScoreListener(this));

        // The frame image's background must be an AnimationDrawable or this cast throws.
        frameAnim = (AnimationDrawable) imageViewFrameAnim.getBackground();
        horizontalAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_tree_horizontal);
        verticalAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_tree_vertical);
        horizontalAnim.setAnimationListener(horizontalAnimListener);

        // Y runs from one full own height below to its place over 300 ms, and fill-after holds the
        // end position.
        translateAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnim.setDuration(300);
        translateAnim.setFillAfter(true);

        // The ad request goes out only after the sound, sensor and animations are set up.
        requestAD();
    }

    /**
     * 送出结果
     */
    public void requestScore() {
        ApiService.getShakeScore(getActivity(), new ShakeScoreCallback(this, ShakeScoreRespone.class));
    }

    /**
     * 请求摇摇乐广告链接地址
     */
    public void requestAD() {
        ApiService.getShakeAds(getActivity(), new ShakeADCallback(this, ShakeADResponse.class));
    }

    /*
     * 马达震动
     */
    public void vibrate() {
        // The same pattern as the prize screen: wait 500 ms, buzz 200, wait 500, buzz 200, played
        // once because of -1.
        vibrator.vibrate(new long[]{500, 200, 500, 200}, -1);
    }

    /**
     * 广告点击
     */
    @OnClick(R.id.imageViewAD)
    void onclickShakeAD() {
        // Passes a fixed title, the ad image and the ad link to openBrowser.
        if (adData != null) // open shake ad.
            ActivityLauncher.openBrowser(getActivity(), "摇积分广告", adData.img, adData.link);
    }

    // 重新设置声音开关图标
    public void updateVoiceIcon() {
        // A true "shakevoice" flag shows the closed icon and false shows the open one; viewVoice
        // flips the same key.
        boolean sound_status = PreferencesUtils.getBoolean(getActivity(), "voice_state", "shakevoice");
        if (sound_status) {
            imageViewVoice.setBackgroundResource(R.drawable.ic_voice_close);
        }else {
            imageViewVoice.setBackgroundResource(R.drawable.ic_voice_open);
        }
    }

    /**
     * 摇一摇音效开关
     */
    @OnClick(R.id.imageViewVoice)
    void viewVoice() {
        // The icon is set for the flipped value before it is stored: a stored true shows the open
        // icon and stores false.
        boolean sound_status = PreferencesUtils.getBoolean(getActivity(), "voice_state", "shakevoice");
        if (sound_status) {
            imageViewVoice.setBackgroundResource(R.drawable.ic_voice_open);
        }else {
            imageViewVoice.setBackgroundResource(R.drawable.ic_voice_close);
        }
        PreferencesUtils.putBoolean(getActivity(), "voice_state", "shakevoice",!sound_status);
    }

    @Override  
    public void onPause() {  
        super.onPause();  
        // Stops shake detection while the screen is paused.
        if (shakeDetector != null) shakeDetector.unregister();  
        paused = true;  
    }  
    @Override  
    public void onDestroyView() {  
        super.onDestroyView();  
        // Unregisters the detector and frees the sound pool; the next initViews builds a new one.
        if (shakeDetector != null) shakeDetector.unregister();  
        if (null != soundPool) soundPool.release();  
    }  
    @Override  
    public void onResume() {  
        // Registers before super.onResume, unlike onPause, which unregisters after super.onPause;
        // the detector is null until initViews has run.
        if (null != shakeDetector) shakeDetector.register();  
        super.onResume();  
        paused = false;  
    }  
}
