/*
 * Shows the user's scratch prizes: a ScratchPrizeFragment built from the intent's type extra,
 * under the my-prize title.
 */
package com.belvenix.act;

import android.os.Bundle;
import android.text.TextUtils;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.fragment.hudong.ScratchPrizeFragment;

public class MyScratchPrizeActivity extends BaseActivity {

	private ScratchPrizeFragment scratchPrizeFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String type = getIntent().getStringExtra("type");
		// With a null or empty type no fragment is added, and the screen shows only its title.
		if (!TextUtils.isEmpty(type)) {
			scratchPrizeFragment = ScratchPrizeFragment.newInstance(type);
			replaceFragment(scratchPrizeFragment);
		}
		setTitle(R.string.str_myprize);
	}
	
	
	
}
