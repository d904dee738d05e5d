/*
 * Hosts the main pager and a bottom menu that MainPresenter fills through showMenu. A tap on a
 * menu item sets the pager page, and any page change, from a tap or a swipe, calls selectMenu, so
 * the highlight and the page stay in step. menuItems and the menu's child views share one index
 * order.
 */
package com.belvenix.act;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.adapter.MainPagerAdapter;
import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.entity.MainMenuItem;
import com.belvenix.mvp.presenter.MainPresenter;
import com.belvenix.mvp.ui.MainUi;
import com.liuguangqiang.android.mvp.Presenter;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

/**
 * 主界面：五个页面和底部菜单
 */
public class MainActivity extends BaseActivity implements MainUi {

    private ViewPager viewPager;

    private LinearLayout menuLayout;

    /**
     * Null until showMenu runs; selectMenu reads it and expects one child view per item, in the
     * same order.
     */
    private List<MainMenuItem> menuItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Presenter createPresenter() {
        return new MainPresenter(this, this);
    }

    @Override
    protected void initExtra() {
        viewPager = (ViewPager) findViewById(R.id.viewpager_main);
        menuLayout = (LinearLayout) findViewById(R.id.layout_main_menu);
        // All five pages stay alive, so each tab keeps its state.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // The menu follows swipes as well as taps.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectMenu(position);
            }
        });

        // Registers with the push service using the application context, which outlives this
        // activity.
        XGPushManager.registerPush(getApplicationContext(), new PushRegisterCallback(this));
    }

    @Override
    public void setUiCallback(Object uiCallback) {
        // MainPresenter gives no callback.
    }

    @Override
    public void showMenu(List<MainMenuItem> result) {
        menuItems = result;
        // Clearing first keeps a repeated call from stacking a second set of items.
        menuLayout.removeAllViews();
        for (int i = 0; i < result.size(); i++) {
            // Each listener needs its own final copy of the index.
            final int position = i;
            // Inflating with the parent but without attaching gives the item the parent's layout
            // params; addView attaches it below.
            View itemView = getLayoutInflater().inflate(R.layout.item_main_menu, menuLayout, false);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(position);
                }
            });
            menuLayout.addView(itemView);
        }
        // Paints the highlight for the page already shown, since onPageSelected runs only when the
        // page changes.
        selectMenu(viewPager.getCurrentItem());
    }

    /**
     * Marks the item of the given page selected and shows each item's title and icon.
     */
    void selectMenu(int position) {
        for (int i = 0; i < menuItems.size(); i++) {
            MainMenuItem item = menuItems.get(i);
            item.selected = i == position;
            // Child i matches item i because showMenu adds the children in list order.
            View itemView = menuLayout.getChildAt(i);
            TextView titleView = (TextView) itemView.findViewById(R.id.tv_menu_title);
            titleView.setText(item.title);
            titleView.setTextColor(getResources().getColor(item.selected ? R.color.theme_color : R.color.gray_middle));
            ((ImageView) itemView.findViewById(R.id.iv_menu_icon)).setImageResource(item.selected ? item.iconSelected : item.icon);
        }
    }

    /**
     * Back on the main screen leaves the app: every open screen is finished.
     */
    @Override
    public void onBackPressed() {
        broadcastFinishApp();
    }
}
