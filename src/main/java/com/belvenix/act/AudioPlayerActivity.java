/*
 * Drives playback in AudioService for the strings in the audio_list extra and mirrors its state on
 * screen. initExtra registers a local receiver, starts the service with the playlist and prepares
 * a rotation animation. The play button sends a control broadcast, and the service's update
 * broadcasts switch the icon and start or stop the spinning card. onDestroy undoes the
 * registration and stops the service.
 */
package com.belvenix.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.service.AudioService;

import java.util.ArrayList;

public class AudioPlayerActivity extends BaseActivity {

    private Intent serviceIntent;

    @Bind(R.id.iv_audio_cd_card) ImageView ivCDcard;
    @Bind(R.id.iv_audio_play) ImageView ivPlayOrPause;

    private AudioReceiver audioReceiver;
    private Animation rotateAnimation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_player;
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        String title = getIntent().getStringExtra("title");
        // A null or blank title falls back to the default label.
        setTitleText(title == null || title.trim().length() == 0 ? "广播" : title);
        ArrayList<String> playlist = getIntent().getStringArrayListExtra("audio_list");

        // The receiver is registered before the service starts, so update broadcasts sent as soon
        // as the service runs still reach this screen.
        audioReceiver = new AudioReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("UPDATE_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(audioReceiver,filter);

        serviceIntent = new Intent(this, AudioService.class);
        serviceIntent.putStringArrayListExtra("audio_list",playlist);
        startService(serviceIntent);

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.roate_card);
        // The linear interpolator keeps the card turning at a constant speed, and fillAfter leaves
        // it at its last angle instead of snapping back.
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(true);


    }

    @OnClick(R.id.iv_audio_play)
    void playOrPause(){
        // The control action carries opt 1 and goes through the local broadcast manager, so only
        // receivers in this app see it. The icon changes only when a status broadcast comes back.
        Intent intent = new Intent("CTL_ACTION");
        intent.putExtra("opt", 1);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    public class AudioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing status reads as -1, which matches no case, so such broadcasts change
            // nothing.
            int status = intent.getIntExtra("status", -1);

            int currentTime = intent.getIntExtra("position", -1);

            if (currentTime >= 0) {
            }

            switch (status) {
                // Playing: show the pause icon and spin the card.
                case 18:
                    ivPlayOrPause.setImageResource(R.drawable.ic_audio_pause);
                    if (rotateAnimation != null) {
                        ivCDcard.startAnimation(rotateAnimation);
                    }

                    break;
                // Not playing: show the play icon and stop the card.
                case 17:
                case 19:
                    ivPlayOrPause.setImageResource(R.drawable.ic_audio_play);
                    if (rotateAnimation != null) {
                        rotateAnimation.cancel();
                    }
                    ivCDcard.clearAnimation();

                    break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        if (audioReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(audioReceiver);
        }
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        super.onDestroy();
    }
}
