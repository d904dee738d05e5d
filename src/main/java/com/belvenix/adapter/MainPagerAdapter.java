/*
 * Supplies the five pages of the main pager. Positions 0 to 3 create their fragment on first
 * request and keep it in a field, so later requests for the same position return the same
 * instance. Position 4 builds a new MeFragment on every call.
 */
package com.belvenix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belvenix.base.BaseFragment;
import com.belvenix.fragment.hudong.HudongFragment;
import com.belvenix.fragment.me.MeFragment;
import com.belvenix.fragment.media.MediaFragment;
import com.belvenix.fragment.news.NewsFragment;
import com.belvenix.fragment.service.ServiceFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private NewsFragment newsFragment;
    private HudongFragment hudongFragment;
    private ServiceFragment serviceFragment;
    private MediaFragment mediaFragment;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // This stays null for a position outside 0 to 4, so such a request returns null.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                if (newsFragment == null) {
                    newsFragment = new NewsFragment();
                }
                fragment = newsFragment;
                break;
            case 1:
                if (mediaFragment == null) {
                    mediaFragment = new MediaFragment();
                }
                fragment = mediaFragment;
                break;
            case 2:
                if (hudongFragment == null) {
                    hudongFragment = new HudongFragment();
                }
                fragment = hudongFragment;
                break;
            case 3:
                if (serviceFragment == null) {
                    serviceFragment = new ServiceFragment();
                }
                fragment = serviceFragment;
                break;
            case 4:
                fragment = new MeFragment();
                break;
            }
        return fragment;
    }

    @Override
    public int getCount() {
        // This must match the cases in getItem; a larger count would make getItem return null for
        // the extra positions.
        return 5;
    }

}
