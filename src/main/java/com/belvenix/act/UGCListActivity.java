/*
 * Shows the UGC list by placing a new UgcListFragment in the container and setting the news-source
 * title.
 */
package com.belvenix.act;

import android.os.Bundle;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.fragment.hudong.ugc.UgcListFragment;

public class UGCListActivity extends BaseActivity {

	private UgcListFragment listFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		listFragment = new UgcListFragment();
		replaceFragment(listFragment);

		setTitle(R.string.str_news_source);
	}

}
