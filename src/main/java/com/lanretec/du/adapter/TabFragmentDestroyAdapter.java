/*
 * Serves a fixed list of prepared fragments as ViewPager pages through FragmentStatePagerAdapter.
 * A page that leaves the retained range is destroyed through the base class, which saves its state
 * and removes it.
 */
package com.lanretec.du.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 会销毁fragments
 */
public class TabFragmentDestroyAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    protected TabFragmentDestroyAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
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
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((Fragment) object).getView();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE for every object makes the ViewPager drop and rebuild all pages
        // on notifyDataSetChanged, so changes to the fragments list take effect.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
