/*
 * Two-tab header that mirrors a ViewPager. setViewPager registers a page listener that highlights
 * the tab of the selected page, and a tab click selects the matching page. Selection is shown by
 * colors, and the selected tab is disabled so it cannot be clicked again while the other stays
 * enabled. Tabs react only after a pager with an adapter has been set, because clicks are ignored
 * while no page listener exists.
 */
package com.meituan.epassport.core.view.extra;

import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.R;

public class TabIndicator extends LinearLayout {

    private int selectedIndex;

    /**
     * Index 0 is the left tab and 1 the right; getTab returns null for any other index.
     */
    private TextView[] tabViews = new TextView[2];

    private ViewPager viewPager;

    private ViewPager.OnPageChangeListener pageChangeListener;

    //region setup

    public TabIndicator(Context context) {
        super(context);
        initViews();
    }

    public TabIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TabIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TabIndicator(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.pretty_tab_indicator, this);
        tabViews[0] = (TextView) findViewById(R.id.left_tab);
        tabViews[1] = (TextView) findViewById(R.id.right_tab);
        bindTabClick(0);
        bindTabClick(1);
    }

    @Nullable
    public TextView getTab(int index) {
        return index < 0 || index > 1 ? null : tabViews[index];
    }

    private void bindTabClick(int index) {
        TextView tabView = getTab(index);
        if (tabView != null) {
            tabView.setOnClickListener(TabClickListener.create(this, index));
        }
    }
    //endregion

    final void onTabClicked(int index, View view) {
        // The listener is created only in setViewPager, so this check ignores clicks until a pager
        // with an adapter is attached.
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(index);
            // The pager scrolls smoothly to the page, and selectTab then sets the tab state
            // directly as well.
            viewPager.setCurrentItem(index, true);
            selectTab(index);
        }
    }

    public void setSelectedTabIndicatorColor(@ColorInt int color) {
    }

    public void setTabTextColors(@ColorInt int color) {
    }

    public void setViewPager(ViewPager vp) {
        // The previous pager is detached before it is replaced, so it stops driving this
        // indicator.
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = vp;

        // 当 ViewPager 不为 null 且已经设置了 adapter 时
        if (viewPager != null && viewPager.getAdapter() != null) {
            // -1 marks that no tab is selected until the onPageSelected call below picks the
            // pager's current item.
            selectedIndex = -1;
            createPageListener();

            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.addOnPageChangeListener(pageChangeListener);

            // 触发 PageSelected 回调
            pageChangeListener.onPageSelected(viewPager.getCurrentItem());

        }
    }

    private void createPageListener() {
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(
                    int position, float positionOffset, int positionOffsetPixels) {
                //  不处理
            }

            @Override
            public void onPageSelected(int position) {
                // 处理选中状态
                if (hasValidAdapter()) {
                    selectTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 不处理
            }
        };
    }

    private void selectTab(int index) {
        selectedIndex = index;
        TextView selected = getTab(index);
        // 1 - index gives the other tab, so 0 maps to 1 and 1 to 0; for any other index a lookup
        // returns null and the tab states stay as they were.
        TextView notSelected = getTab(1 - index);
        if (selected != null && notSelected != null) {
            selected.setTextColor(getResources().getColor(R.color.biz_pw_text));
            selected.setEnabled(false);
            notSelected.setTextColor(getResources().getColor(R.color.status_bar_color));
            notSelected.setEnabled(true);
        }
    }

    private boolean hasValidAdapter() {
        if((viewPager.getAdapter() != null)){
             int num = viewPager.getAdapter().getCount();
            // Only adapters with one or two pages count as valid, matching the two tabs; with 3
            // pages, page selections leave the tabs unchanged.
            return num > 0 && num <= 2;
        }
        else return false;

    }
}
