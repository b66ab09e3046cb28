/*
 * Serves a fixed list of prepared fragments as ViewPager pages, but with a destroyItem that does
 * nothing, so a page moved out of the offscreen range keeps its fragment in the FragmentManager.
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
 * 销毁item的时候不会销毁fragment
 */
public class TabFragmentNoDestroyAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public TabFragmentNoDestroyAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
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

    /**
     * Without the base call the page is neither removed nor state-saved. Because getItemPosition
     * keeps its default, existing pages also stay in place on notifyDataSetChanged.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 不调用super，已保存的Fragment不会被销毁
    }
}
