/*
 * Shows the user's live shake prizes: it reads a type extra, logs it, and adds a LivePrizeFragment
 * built for that type under the my-prize title.
 */
package com.belvenix.act;

import android.os.Bundle;
import android.text.TextUtils;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.fragment.hudong.LivePrizeFragment;
import com.belvenix.util.LogUtils;
import com.liuguangqiang.framework.utils.Logs;

public class MyLiveShakePrizeActivity extends BaseActivity {

	private LivePrizeFragment shakePrizeFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String type = getIntent().getStringExtra("type");
		Logs.i(LogUtils.getLogPrefix()+",type="+type);
		// With a null or empty type no fragment is added, so only the title is shown.
		if (!TextUtils.isEmpty(type)) {
			shakePrizeFragment = LivePrizeFragment.newInstance(type);
			replaceFragment(shakePrizeFragment);
		}
		setTitle(R.string.str_myprize);
	}
	
	
	
}
