package com.belvenix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.belvenix.entity.NewsCategoryResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a caller-supplied fragment list, titled from the channel at the same index. Both
 * lists must be the same length and in the same order.
 */
public class ChannelPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<NewsCategoryResponse.NewsCategoryData> channels;

    public ChannelPagerAdapter(FragmentManager fm, List<Fragment> fragments,
                               List<NewsCategoryResponse.NewsCategoryData> channels) {
        super(fm);
        this.fragments = fragments;
        this.channels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).catname;
    }

    /**
     * The pager finds an existing page by this id, so each category keeps its own page and a
     * rebuilt category list does not reuse old pages under new titles.
     */
    @Override
    public long getItemId(int position) {
        return channels.get(position).catid.hashCode();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages of categories that stay are kept alive; the page of a gone category leaves the pager.
        for (int i = 0; i < getCount(); i++) {
            if (((Fragment) object).getTag().endsWith(":" + getItemId(i))) return;
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as changed, so notifyDataSetChanged makes the pager rebuild all
        // pages.
        return POSITION_NONE;
    }
}
