/*
 * Base fragment that threads a SpeedMeter through the fragment lifecycle using StartupMetrics.
 * onCreate creates the meter, named after the concrete subclass; onStart reports it together with
 * the first-load flag, and onResume overwrites that flag with the value markResume returns, so the
 * flag carries state from one resume to the next start. Each callback runs its super method before
 * calling StartupMetrics, and a PatchProxy match dispatches to a patch and skips the whole body,
 * super call included.
 */
package com.sankuai.erp.waiter.metrics;

import android.os.Bundle;

import com.meituan.metrics.speedmeter.SpeedMeter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.util.StartupMetrics;

import core.app.AbsFragment;

public abstract class MetricsAbsFragment extends AbsFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SpeedMeter metricsSpeedMeterTask;
    /**
     * Starts true from the constructor and afterwards changes only through markResume's result;
     * onStart reads it before that pass's onResume has updated it.
     */
    private boolean isFirstLoad;

    public MetricsAbsFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "feaf7d663da9d48dc4ffdfe78a017d5a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "feaf7d663da9d48dc4ffdfe78a017d5a", new Class[0], Void.TYPE);
            return;
        }
        this.isFirstLoad = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1764be7ad583836bcf8347c326269633", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1764be7ad583836bcf8347c326269633", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // getClass() is the runtime subclass, so a subclass named OrderFragment gets a meter named
        // "OrderFragment"; the field stays null until this line runs, which onStart relies on
        // having happened first.
        this.metricsSpeedMeterTask = StartupMetrics.startSpeedMeter(getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c24987ef0b5e02b8cedfb3e66c295e31", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c24987ef0b5e02b8cedfb3e66c295e31", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        StartupMetrics.markStart(this.metricsSpeedMeterTask, this.isFirstLoad);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9571d29a338c81b25c9560569884bb0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9571d29a338c81b25c9560569884bb0", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.isFirstLoad = StartupMetrics.markResume(this.metricsSpeedMeterTask, this.isFirstLoad, true);
    }
}
