/*
 * Plays a list of video addresses one after another. startPlayList calls playItem, which plays an
 * address at once or first resolves it on a worker thread. play resets the player and prepares it
 * asynchronously; onPrepared starts playback and progress polling, and onCompletion either
 * advances to the next index or marks the list finished. The package-private fields are shared
 * with the handlers and listeners built in the constructor. setPlayList must come before
 * startPlayList, and the activity must pass on its pause, resume and destroy calls.
 */
package com.baidu.t5player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 视频播放视图：MediaPlayer 画在 SurfaceView 上，ControllerView 控制条盖在上面。
 * 播放列表按顺序播放；加密地址先在后台线程用 UrlFetcher 换成真实地址再播放。
 * The context must be the Activity, because ControllerView casts it.
 */
public class T5PlayerView extends FrameLayout implements SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener {

    /**
     * Package-private, like the three fields below, so the listener and handler classes in this
     * package, each built here with this view, can reach them.
     */
    ControllerView controllerView;
    Player player;
    ProgressHandler progressHandler;
    PlayerHandler playerHandler;

    /**
     * The last item has played to its end; PlayClickListener then plays videoUrl again.
     */
    boolean completed = false;
    /**
     * The address last given to the player; for encrypted lists this is the resolved address, not
     * the list entry.
     */
    String videoUrl;

    /**
     * Set in onPause() (activity paused), so onResume() (activity resumed) goes on only where the user had not
     * paused.
     */
    boolean autoResume = false;
    /**
     * True whenever the player was not playing at the moment onPause ran, which also covers a list
     * that had ended or had not yet been prepared.
     */
    boolean userPaused = false;

    /**
     * Off by default; nothing here turns it off again once setIsEncryptUrl has run.
     */
    private boolean encryptUrl = false;
    /**
     * Kept by reference, not copied; null until setPlayList runs.
     */
    private ArrayList<String> playList;
    /**
     * Index of the item now loading or playing; onCompletion advances from it.
     */
    private int playIndex;
    private View loadingView;

    public T5PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        // surfaceCreated and surfaceDestroyed attach and detach the player's display as the
        // surface comes and goes.
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        controllerView = new ControllerView(context);
        controllerView.setOnPlayClickListener(new PlayClickListener(this));
        controllerView.setMediaProgressChangeListener(new SeekBarListener(this));
        // Added second, so FrameLayout draws the controller above the video.
        addView(controllerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The loading view sits inside the controller's layout and stays visible while an item is
        // resolved or prepared.
        loadingView = controllerView.findViewById(R.id.loading);

        progressHandler = new ProgressHandler(this);
        playerHandler = new PlayerHandler(this);

        player = new Player();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnBufferingUpdateListener(this);
    }

    /**
     * 直播：不能拖动，不显示总时长
     */
    public void setIsLive() {
        controllerView.setIsLive(true);
    }

    /**
     * 加密点播：列表里的地址要先换成真实地址
     */
    public void setIsEncryptUrl() {
        encryptUrl = true;
    }

    /**
     * The container must be the direct parent of this view; full screen stretches this view in it.
     */
    public void setT5PlayerContainer(ViewGroup container) {
        controllerView.setRootView(container);
    }

    public void setPlayList(ArrayList<String> playList) {
        this.playList = playList;
    }

    /**
     * 开始播放列表的第一项
     */
    public void startPlayList() {
        // The list needs at least one item, because get(0) on an empty list throws.
        playItem(0);
    }

    /**
     * Activity paused: remembers whether the user had paused, then pauses.
     */
    public void onPause() {
        // Read before pausing; if it were read after the pause, it would always be true.
        userPaused = !player.isPlaying();
        autoResume = true;
        if (player.isPlaying()) {
            player.pause();
        }
        // Stops the progress polling while the screen is away.
        progressHandler.removeMessages(1);
        playerHandler.sendEmptyMessage(3);
    }

    /**
     * Activity resumed: PlayerHandler goes on playing unless the user had paused.
     */
    public void onResume() {
        playerHandler.sendEmptyMessage(8);
    }

