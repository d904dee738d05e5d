/*
 * Hosts one of several fragments, chosen by the fragment extra and titled by the title extra.
 * initExtra sets the title and then calls showFragment with the type.
 */
package com.belvenix.act;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.fragment.hudong.ugc.MyUGCDetailFragment;
import com.belvenix.fragment.me.ModifyPasswordFragment;
import com.belvenix.fragment.me.MyCouponFragment;
import com.liuguangqiang.framework.utils.StringUtils;
import com.liuguangqiang.framework.utils.ToastUtils;

public class CommonActivity extends BaseActivity  {

    @Override protected void initExtra() {
        super.initExtra();
        // Without the extra the type is -1, and the screen gets neither a title nor a fragment.
        int fraType = getIntent().getIntExtra("fragment", -1);

        if (-1 != fraType) {
            String title = getIntent().getStringExtra("title");
            if (StringUtils.isEmptyOrNull(title)) {
                title = "";
            }
            setTitleText(title);
            showFragment(fraType);
        }
    }

    /**
     * Type 1 shows ModifyPasswordFragment, 2 MyCouponFragment and 3 a UGC detail for the tid
     * extra; any other value leaves the screen empty. The method is protected so subclasses can
     * change the mapping.
     */
    protected void showFragment(int fraType) {
        switch (fraType) {
            case 1:
                replaceFragment(new ModifyPasswordFragment());
                break;
            case 2:
                replaceFragment(new MyCouponFragment());
                break;
            case 3:
                String tid = getIntent().getStringExtra("tid");
                // An empty or missing tid shows a toast instead of a fragment.
                if (!StringUtils.isEmptyOrNull(tid)) {
                    replaceFragment(MyUGCDetailFragment.newInstance(tid));
                } else {
                    ToastUtils.show(this, R.string.ugc_empty_tid);
                }
                break;
        }
    }
}
