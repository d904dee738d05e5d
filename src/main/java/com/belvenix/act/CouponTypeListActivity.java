/*
 * Opens a coupon category list: it reads the category id, title, keyword and search type from the
 * launching intent, hands them to a new CouponCategoryFragment, and picks the screen title by
 * search type.
 */
package com.belvenix.act;

import android.os.Bundle;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.fragment.hudong.CouponCategoryFragment;

public class CouponTypeListActivity extends BaseActivity {

	private CouponCategoryFragment couponFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String cid = getIntent().getStringExtra("cid");
		String title = getIntent().getStringExtra("title");
		String keyword = getIntent().getStringExtra("keyword");
		String searchType = getIntent().getStringExtra("type");
		couponFragment = CouponCategoryFragment.newInstance(cid, searchType, title, keyword);
		// The type extra must be a decimal integer string, since a null or non-numeric value makes
		// parseInt throw; type 1 gets the fixed search-result title and any other number gets the
		// passed title.
		if (Integer.parseInt(searchType)==1) {
			setTitle(R.string.search_result);
		}else{
			setTitleText(title);
		}
		replaceFragment(couponFragment);
		
	}
}
