/*
 * Base for menu screens that read shared objects from an injected MenuModel: the menu tree,
 * listeners, table info and the edit flag. It also reports page views and visible time to
 * EventTracker. setDependencies must be called before any getter, since each one dereferences the
 * model. onStart records the start time and tracks the page when the concrete class has a page
 * key. onStop reports the elapsed time only if a subclass supplies a statistics key.
 */
package com.sankuai.erp.waiter.menus;

import android.os.SystemClock;
import android.view.View;

import com.sankuai.erp.platform.util.EventTracker;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.statistics.StatisticsConstants;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.app.AbsFragment;
import core.views.FlowLayout;

import java.util.HashMap;

public abstract class AbsMenuFragment extends AbsFragment implements MenuModelAware {
    private MenuModel dependencies;
    private long startTime = 0;

    @Override
    public void setDependencies(MenuModel dependencies) {
        this.dependencies = dependencies;
    }

    public MenuModel getDependencies() {
        return dependencies;
    }

    public MenuOpt.MenuTree getMenuManager() {
        return dependencies.menuTree;
    }

    public NumberPeekLayout.OnNumberChangeListener getCountChangeListener() {
        return dependencies.countChangeListener;
    }

    public FlowLayout.OnFlowListener getFlowListener() {
        return dependencies.flowListener;
    }

    public View.OnClickListener getClickListener() {
        return dependencies.clickListener;
    }

    public TableInfo getTableInfo() {
        return dependencies.tableInfo;
    }

    public boolean isEditable() {
        return dependencies.editable;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The uptime clock is used so that wall-clock changes do not affect the duration; it does
        // not advance during deep sleep.
        startTime = SystemClock.uptimeMillis();

        String pageId = StatisticsConstants.getPageKey(getClass().getName());
        if (pageId != null) {
            EventTracker.trackPage(pageId);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (getStatisticsKey() != null) {
            reportDuration();
        }
    }

    private void reportDuration() {
        HashMap<String, Object> customData = new HashMap<>();
        // A start at 10000 ms and a stop at 13500 ms report a duration of 3500.
        long duration = SystemClock.uptimeMillis() - startTime;
        customData.put("duration", duration);
        EventTracker.trackEvent(getClass().getName(), getStatisticsKey(), "view", customData);
    }

    protected String getStatisticsKey() {
        return null;
    }
}
