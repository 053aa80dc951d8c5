/*
 * Builds a tabbed activity on fragments: initContentView inflates a fixed tab layout, sets up the
 * SimpleFragmentTabHost, adds one indicator and fragment per TabItem, and then applies the UI
 * params. Each indicator keeps its BadgeView in its tag; onTabChanged clears the selected tab's
 * badge and setTabViewBadge sets a count. Touches on the already-selected tab go to its fragment
 * when it implements TabTouchable. mTabHost is set only by initContentView, so tab methods depend
 * on it having run first.
 */
package com.meituan.sankuai.cep.component.zygotekit;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

/**
 * 类:    BaseTabActivity
 * 功能:
 * 帮助新建的类能够方便的构造出一个有tab的页面，并且能够正常的替换fragment。
 */
public abstract class BaseTabActivity extends BaseToolbarActivity implements View.OnTouchListener,
        TabHost.OnTabChangeListener {

    /**
     * Null until initContentView runs; only setTabBackgroundColor and setTabViewBadge check for
     * that.
     */
    private SimpleFragmentTabHost mTabHost;

    /**
     * 初始化tab bar.
     */
    protected void initContentView(TabItem[] tabItems, boolean hasToolbar) {
        initContentView(R.layout.zygotekit_activity_base_tab, hasToolbar);
        mTabHost = (SimpleFragmentTabHost) findViewById(android.R.id.tabhost);
        // setup runs before any tab is added and binds the host to the fragment manager with
        // realtabcontent as the fragment container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        initTabHosts(tabItems);
        initTabHostParams();
    }

    /**
     * 初始化tab bar.
     */
    protected void initContentView(TabItem[] tabItems) {
        initContentView(tabItems, false);
    }

    private void initTabHosts(TabItem[] tabItems) {
        // A null array adds no tabs and skips the initial selection and the listener registration.
        if (tabItems != null) {
            int length = tabItems.length;
            for (int i = 0; i < length; i++) {
                TabItem item = tabItems[i];
                View indicator = View.inflate(this, R.layout.zygotekit_tab_indicator, null);
                TextView textView = (TextView) indicator.findViewById(R.id.tab_title);
                textView.setText(getString(item.getTitleRes()));
                textView.setTextColor(getResources().getColor(R.color.tab_title_color));
                ImageView imgView = (ImageView) indicator.findViewById(R.id.tab_icon);
                imgView.setImageDrawable(getResources().getDrawable(item.getIconRes()));
                BadgeView badgeView = (BadgeView) indicator.findViewById(R.id.tab_badge);
                badgeView.setTodoBadgeSize(8.0F);
                // The tag holds the badge so later code can reach it from the tab widget's child
                // view.
                indicator.setTag(badgeView);
                TabHost.TabSpec tabSpec = mTabHost
                        .newTabSpec(getString(item.getTitleRes()) + toString());
                tabSpec.setIndicator(indicator);
                mTabHost.addTab(tabSpec, item.getFragmentClass(), null);
                // Child i of the tab widget matches item i because tabs are added in array order.
                mTabHost.getTabWidget().getChildAt(i).setOnTouchListener(this);
            }
            // The change listener is registered after this call, so selecting the first tab here
            // does not trigger onTabChanged or onTabClicked.
            mTabHost.setCurrentTab(0);
            mTabHost.setOnTabChangedListener(this);
            mTabHost.getTabWidget().setDividerDrawable(null);
        }
    }

    /**
     * 预初始化tab host参数.
     */
    protected void initTabHostParams() {
        UIParams uiParams = getUIParams();
        if (uiParams != null) {
            // backgroundColor is treated as a color resource id and resolved by
            // setTabBackgroundColor.
            setTabBackgroundColor(uiParams.backgroundColor);
        }
    }

    /**
     * tab选择回调方法。
     *
     * @param tabId 之前定义的tab id。
     */
    @Override
    public void onTabChanged(String tabId) {
        int count = mTabHost.getTabWidget().getTabCount();
        for (int i = 0; i < count; i++) {
            View v = mTabHost.getTabWidget().getChildAt(i);
            // Only the current tab is marked selected and has its badge cleared; with three tabs
            // and tab 1 current, tabs 0 and 2 are deselected and tab 1's badge text is set to
            // null.
            if (i == mTabHost.getCurrentTab()) {
                v.setSelected(true);
                BadgeView badgeView = (BadgeView) mTabHost.getTabWidget().getChildAt(i).getTag();
                badgeView.setText(null);
            } else {
                v.setSelected(false);
            }
        }

        onTabClicked(mTabHost.getCurrentTab(), mTabHost.getCurrentTabView());
    }

    /**
     * tab点击回调方法。
     *
     * @param index 哪个tab index被点击。
     * @param view  tab对应的view。
     */
    protected void onTabClicked(int index, View view) {
        //Subclass override as need.
    }

    /**
     * 获取当前的fragment.
     *
     * @return 当前选中的tab的fragment。{@link TabTouchable}
     */
    private Fragment getCurrentFragment() {
        return getSupportFragmentManager()
                .findFragmentByTag(mTabHost.getCurrentTabTag());
    }

    /**
     * 支持Tab缺省fragment点击处理
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The event reaches the activity's own onTouchEvent before the tab decision is made.
        super.onTouchEvent(event);
        // Only a down event on the already-current tab is handled here; a touch on another tab
        // returns false, so the tab widget switches tabs as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN &&
                v.equals(mTabHost.getCurrentTabView())) {
            Fragment f = getCurrentFragment();
            if (f != null && f instanceof TabTouchable) {
                ((TabTouchable) f).onTabTouched();
                // Returning true consumes the event, so the tab view's own touch handling does not
                // run.
                return true;
            }
        }
        return false;
    }

    /**
     * 设置tab背景色。
     *
     * @param colorId 颜色id。
     */
    protected void setTabBackgroundColor(int colorId) {
        if (mTabHost != null) {
            mTabHost.setBackgroundColor(ContextCompat.getColor(this, colorId));
        }
    }

    /**
     * 设置某个tab的角标数。
     *
     * @param index tab index。
     * @param count 角标数。
     */
    protected void setTabViewBadge(int index, int count) {
        if (mTabHost != null) {
            // The index must be a tab added by initTabHosts, because the badge is read from that
            // child's tag.
            BadgeView badgeView = (BadgeView) mTabHost.getTabWidget().getChildAt(index).getTag();
            badgeView.setBadgeCount(count);
        }
    }
}
