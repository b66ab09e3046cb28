/*
 * Pages over a caller-supplied list of fragments, returning each one by its position.
 */
package com.lanretec.du.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class DianPicAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public DianPicAdapter(FragmentManager fm, List<Fragment> fragments){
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

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes notifyDataSetChanged drop and rebuild all
        // pages, so changes to the fragment list show up instead of stale pages.
        return POSITION_NONE ;
    }
}
