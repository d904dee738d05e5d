/*
 * Hosts the scratch screen: onCreate puts a new ScratchFragment in the container and sets the
 * title. It then adds a prize icon at the right of the title bar, whose taps go to a
 * ScratchClickListener holding this activity.
 */
package com.belvenix.act;

import android.os.Bundle;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.fragment.hudong.ScratchFragment;

public class ScratchActivity extends BaseActivity {

    private ScratchFragment scratchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scratchFragment = new ScratchFragment();
        replaceFragment(scratchFragment);

        setTitle(R.string.str_scratch);

        setupPrizeButton();
    }

    public void setupPrizeButton() {
        setRightIconAction(R.drawable.ic_prize, new ScratchClickListener(this));
    }
}
