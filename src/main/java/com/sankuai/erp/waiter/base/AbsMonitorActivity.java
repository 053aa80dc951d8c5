/*
 * An activity base that routes view inflation through a ViewMonitorFactory. The factory calls back
 * onNeedToMonitor, which reads the ClickMonitorAttr styleable to decide whether a view is
 * monitored, and the normal activity inflation runs when the factory returns no view.
 */
package com.sankuai.erp.waiter.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.erp.platform.ui.BaseActivity;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.util.NetStatusMonitor;
import core.utils.ViewMonitorFactory;

public abstract class AbsMonitorActivity extends BaseActivity implements ViewMonitorFactory.MonitorListener {
    private ViewMonitorFactory mFactory;

    public AbsMonitorActivity() {
        mFactory = new ViewMonitorFactory(this);
    }

    @Override
    public final boolean onNeedToMonitor(String name, Context context, AttributeSet attrs) {
        boolean monitor;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClickMonitorAttr);
        // Index 0 is the styleable's first attribute; views without it default to unmonitored.
        monitor = typedArray.getBoolean(0, false);
        typedArray.recycle();
        return monitor;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View view = mFactory.onCreateView(name, context, attrs);
        // The network status filter is reset on every view creation, after the factory call.
        mFactory.setFilter(NetStatusMonitor.getInstance());
        if (view == null) {
            view = super.onCreateView(name, context, attrs);
        }
        return view;
    }
}
