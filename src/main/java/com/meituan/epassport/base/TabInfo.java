package com.meituan.epassport.base;

import android.support.v4.app.Fragment;

/**
 * One tab of a BaseTabActivity: its title, its icon and the fragment it shows.
 */
public class TabInfo {

    private final int titleRes;
    private final int iconRes;
    private final Class<? extends Fragment> fragmentClass;

    public TabInfo(int titleRes, int iconRes, Class<? extends Fragment> fragmentClass) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.fragmentClass = fragmentClass;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }
}
