/*
 * Click listener bound to one tab of a TabIndicator; it passes its fixed index and the clicked
 * view to onTabClicked, which switches the pager.
 */
package com.meituan.epassport.core.view.extra;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {

    private final TabIndicator indicator;

    private final int index;

    private TabClickListener(TabIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    public static View.OnClickListener create(TabIndicator indicator, int index) {
        return new TabClickListener(indicator, index);
    }

    @Override
    public void onClick(View view) {
        indicator.onTabClicked(index, view);
    }
}
