/*
 * Hosts the coupon list fragment with a search box in the title bar. onCreate puts a new
 * CouponFragment in place. initExtra inflates the search layout, installs it as the custom view,
 * and wires the keyboard's search action and the search icon. A non-empty trimmed keyword from the
 * keyboard leads to searchCoupons, while an empty one only shows a toast.
 */
package com.belvenix.act;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.fragment.hudong.CouponFragment;
import com.belvenix.util.ActivityLauncher;
import com.liuguangqiang.framework.utils.CommonUtils;
import com.liuguangqiang.framework.utils.ToastUtils;

public class CouponListActivity extends BaseActivity {

    Context appContext;

    private CouponFragment contentFragment;
    private ImageView searchIcon;
    EditText searchEditText;

   String searchKeyword;
    /**
     * Handles only IME_ACTION_SEARCH and returns true for it, even when the keyword is empty, so
     * the action counts as consumed. Every other action returns false.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyword = v.getText().toString().trim();
                if(!(CommonUtils.isNull(searchKeyword))){
                    searchCoupons();
                }else{
                    ToastUtils.show(appContext,"搜索框请输入关键字！");
                }
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Held for the toast shown in editorActionListener.
        appContext = getApplication().getApplicationContext();

        contentFragment = new CouponFragment();
        replaceFragment(contentFragment);
    }

    @Override
    protected void initExtra() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.search_coupon, null, false);
        this.setCustomView(view);
        // searchIcon and searchEditText come from this inflated view, so initExtra must run before
        // any search touches them.
        searchIcon = (ImageView) view.findViewById(R.id.imageViewSearchIcon);
        searchEditText = (EditText) view.findViewById(R.id.editTextSearch);
        searchEditText.setOnEditorActionListener(editorActionListener);
        bindSearchIcon();
    }

    public void bindSearchIcon() {
        // What a tap on the icon does is decided by CouponSearchClickListener, which is given this
        // activity.
        searchIcon.setOnClickListener(new CouponSearchClickListener(this));
    }

    /**
     * Launches the coupon search with the trimmed keyword and "1". The box is cleared only after
     * the launch, while searchKeyword keeps the last query.
     */
    public void searchCoupons() {
        CommonUtils.hideSoftKeyborad(CouponListActivity.this);
        ActivityLauncher.searchCoupons(CouponListActivity.this, searchKeyword, "1");
        searchEditText.setText("");
    }
}
