/*
 * Base menu fragment that records the dish most recently reported through onDishSelected() and
 * exposes that dish's fields. It also reports page analytics. onStart() sends any cached event for
 * the page's code and starts a timer. onStop() sends the view duration, but only when a subclass
 * returns a page name.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.os.SystemClock;
import android.view.View;

import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.dish.menu.data.DishViewModel;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;
import com.sankuai.erp.waiter.metrics.MetricsAbsFragment;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.views.FlowLayout;

import java.util.HashMap;

/**
 * menu fragment base
 */

public abstract class AbsMenuFragment extends MetricsAbsFragment implements DishSelectCallback {

    /**
     * Uptime in milliseconds when the page last started. onHeaderUpdated() measures from this
     * value.
     */
    private long startTime = 0;

    private DishViewModel selected;

    @Override
    public void onDishSelected(DishViewModel selected) {
        this.selected = selected;
    }

    public DishViewModel getSelected() {
        return selected;
    }

    /**
     * Every getter from here on reads the stored selection, so each one needs onDishSelected() to
     * have been called first.
     */
    public MenuCartManager.Cart getPriceConfig() {
        return selected.title;
    }

    public NumberPeekLayout.Callback2 getNumberPeekConfig() {
        return selected.numberPeek;
    }

    public FlowLayout.RecycleBin getFlowConfig() {
        return selected.flowListener;
    }

    public View.OnClickListener getClickListener() {
        return selected.clickListener;
    }

    public TableInfo getTableInfo() {
        return selected.tableInfo;
    }

    public boolean isEnabled() {
        return selected.selected;
    }

    @Override
    public void onStart() {
        super.onStart();
        // uptimeMillis() does not move backwards when the wall clock is changed. For example, a
        // start at 10000 and a stop at 13500 report a duration of 3500.
        startTime = SystemClock.uptimeMillis();
        String pageCode = PageCodes.getCodeByClassName(getClass().getName());
        if (pageCode != null) {
            StatisticsUtil.sendCachedEvent(pageCode);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // With the base getPageName() returning null, no duration event is sent unless a subclass
        // overrides it.
        if (getPageName() != null) {
            onHeaderUpdated();
        }
    }

    public String getPageName() {
        return null;
    }

    // reports how long the page was shown
    private void onHeaderUpdated() {
        HashMap<String, Object> parameters = new HashMap<>();
        // Sent under the class name with the event type "view".
        parameters.put("duration", SystemClock.uptimeMillis() - startTime);
        StatisticsUtil.sendMgeEvent(getClass().getName(), getPageName(), "view", parameters);
    }

}
