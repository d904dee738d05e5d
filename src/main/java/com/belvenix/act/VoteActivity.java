/*
 * Hands a new VoteListFragment to replaceFragment and sets the heading from a string resource; no
 * intent extras are read.
 */
package com.belvenix.act;

import android.os.Bundle;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.fragment.hudong.VoteListFragment;

/**
 * 问答调查列表
 */
public class VoteActivity extends BaseActivity {
    private VoteListFragment voteFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        voteFragment = new VoteListFragment();
        replaceFragment(voteFragment);
        setTitle(R.string.str_survey_vote);
    }
}
