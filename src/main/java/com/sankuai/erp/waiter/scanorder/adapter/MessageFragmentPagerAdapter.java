/*
 * Serves a ViewPager from a caller-supplied list of fragments, one page per entry in list order,
 * with tab labels taken from an optional PageTitleProvider. The constructors chain, each one
 * adding a single field to the one before.
 */
package com.sankuai.erp.waiter.scanorder.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sankuai.erp.waiter.base.WaiterBaseFragment;

import java.util.List;

/**
 * 扫码点餐模块tab页面的适配器
 */
public class MessageFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<WaiterBaseFragment> fragments;
    private PageTitleProvider titleProvider;

    public MessageFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public MessageFragmentPagerAdapter(FragmentManager fm, List<WaiterBaseFragment> fragments) {
        this(fm);
        this.fragments = fragments;
    }

    public MessageFragmentPagerAdapter(FragmentManager fm, List<WaiterBaseFragment> fragments,
                                       PageTitleProvider titleProvider) {
        this(fm, fragments);
        this.titleProvider = titleProvider;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance; FragmentPagerAdapter calls this only when no fragment
        // for the position is already attached.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a provider, every tab is labelled "undefined".
        return null != titleProvider ? titleProvider.getTitle(position) : "undefined";
    }

    /**
     * 返回tab标题
     */
    public interface PageTitleProvider {
        String getTitle(int position);
    }
}
