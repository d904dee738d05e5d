/*
 * Shows the user's UGC list by placing a new MyUgcListFragment and setting the title; it reads no
 * intent extras.
 */
package com.belvenix.act;

import android.os.Bundle;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.fragment.hudong.ugc.MyUgcListFragment;

/**
 * 我的UGC
 *
 */
public class MyUGCListActivity extends BaseActivity {

	private MyUgcListFragment ugcFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ugcFragment = new MyUgcListFragment();
		replaceFragment(ugcFragment);
		setTitle(R.string.str_myugc);
	}
	
	
	
}
