/*
 * Hosts the login screen: it sets the title, places a LoginFragment in its container, and sends
 * the register link to the registration screen. It closes itself when a result with request code 1
 * returns RESULT_OK.
 */
package com.belvenix.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.fragment.me.LoginFragment;
import com.belvenix.util.ActivityLauncher;

/**
 * 用户登录
 */
public class LoginActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_login;
	}
	
	@Override
	public void initExtra() {
		setTitle(R.string.title_activity_login);
		replaceFragmentById(R.id.layout_container, new LoginFragment());
	}
	
	@OnClick(R.id.tv_register)
	void register(View view) {
		ActivityLauncher.toRegister(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code, or a cancelled result, leaves the login screen open.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			finish();
		}
	}
	

}
