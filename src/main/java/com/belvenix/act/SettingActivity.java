/*
 * Shows the settings screen by setting its title and placing a new SettingFragment in the
 * container.
 */
package com.belvenix.act;

import android.os.Bundle;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.fragment.me.SettingFragment;

public class SettingActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.set_title);
		replaceFragment(new SettingFragment());
	}

}
