/*
 * Hosts a VodListFragment built from the launch intent's fid and title extras. The same title is
 * used for the screen heading.
 */
package com.belvenix.act;

import android.os.Bundle;

import com.belvenix.base.BaseActivity;
import com.belvenix.fragment.media.VodListFragment;

public class VodListActivity extends BaseActivity {
    private VodListFragment vodFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If an extra is missing, getStringExtra returns null, and that null goes to the fragment
        // and the title unchanged.
        String fid = getIntent().getStringExtra("fid");
        String title = getIntent().getStringExtra("title");
        vodFragment = VodListFragment.newInstance(fid, title);
        replaceFragment(vodFragment);
        setTitleText(title);
    }

}
