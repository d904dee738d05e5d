/*
 * Hosts one of three shake screens chosen by the type_shake intent extra, which defaults to 1.
 * onCreate stores the type in a static field and calls showFragment, which installs the matching
 * fragment. setupForType then sets the title and, for types 26 and 27, a prize icon. Types 1, 26
 * and 27 map to the score, live and prize screens. Any other value leaves the container and title
 * unchanged.
 */
package com.belvenix.act;

import android.content.Intent;
import android.os.Bundle;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.fragment.hudong.LiveShakeFragment;
import com.belvenix.fragment.hudong.ShakePrizeFragment;
import com.belvenix.fragment.hudong.ShakeScoreFragment;
import com.belvenix.util.LogUtils;
import com.liuguangqiang.framework.utils.Logs;

public class ShakeCommonActivity extends BaseActivity {

    private LiveShakeFragment liveFragment;
    private ShakePrizeFragment prizeFragment;
    private ShakeScoreFragment scoreFragment;

    /**
     * Static, so the last type read is shared by every instance and outlives the activity.
     */
    private static int shakeType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        shakeType = intent.getIntExtra("type_shake", 1);
        Logs.i(LogUtils.getTraceInfo() + ",shakeType:" + shakeType);
        showFragment(shakeType);
        setupForType(shakeType);

    }

    public void showFragment(int type) {
        switch (type) {
            case 1:
                // Each fragment is created on first use and kept, so calling showFragment again
                // with the same type puts back the same instance.
                if (scoreFragment == null) {
                    scoreFragment = new ShakeScoreFragment();
                }
                replaceFragment(scoreFragment);
                break;
            case 26:
                if (liveFragment == null) {
                    liveFragment = new LiveShakeFragment();
                }
                replaceFragment(liveFragment);
                break;
            case 27:
                if (prizeFragment == null) {
                    prizeFragment = new ShakePrizeFragment();
                }
                replaceFragment(prizeFragment);
                break;
            default:
                break;
        }
    }

    public void setupForType(int type) {
        Logs.i(LogUtils.getTraceInfo() + ",shakeType:" + type);
        switch (type) {
            case 1:
                setTitle(R.string.str_shake_score);
                break;
            case 26:
                setTitle(R.string.str_shake_live);
                showPrizeButton(26);
                break;
            case 27:
                setTitle(R.string.str_shake_prize);
                showPrizeButton(27);
                break;
            default:
                break;
        }
    }

    public void showPrizeButton(int type) {
        // The listener keeps the type, e.g. 27 for the prize screen, so one listener class serves
        // both the live and prize screens.
        setRightIconAction(R.drawable.ic_prize, new ShakeClickListener(this, type));
    }
}
