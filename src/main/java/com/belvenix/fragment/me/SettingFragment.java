/*
 * Settings screen that shows the version and cache size, toggles the save-data mode and offers
 * logout. SettingsPresenter, created in createPresenter, drives it through the SettingsUi methods
 * and receives its requests through the SettingUiCallback handed over in setUiCallback. Save-data
 * mode is kept in two places: the "save_mode" flag in the "settings" preferences and ImageLoader's
 * network switch. setSaveMode keeps the checkbox and the loader in step.
 */
package com.belvenix.fragment.me;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.act.AboutActivity;
import com.belvenix.api.UpdateChecker;
import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.mvp.presenter.SettingsPresenter;
import com.belvenix.mvp.ui.SettingUiCallback;
import com.belvenix.mvp.ui.SettingsUi;
import com.belvenix.ui.dialog.CommonDialog;
import com.belvenix.util.ActivityLauncher;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.utils.PreferencesUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 设置：检查更新、清除缓存、省流量模式、关于、退出登录。
 */
public class SettingFragment extends BaseFragment implements SettingsUi {

    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.tv_cache_size)
    TextView tvCacheSize;
    @Bind(R.id.cb_save_mode)
    CheckBox cbSaveMode;
    @Bind(R.id.btn_logout)
    Button btnLogout;

    /**
     * Set through setUiCallback. clearCache and setCacheSize(null) use it without a null check, so
     * it must be set before either runs.
     */
    SettingUiCallback callback;

    @Override
    public void setUiCallback(Object uiCallback) {
        callback = (SettingUiCallback) uiCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public Presenter createPresenter() {
        return new SettingsPresenter(getActivity(), this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Restores the stored flag on every view setup, so the checkbox and the loader's network
        // switch agree from the start.
        setSaveMode(PreferencesUtils.getBoolean(getActivity(), "settings", "save_mode"));
    }

    @Override
    public void setVersionName(String versionName) {
        tvVersion.setText(versionName);
    }

    @Override
    public void setLogoutVisibility(int visibility) {
        btnLogout.setVisibility(visibility);
    }

    /**
     * null comes after the cache has been cleared; the size is then measured again.
     */
    @Override
    public void setCacheSize(String cacheSize) {
        if (cacheSize == null) {
            callback.getCache();
        } else {
            tvCacheSize.setText(cacheSize);
        }
    }

    @OnClick(R.id.layout_check_update)
    void chkVersionUpdate() {
        // A fresh UpdateChecker is built for each tap, bound to the current activity.
        new UpdateChecker(getActivity()).checkUpdate();
    }

    @OnClick(R.id.layout_clear_cache)
    void clearCache() {
        callback.clearCache();
    }

    /**
     * 省流量模式：开启后图片不再从网络下载，只显示已缓存的。
     */
    @OnClick(R.id.layout_save_mode)
    void switchSaveMode() {
        // The new state is the opposite of the checkbox. Unchecked gives on = true, which is
        // stored first and then applied by setSaveMode.
        boolean on = !cbSaveMode.isChecked();
        PreferencesUtils.putBoolean(getActivity(), "settings", "save_mode", on);
        setSaveMode(on);
    }

    private void setSaveMode(boolean on) {
        cbSaveMode.setChecked(on);
        // The switch is on the ImageLoader singleton, so it affects every screen that loads images
        // through it, not just this one.
        ImageLoader.getInstance().denyNetworkDownloads(on);
    }

    @OnClick(R.id.layout_legal)
    void skipToLegal() {
        ActivityLauncher.launch(getActivity(), AboutActivity.class);
    }

    @OnClick(R.id.btn_logout)
    void showLogoutDialog() {
        CommonDialog dialog = new CommonDialog(getActivity(), R.string.logout_title);
        dialog.showMessage(R.string.logout_confirm);
        // No cancel action is passed. Only confirming calls into LogoutConfirmListener, built with
        // this fragment.
        dialog.showConfirm(R.string.str_sure, R.string.str_cancel, new LogoutConfirmListener(this), null);
        dialog.show();
    }
}