    /**
     * Activity destroyed: stops polling and releases the player.
     */
    public void release() {
        // Queued messages are dropped before the player is released, so no handler work that is
        // still waiting runs after it.
        progressHandler.removeCallbacksAndMessages(null);
        playerHandler.removeCallbacksAndMessages(null);
        player.release();
    }

    /**
     * Back on the screen: plays on or stays paused; the labels are polled again either way, so
     * they follow when the user later taps play.
     */
    void setPlaying(boolean playing) {
        // Clears the mark set by onPause, so the resume choice is made only once.
        autoResume = false;
        if (playing) {
            player.resume();
            controllerView.showPauseIcon();
        } else {
            controllerView.showPlayIcon();
        }
        // Removing before sending leaves a single polling message queued, so repeated calls do not
        // stack a second one.
        progressHandler.removeMessages(1);
        progressHandler.sendEmptyMessage(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return controllerView.handleBackKey(event);
    }

    private void playItem(int index) {
        // Set before any network work, so onCompletion for this item advances from the right
        // index.
        playIndex = index;
        final String url = playList.get(index);
        if (!encryptUrl) {
            play(url);
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        // UrlFetcher blocks on the network, so it runs on its own thread; post() brings the answer
        // back to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // trim() drops whitespace around the fetched text, such as a trailing newline,
                // before the text is used as an address.
                final String realUrl = UrlFetcher.download(url).trim();
                post(new Runnable() {
                    @Override
                    public void run() {
                        play(realUrl);
                    }
                });
            }
        }).start();
    }

    void play(String url) {
        videoUrl = url;
        // A new item clears the end-of-list mark.
        completed = false;
        // Position and duration mean nothing until the new item is prepared, so polling stops here
        // and onPrepared starts it again.
        progressHandler.removeMessages(1);
        loadingView.setVisibility(View.VISIBLE);
        // MediaPlayer accepts a data source only in its idle state, so the previous item is reset
        // first.
        player.reset();
        try {
            // Example: in a three-item list, a failing second item goes straight to playItem(2),
            // and a failing last item ends the list.
            player.setDataSource(url);
        } catch (IOException e) {
            // An address that cannot be opened counts as played.
            onCompletion(player);
            return;
        }
        // Returns at once; onPrepared follows when the source is ready.
        player.prepareAsync();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        loadingView.setVisibility(View.GONE);
        mp.start();
        playerHandler.sendEmptyMessage(4);
        // Polling starts only now: the duration is not known before.
        progressHandler.sendEmptyMessage(1);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Example: with three items and playIndex 2, the test 3 < 3 is false, so the list ends
        // instead of advancing.
        if (playIndex + 1 < playList.size()) {
            playItem(playIndex + 1);
        } else {
            completed = true;
            loadingView.setVisibility(View.GONE);
            progressHandler.removeMessages(1);
            // The same message onPause sends.
            playerHandler.sendEmptyMessage(3);
        }
    }

    /**
     * The buffered part goes to the seek bar in seconds, the bar's unit.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Example: 40 percent of a 300-second duration is 40 * 300 / 100 = 120 seconds.
        // Multiplying before dividing matters, because 40 / 100 alone is 0 in integer math.
        // getDuration is already in seconds here through Player.
        Message.obtain(playerHandler, 7, Long.valueOf((long) percent * player.getDuration() / 100)).sendToTarget();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Gives the player the surface to draw on.
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the player before the surface goes away; surfaceCreated attaches the new one.
        player.setDisplay(null);
    }

    /**
     * MediaPlayer counts in milliseconds; ControllerView and the seek bar count in seconds.
     */
    static class Player extends MediaPlayer {

        public void resume() {
            // start() continues from the paused position rather than from the beginning.
            start();
        }

        @Override
        public int getCurrentPosition() {
            // Integer division truncates, so 65999 ms reads as 65 s.
            return super.getCurrentPosition() / 1000;
        }

        @Override
        public int getDuration() {
            // A negative duration such as -1 divides to 0 seconds.
            return super.getDuration() / 1000;
        }

        @Override
        public void seekTo(int seconds) {
            // Example: 90 seconds becomes 90000 ms.
            super.seekTo(seconds * 1000);
        }
    }
}
