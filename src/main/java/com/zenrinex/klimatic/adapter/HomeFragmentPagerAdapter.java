/*
 * Feeds a ViewPager from a fixed list of Fragments through FragmentPagerAdapter. getCount and
 * getItem both read the list handed to the constructor, and a null list acts as an empty pager.
 * destroyItem is overridden with an empty body.
 */
package com.zenrinex.klimatic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * 基于 Fragment 的 ViewPager 适配器
 */
public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds the caller's own list, not a copy, so later changes to that list show up in getCount
     * and getItem.
     */
    private List<Fragment> fragments;

    /**
     * 初始化 FragmentPager 适配器
     *
     * @param fragmentManager   FragmentManager
     * @param fragments         Fragment 列表
     */
    public HomeFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager shows nothing instead of throwing.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // An index at or past the end, such as position 3 with 3 fragments, returns null rather
        // than throwing IndexOutOfBoundsException.
        if (fragments != null && position < fragments.size()) {
            return fragments.get(position);
        }

        return null;
    }

    // 不调用 super，页面移出时不销毁 Fragment
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

}
