/*
 * Registration screen tied to RegisterPresenter. click checks the input and hands the work to the
 * RegisterUiCallback that the presenter sets. The RegisterUi methods below let the other side
 * toggle the buttons, start the resend countdown or show the login dialog.
 */
package com.belvenix.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.mvp.presenter.RegisterPresenter;
import com.belvenix.mvp.ui.RegisterUi;
import com.belvenix.mvp.ui.RegisterUiCallback;
import com.belvenix.ui.dialog.CommonDialog;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.utils.StringUtils;
import com.liuguangqiang.framework.utils.ToastUtils;

/**
 * 用户注册：手机号取短信验证码，再用验证码和密码注册，成功后自动登录。
 */
public class RegisterActivity extends BaseActivity implements RegisterUi {

	@Bind(R.id.et_mobile)
	EditText etMobile;
	@Bind(R.id.et_sms_code)
	EditText etSmsCode;
	@Bind(R.id.et_password)
	EditText etPassword;
	@Bind(R.id.btn_get_sms_code)
	Button btnGetSmsCode;
	@Bind(R.id.btn_register)
	Button btnRegister;

	/**
	 * Set through setUiCallback; click uses it, so it must be set before the first tap.
	 */
	private RegisterUiCallback uiCallback;
	private SmsCountDownTimer countDownTimer;

	@Override
	public void setUiCallback(Object uiCallback) {
		// The cast throws ClassCastException if anything other than a RegisterUiCallback is given.
		this.uiCallback = (RegisterUiCallback) uiCallback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.title_activity_register);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_register;
	}

	@Override
	public Presenter createPresenter() {
		return new RegisterPresenter(this, this);
	}

	@OnClick({R.id.btn_get_sms_code, R.id.btn_register})
	void click(View view) {
		// Both buttons need a valid mobile number, so it is checked before the switch; a bad
		// number blocks the SMS request and registration alike.
		String mobile = etMobile.getText().toString();
		if (!StringUtils.isMobileNO(mobile)) {
			ToastUtils.show(this, R.string.error_invalid_phone);
			return;
		}
		switch (view.getId()) {
		case R.id.btn_get_sms_code:
			uiCallback.getSmsCode(this, mobile, this);
			break;
		case R.id.btn_register:
			String smsCode = etSmsCode.getText().toString();
			String password = etPassword.getText().toString();
			// Checked in order, so an empty code is reported even when the password is empty too.
			if (TextUtils.isEmpty(smsCode)) {
				ToastUtils.show(this, R.string.error_invalid_smscode);
				return;
			}
			if (TextUtils.isEmpty(password)) {
				ToastUtils.show(this, R.string.error_invalid_password);
				return;
			}
			uiCallback.register(this, mobile, smsCode, password, this);
			break;
		}
	}

	@Override
	public void setRegisterButtonEnable(boolean enable) {
		btnRegister.setEnabled(enable);
	}

	@Override
	public void setGetSmsButtonEnable(boolean enable) {
		btnGetSmsCode.setEnabled(enable);
	}

	/**
	 * 60 秒后才能再取短信验证码。
	 */
	@Override
	public void setCountDownTimerStart() {
		// Created once and reused; starting it again restarts the countdown. With 60000 ms and
		// 1000 ms ticks, it ticks about sixty times.
		if (countDownTimer == null) {
			countDownTimer = new SmsCountDownTimer(this, 60000, 1000);
		}
		countDownTimer.start();
	}

	@Override
	public void showLoginDialog() {
		CommonDialog dialog = new CommonDialog(this, R.string.warn_login);
		dialog.showMessage(R.string.warn_login_content);
		// The confirm button runs RegisterExitListener with this activity.
		dialog.showConfirm(R.string.str_sure, new RegisterExitListener(this));
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops any ticks still pending after the screen is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

}
