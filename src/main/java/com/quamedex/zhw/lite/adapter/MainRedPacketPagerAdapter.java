/*
 * Serves a fixed list of fragments to a pager, one page per entry, and returns the stored fragment
 * for each position.
 */
package com.quamedex.zhw.lite.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainRedPacketPagerAdapter extends FragmentPagerAdapter {

    /**
     * Its size is the page count, and getItem hands back these same instances.
     */
    private ArrayList<Fragment> fragments;

    public MainRedPacketPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
