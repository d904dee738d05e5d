/*
 * Runs a three-step password recovery flow inside one activity by swapping fragments: an image
 * captcha step first, then SMS code verification, then the password reset. Steps after the first
 * are reached only through FindPasswordEvent messages, which onMessage receives on the main thread
 * and dispatches by step number.
 */
package com.belvenix.act;

import android.os.Bundle;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.entity.event.FindPasswordEvent;
import com.belvenix.fragment.me.ImageVerifyCodeFragment;
import com.belvenix.fragment.me.ResetPasswordFragment;
import com.belvenix.fragment.me.SmsCodeVerifyFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找回密码
 */
public class FindPasswordActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		enableEventBus();
	}
	
	@Override
	public void initExtra() {
		setTitle(R.string.title_find_password);
		showImageVerifyCode();
	}
	
	private void showImageVerifyCode() {
		ImageVerifyCodeFragment imageVerifyCodeFragment=new ImageVerifyCodeFragment();
		// The same type value 2 is set on the SMS fragment in showSmsCodeVerify.
		imageVerifyCodeFragment.setVerifyType(2);
		replaceFragment(imageVerifyCodeFragment);
	}
	
	
	public void showSmsCodeVerify(String mobile, String verifyCode) {
		SmsCodeVerifyFragment fragment = SmsCodeVerifyFragment.newInstance(mobile, verifyCode);
		fragment.setType(2);
		replaceFragment(fragment);
	}
	
	public void showResetPassword(String token) {
		ResetPasswordFragment resetPasswordFragment=new ResetPasswordFragment();
		resetPasswordFragment.setToken(token);
		replaceFragment(resetPasswordFragment);
	}
	
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessage(FindPasswordEvent event) {
		// Only steps 2 and 3 act; any other step number is ignored.
		switch (event.step) {
		case 2:
			showSmsCodeVerify(event.mobile, event.vcode);
			break;
		case 3:
			// For step 3 the event's mobile field is passed as the reset token, not as a phone
			// number.
			showResetPassword(event.mobile);
			break;
		}
		
	}


}
