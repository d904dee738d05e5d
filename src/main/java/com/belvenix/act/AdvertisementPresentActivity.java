/*
 * Shows a PrizeListFragment for one task. The task_id extra is handed to the fragment before it is
 * placed, and task_name becomes the title only when it is non-empty.
 */
package com.belvenix.act;

import android.os.Bundle;
import android.text.TextUtils;

import com.belvenix.base.BaseActivity;
import com.belvenix.fragment.hudong.PrizeListFragment;

public class AdvertisementPresentActivity extends BaseActivity {

    private PrizeListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new PrizeListFragment();
        String taskId = getIntent().getStringExtra("task_id");
        String title = getIntent().getStringExtra("task_name");
        fragment.setTaskId(taskId);
        replaceFragment(fragment);
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
    }
}
