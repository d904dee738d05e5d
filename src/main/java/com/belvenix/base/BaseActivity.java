/*
 * Base screen that sets the layout from getLayoutId, binds views, creates an optional presenter,
 * wires the title bar's left icon to finish, and registers a receiver so every live instance
 * finishes when an "ACTION_FINISH_APP" broadcast arrives (broadcastFinishApp sends it). Status bar
 * tint is applied in onPostCreate, and the presenter is attached in onResume only if it is not
 * already attached. EventBus registration runs from onStart to onStop, but only if enableEventBus
 * was called before onStart. The title bar helpers look up R.id.titlebar again on each call and do
 * nothing when the layout has no such view.
 */
package com.belvenix.base;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.belvenix.basic.R;
import com.belvenix.util.StatTracker;
import com.belvenix.view.TitleBar;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.utils.IntentUtils;
import com.liuguangqiang.framework.utils.SystemBarTintManager;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 基础 Activity
 */
public class BaseActivity extends SwipeBackActivity implements
        Presenter.OnUiAttachedListener {
    /**
     * Holds the result of the most recent title bar lookup; null when the current layout has no
     * R.id.titlebar.
     */
    private TitleBar titleBar;
    /**
     * Registered in onCreate; set to null after unregistering in onDestroy so the receiver is
     * never unregistered twice.
     */
    private FinishAppReceiver finishReceiver;

    /**
     * Read separately in onStart and onStop, so it must not change between them or register and
     * unregister calls stop pairing up.
     */
    protected boolean eventBusEnabled = false;

    /**
     * Replaced by getStatusBarColor() in onPostCreate, so a value stored here before then is never
     * used; override getStatusBarColor instead.
     */
    protected int statusBarColor = R.color.theme_color;

    private Presenter presenter;

    /**
     * Created lazily on the first setStatusBarTint call and reused afterwards.
     */
    private SystemBarTintManager tintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind and initTitleBar, which both look up
        // views in the inflated layout; initExtra runs last so subclasses see bound views, the
        // presenter and the title bar.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        this.presenter = createPresenter();

        initTitleBar();

        registerFinishReceiver();

        initExtra();
    }

    /**
     * Empty hook called at the end of onCreate.
     */
    protected void initExtra() {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after the whole of onCreate, including subclass code, so an overridden colour is
        // picked up here.
        statusBarColor = getStatusBarColor();

        setStatusBarTint(true, statusBarColor);
    }

    /**
     * Returns a colour resource id, which setStatusBarTint passes to setTintResource.
     */
    protected int getStatusBarColor() {
        return R.color.theme_color;
    }

    protected int getLayoutId() {
        return R.layout.activity_base;
    }

    /**
     * Returning null, as here, means onResume has no presenter to attach.
     */
    public Presenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
            finishReceiver = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentFlag(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // OR-ing sets only the translucent-status bit and AND-ing with its complement clears only
        // that bit, so other window flags are kept.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void setStatusBarTint(boolean enabled, int resId) {

        // The translucent flag is touched only on KitKat and later; the tint manager is still
        // configured on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            setTranslucentFlag(enabled);

        if (tintManager == null)
            tintManager = new SystemBarTintManager(this);

        tintManager.setStatusBarTintEnabled(enabled);

        tintManager.setTintResource(resId);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Tint is turned off in landscape and back on in portrait; any other orientation value
        // leaves it as it was.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tintManager.setStatusBarTintEnabled(false);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            tintManager.setStatusBarTintEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The isAttachedUi check stops repeated resumes from attaching twice; the listener is set
        // before attach so onAttachedUi can be called back.
        if (presenter != null && !presenter.isAttachedUi()) {
            presenter.setOnUiAttachedListener(this);
            presenter.attach();
        }
        StatTracker.trackActivityResume(this);
    }

    /**
     * Empty hook for subclasses, called through the presenter's OnUiAttachedListener.
     */
    @Override
    public void onAttachedUi() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatTracker.trackActivityPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (eventBusEnabled) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {

        // Unregisters before super.onStop, mirroring registration after super.onStart.
        if (eventBusEnabled) {
            EventBus.getDefault().unregister(this);
        }

        super.onStop();
    }

    public void enableEventBus() {
        eventBusEnabled = true;
    }

    /**
     * Shows the left icon and makes it finish this activity through FinishActivityClickListener.
     */
    public void initTitleBar() {
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        if (titleBar != null) {
            titleBar.showLeftIcon();
            titleBar.setLeftAction(new FinishActivityClickListener(this));
        }
    }

    /**
     * Sends the title to the title bar without calling super, so a layout with no title bar gets
     * no title at all.
     */
    @Override
    public void setTitle(int resId) {
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        if (titleBar != null) {
            titleBar.setTitle(resId);
        }
    }

    public void setTitleText(String title) {
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    public void setCustomView(View view) {
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        if (titleBar != null) {
            // 设置自定义 View
            titleBar.setCustomLayout(view);
        }
    }

    public void setRightIconAction(int resId, View.OnClickListener listener) {
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        if (titleBar != null) {
            // 右边图标
            titleBar.setRightIconAndAction(resId, listener);
            titleBar.showRightIcon();
        }
    }

    public void setRightTextAction(int resId, View.OnClickListener listener) {
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        if (titleBar != null) {
            // 右边文字
            titleBar.setRightTextAndAction(resId, listener);
        }
    }

    public void clearTitleBar() {
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        if (titleBar != null) {
            titleBar.clear();
        }
    }

    public void hideTitleBar() {
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    private void registerFinishReceiver() {
        finishReceiver = new FinishAppReceiver();
        IntentFilter intentFilter = new IntentFilter(
                "ACTION_FINISH_APP");
        // The filter matches only the action that broadcastFinishApp sends.
        registerReceiver(finishReceiver, intentFilter);
    }

    /**
     * Each BaseActivity owns one of these, so a single broadcast finishes every registered
     * instance.
     */
    public class FinishAppReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_FINISH_APP")) {
                finish();
            }
        }

    }

    /**
     * Every finish path, including the back icon and the broadcast, plays the push_left_in /
     * push_right_out transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    public void broadcastFinishApp() {
        IntentUtils.sendBroadcast(this.getApplicationContext(),
                "ACTION_FINISH_APP");
    }

    /**
     * 替换 fragment
     * 
     * @param fragment
     */
    public void replaceFragment(Fragment fragment) {
        // Replaces whatever is in R.id.fragment_container without adding the transaction to the
        // back stack.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.push_right_in,
                        R.anim.push_left_out)
                .replace(R.id.fragment_container, fragment).commit();
    }

    /**
     * Same as replaceFragment, but into the container with the caller's id.
     */
    public void replaceFragmentById(int id, Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.push_right_in,
                        R.anim.push_left_out).replace(id, fragment)
                .commit();
    }
}
