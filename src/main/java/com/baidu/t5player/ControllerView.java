/*
 * Builds the player's control overlay from a layout resource and gives the player and its handlers
 * setters for icons, time labels, a seek bar mirrored by a bottom progress bar, a live mode and a
 * title bar. Switching to landscape hides the other children of the root view passed to
 * setRootView and stretches the T5PlayerView child to fill it, keeping that child's prior measured
 * height. Switching to portrait shows those children again and restores that height. Without a
 * root view the switches only change icons, title bar and requested orientation.
 */
package com.baidu.t5player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ControllerView extends RelativeLayout{

    private ImageView playButton;
    private ImageView fullScreenButton;
    private SeekBar seekBar;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private TextView liveView;
    private TextView titleView;
    private View bottomControl;
    private ImageView backButton;
    private ProgressBar bottomProgressBar;
    private View titleContainer;

    private Activity activity;

    /**
     * Container whose direct children the layout switches rearrange; it stays null until
     * setRootView is called, and while null both switches do nothing.
     */
    private ViewGroup rootView;
    /**
     * Height in pixels that layoutNormal gives the player. It is 300 until layoutFullScreen
     * overwrites it with the player's measured height, which happens on each full-screen switch
     * made with a root view.
     */
    private int playerHeight = 300;

    public ControllerView(Context context) {
        super(context);
        init(context);
    }

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The cast throws ClassCastException when the view is built with a context that is not an
     * Activity, such as the application context.
     */
    private void init(Context context){
        activity = (Activity)context;
        // attachToRoot is true, so the inflated views become children of this view and the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.view_controller,this,true);
        playButton = (ImageView)findViewById(R.id.start);
        fullScreenButton = (ImageView)findViewById(R.id.fullscreen);
        seekBar = (SeekBar)findViewById(R.id.progress);
        currentTimeView = (TextView)findViewById(R.id.current);
        totalTimeView = (TextView)findViewById(R.id.total);
        liveView = (TextView)findViewById(R.id.live);
        backButton = (ImageView)findViewById(R.id.back);
        bottomProgressBar = (ProgressBar)findViewById(R.id.bottom_progressbar);
        titleView = (TextView)findViewById(R.id.title);
        titleContainer = findViewById(R.id.title_container);
        bottomControl = findViewById(R.id.bottom_control);
        bottomControl.setVisibility(View.VISIBLE);

        // These are the default orientation toggles. setOnFullScreenClickListener can later
        // replace the full-screen one, while the back button keeps this listener.
        fullScreenButton.setOnClickListener(new FullScreenClickListener(this,context));
        backButton.setOnClickListener(new BackClickListener(this,context));
    }

    /**
     * Only direct children of rootView are visited, so a player nested deeper is hidden along with
     * its ancestor. The params class follows the child's parent, which is rootView; for a
     * LinearLayout root the player gets LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT). A
     * fresh params object drops any margins, weights or rules the player had.
     */
    public void layoutFullScreen(){
        if(rootView != null){
            for(int i = 0; i < rootView.getChildCount(); i++){
                if(rootView.getChildAt(i) instanceof T5PlayerView){
                    // Read before resizing so layoutNormal can restore it; a view that has not
                    // been measured reports 0.
                    playerHeight = rootView.getChildAt(i).getMeasuredHeight();
                    ViewGroup.LayoutParams lp;
                    if(rootView.getChildAt(i).getParent() instanceof LinearLayout){
                        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }else if(rootView.getChildAt(i).getParent() instanceof RelativeLayout){
                        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }else if(rootView.getChildAt(i).getParent() instanceof FrameLayout){
                        lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }else{
                        lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    rootView.getChildAt(i).setLayoutParams(lp);
                }else{
                    // Siblings are set GONE rather than INVISIBLE so they take no space and the
                    // player can fill the root.
                    rootView.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Mirror of layoutFullScreen, using playerHeight as the height. Every non-player child is made
     * VISIBLE, including any that were already hidden before full screen.
     */
    public void layoutNormal(){
        if(rootView != null){
            for(int i = 0; i < rootView.getChildCount(); i++){
                if(rootView.getChildAt(i) instanceof T5PlayerView){
                    ViewGroup.LayoutParams lp;
                    if(rootView.getChildAt(i).getParent() instanceof LinearLayout){
                        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight);
                    }else if(rootView.getChildAt(i).getParent() instanceof RelativeLayout){
                        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight);
                    }else if(rootView.getChildAt(i).getParent() instanceof FrameLayout){
                        lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight);
                    }else{
                        lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight);
                    }
                    rootView.getChildAt(i).setLayoutParams(lp);
                }else{
                    rootView.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setTitle(String title){
        this.titleView.setText(title);
    }

    public void showTitleBar(){
        titleContainer.setVisibility(View.VISIBLE);
    }

    public void hideTitleBar(){
        titleContainer.setVisibility(View.GONE);
    }

    /**
     * A live stream has no end, so the seek bar and total time give way to the live label; the
     * bottom progress bar is left unchanged.
     */
    public void setIsLive(boolean isLive){
        if(isLive){
            seekBar.setVisibility(View.GONE);
            totalTimeView.setVisibility(View.GONE);
            liveView.setVisibility(View.VISIBLE);
        }else{
            seekBar.setVisibility(View.VISIBLE);
            totalTimeView.setVisibility(View.VISIBLE);
            liveView.setVisibility(View.GONE);
        }
    }

    public void setOnPlayClickListener(View.OnClickListener onPlayClickListener){
        playButton.setOnClickListener(onPlayClickListener);
    }

    public void setOnFullScreenClickListener(View.OnClickListener onFullScreenClickListener){
        fullScreenButton.setOnClickListener(onFullScreenClickListener);
    }

    public void setMediaProgressChangeListener(SeekBar.OnSeekBarChangeListener mediaProgressChangeListener){
        seekBar.setOnSeekBarChangeListener(mediaProgressChangeListener);
    }

    public void showPlayIcon(){
        playButton.setImageResource(R.drawable.new_play_video);
    }

    public void showPauseIcon(){
        playButton.setImageResource(R.drawable.new_pause_video);
    }

    public void showEnlargeIcon(){
        fullScreenButton.setImageResource(R.drawable.enlarge_video);
    }

    public void showShrinkIcon(){
        fullScreenButton.setImageResource(R.drawable.shrink_video);
    }

    /**
     * The value is formatted as seconds and also becomes the maximum of both bars, so setProgress
     * and setMediaCacheProgress must use the same unit.
     */
    public void setDuration(int duration){
        setTimeText(totalTimeView, duration);
        seekBar.setMax(duration);
        bottomProgressBar.setMax(duration);
    }

    public void setCurrentPosition(int position){
        setTimeText(currentTimeView, position);
    }

    /**
     * Changes only the seek bar; the bottom progress bar keeps the maximum set by setDuration.
     */
    public void setMax(int max){
        seekBar.setMax(max);
    }

    public void setMediaCacheProgress(int progress){
        seekBar.setSecondaryProgress(progress);
        bottomProgressBar.setSecondaryProgress(progress);
    }

    public void setProgress(int progress){
        seekBar.setProgress(progress);
        bottomProgressBar.setProgress(progress);
    }

    /**
     * Hides the status bar with FLAG_FULLSCREEN and, from KitKat on, also clears translucent
     * status. The orientation switches here do not call it.
     */
    public void setFullScreen(){
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * A null context does nothing; otherwise the context is cast to Activity. The controls change
     * first and the orientation is requested after; from Gingerbread on, the sensor variant allows
     * either landscape direction.
     */
    public void setLandscape(Context context){
        if(context != null){
            showShrinkIcon();
            layoutFullScreen();
            showTitleBar();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }else{
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Reverse of setLandscape: enlarge icon, normal layout and hidden title bar, then a portrait
     * request.
     */
    public void setPortrait(Context context){
        if(context != null) {
            showEnlargeIcon();
            layoutNormal();
            hideTitleBar();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Reads the current resource configuration. A null context gives false, and a square or
     * undefined orientation makes both this and isPortrait false.
     */
    public boolean isLandscape(Context context){
        if(context != null){
            if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                return true;
            }
        }
        return false;
    }

    public boolean isPortrait(Context context){
        if(context != null){
            if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                return true;
            }
        }
        return false;
    }

    /**
     * Only the key code is tested, not the action, so down and up events passed in are treated
     * alike. In landscape it returns to portrait and returns true. Otherwise it finishes the
     * activity and returns false, as it also does for other keys.
     */
    public boolean handleBackKey(KeyEvent event){
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            if(activity != null){
                if(isLandscape(activity)){
                    setPortrait(activity);
                    return true;
                }else{
                    activity.finish();
                }
            }
        }
        return false;
    }

    public void setRootView(ViewGroup rootView){
        this.rootView = rootView;
    }

    /**
     * 将秒数转化为xx:xx格式的字符串
     */
    private void setTimeText(TextView textView, int seconds) {
        // Hours appear only when non-zero: 3725 gives 1 hour, 2 minutes and 5 seconds, shown as
        // "01:02:05", while 125 gives "02:05".
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        String text = hour != 0 ? String.format("%02d:%02d:%02d", hour, minute, second) : String.format("%02d:%02d", minute, second);
        textView.setText(text);
    }

}
