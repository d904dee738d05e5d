/*
 * Login screen that checks the typed mobile number and password, then hands them to a
 * Login2Presenter through its callback. The presenter is made in createPresenter and attaches its
 * callback through setUiCallback. It can toggle the login button through setLoginButtonEnable.
 * Mobile edits are watched by LoginMobileWatcher, and the find-password link starts
 * FindPasswordActivity for a result.
 */
package com.belvenix.fragment.me;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.act.FindPasswordActivity;
import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.config.AppConfig;
import com.belvenix.mvp.presenter.Login2Presenter;
import com.belvenix.mvp.ui.Login2Ui;
import com.belvenix.mvp.ui.Login2UiCallback;
import com.belvenix.util.ActivityLauncher;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.utils.StringUtils;
import com.liuguangqiang.framework.utils.ToastUtils;

/**
 * 登录页
 */
public class LoginFragment extends BaseFragment implements Login2Ui {

    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;

    /**
     * Null until the presenter attaches it. login checks for that before use.
     */
    private Login2UiCallback uiCallback;

    @Override
    public void setUiCallback(Object uiCallback) {
        attachCallback((Login2UiCallback) uiCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public Presenter createPresenter() {
        return new Login2Presenter(getActivity(), this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        etMobile.addTextChangedListener(new LoginMobileWatcher(this));
    }

    @Override
    public void setLoginButtonEnable(boolean enabled) {
        btnLogin.setEnabled(enabled);
    }

    public void attachCallback(Login2UiCallback uiCallback) {
        this.uiCallback = uiCallback;
    }

    @OnClick(R.id.btn_login)
    void login() {
        final String strName = etMobile.getText().toString();
        final String strPass = etPassword.getText().toString();
        //判断用户名
        if (TextUtils.isEmpty(strName) || (!AppConfig.debugMode && !StringUtils.isMobileNO(strName))) {
            ToastUtils.show(getActivity(), R.string.error_invalid_phone);
            return;
        }
        //判断密码
        if (TextUtils.isEmpty(strPass) || strPass.length() < 1) {
            ToastUtils.show(getActivity(), R.string.error_invalid_password);
            return;
        }
        // Login is skipped silently when no callback has been attached yet.
        if (uiCallback != null) {
            uiCallback.login(strName, strPass);
        }
    }

    @OnClick(R.id.tv_find_password)
    void onFindPassword() {
        // Request code 1 identifies this launch when the activity result comes back.
        ActivityLauncher.launchForResult(getActivity(), FindPasswordActivity.class, 1);
    }
}
