/*
 * Shows the web page from the EXTRA_URL intent extra in a WebViewFragment in service mode, with
 * the title bar hidden. Back, from the hardware key or onBackPressed, first asks the fragment to
 * go back in page history. The screen is left only when the fragment cannot go back. The back-home
 * button finishes at once.
 */
package com.belvenix.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.OnClick;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.fragment.common.WebViewFragment;

public class ServiceActivity extends BaseActivity {

	private WebViewFragment webFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra("EXTRA_URL");
		// Without a URL no fragment is added and webFragment stays null, so back simply leaves the
		// screen.
		if (url != null && !TextUtils.isEmpty(url)) {
			hideTitleBar();
			webFragment = WebViewFragment.newInstance(url);
			webFragment.setServiceMode(true);
			replaceFragmentById(R.id.fragment_container, webFragment);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_service;
	}

	@OnClick(R.id.btn_back_home)
	void backHome() {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && handleBack()) {
			return true;
		}
		// Every other key, and back without page history, goes to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		if (!handleBack()) {
			super.onBackPressed();
		}
	}

	private boolean handleBack() {
		return webFragment != null && webFragment.goBack();
	}

}
