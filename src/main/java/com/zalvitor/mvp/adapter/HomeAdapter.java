/*
 * Pages fragments whose content and count both come from one HomeFragmentFactory, so getItem and
 * getCount must stay consistent with that factory's positions.
 */
package com.zalvitor.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalvitor.factory.HomeFragmentFactory;

public class HomeAdapter extends FragmentPagerAdapter {

    /**
     * This field is public, so other code can reach the same factory the pager uses.
     */
    public HomeFragmentFactory factory = new HomeFragmentFactory();

    public HomeAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return factory.getCurrentFragment(position);
    }

    @Override
    public int getCount() {
        return factory.getSize();
    }
}
