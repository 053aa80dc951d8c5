/*
 * Tab-based activity that places a fragment tab host in the toolbar base layout and builds one tab
 * per TabInfo, each with a title, an icon and a badge. Each badge view is stored as the tag of its
 * indicator, so onTabChanged and setTabViewBadge reach it by tab index. A tab change updates the
 * selected state, clears the new tab's badge and calls onTabClicked. A touch down on the tab that
 * is already current is passed to its fragment when that fragment is a TabClickHandler.
 */
package com.meituan.epassport.base;

import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.meituan.epassport.R;

public abstract class BaseTabActivity extends BaseToolbarActivity implements View.OnTouchListener, TabHost.OnTabChangeListener {

    private SimpleFragmentTabHost mTabHost;

    protected void initContentView(TabInfo[] tabs, boolean showToolbar) {
        // The base layout must contain the tabhost and realtabcontent ids that are looked up next.
        initContentView(R.layout.zygotekit_activity_base_tab, showToolbar);
        mTabHost = (SimpleFragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        initTabHosts(tabs);
        initTabHostParams();
    }

    protected void initContentView(TabInfo[] tabs) {
        initContentView(tabs, false);
    }

    private void initTabHosts(TabInfo[] tabs) {
        if (tabs != null) {
            int length = tabs.length;
            for (int i = 0; i < length; i++) {
                TabInfo info = tabs[i];
                View tabIndicator = View.inflate(this, R.layout.zygotekit_tab_indicator, null);
                TextView tabTitle = (TextView) tabIndicator.findViewById(R.id.tab_title);
                tabTitle.setText(getString(info.getTitleRes()));
                tabTitle.setTextColor(getResources().getColor(R.color.tab_title_color));
                ImageView tabIcon = (ImageView) tabIndicator.findViewById(R.id.tab_icon);
                tabIcon.setImageDrawable(getResources().getDrawable(info.getIconRes()));
                BadgeView tabBadge = (BadgeView) tabIndicator.findViewById(R.id.tab_badge);
                tabBadge.setTodoBadgeSize(8.0F);
                tabIndicator.setTag(tabBadge);
                // Appending this activity's toString() to the title keeps tab tags distinct
                // between activity instances; two tabs with the same title would still share a
                // tag.
                TabHost.TabSpec tabSpec = mTabHost.newTabSpec(getString(info.getTitleRes()) + toString());
                tabSpec.setIndicator(tabIndicator);
                mTabHost.addTab(tabSpec, info.getFragmentClass(), null);
                // Child i of the tab widget is the indicator just added, so touches on it reach
                // onTouch.
                mTabHost.getTabWidget().getChildAt(i).setOnTouchListener(this);
            }
            // The change listener is attached only after the first tab is selected, so building
            // the tabs does not trigger onTabChanged.
            mTabHost.setCurrentTab(0);
            mTabHost.setOnTabChangedListener(this);
            mTabHost.getTabWidget().setDividerDrawable(null);
        }
    }

    protected void initTabHostParams() {
        ToolbarParams params = getUIParams();
        if (params != null) {
            setTabBackgroundColor(params.tabBackground);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        int tabCount = mTabHost.getTabWidget().getTabCount();
        View view;
        for (int index = 0; index < tabCount; index++) {
            view = mTabHost.getTabWidget().getChildAt(index);
            if (index == mTabHost.getCurrentTab()) {
                // Opening a tab clears its badge by setting the badge text to null.
                view.setSelected(true);
                ((BadgeView) mTabHost.getTabWidget().getChildAt(index).getTag()).setText(null);
            } else {
                view.setSelected(false);
            }
        }
        onTabClicked(mTabHost.getCurrentTab(), mTabHost.getCurrentTabView());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only an ACTION_DOWN on the indicator of the current tab, that is a re-tap, is forwarded;
        // returning true then consumes the touch so the tab host does not handle it further.
        super.onTouchEvent(event);
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (!v.equals(mTabHost.getCurrentTabView())) {
            return false;
        }
        Fragment fragment = getCurrentFragment();
        if (fragment != null
                && fragment instanceof TabClickHandler) {
            ((TabClickHandler) fragment).onCurrentTabClicked();
            return true;
        }
        return false;
    }

    /**
     * Hook for subclasses, called after every tab change with the new index and indicator view;
     * empty by default.
     */
    protected void onTabClicked(int index, View tabView) {

    }


    private Fragment getCurrentFragment() {
        // Relies on the tab host adding each tab's fragment under that tab's tag.
        return getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
    }

    protected void setTabBackgroundColor(@ColorRes int color) {
        if (mTabHost != null) {
            mTabHost.setBackgroundColor(ContextCompat.getColor(this, color));
        }
    }

    /**
     * 设置Tab上符号的小红点
     *
     * @param index 0则红点对于第一个Tab
     */
    protected void setTabViewBadge(int index, int number) {
        if (mTabHost != null) {
            // The index must be within the tab count, since getChildAt returns null otherwise.
            BadgeView tabBadge = (BadgeView) mTabHost.getTabWidget().getChildAt(index).getTag();
            tabBadge.setBadgeCount(number);
        }
    }
}
