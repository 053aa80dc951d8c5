/*
 * Waiter fragment base that records lifecycle timing through StartupMetrics with a SpeedMeter
 * owned by each instance. onCreate builds the meter from the concrete subclass name, onStart
 * reports it with the current first-load flag, and onResume replaces the flag with markResume's
 * return value so the next start sees it. Every override calls super before StartupMetrics, and
 * when PatchProxy finds a patch the call is dispatched there and the body, including super, is
 * skipped.
 */
package com.sankuai.erp.waiter.metrics;

import android.os.Bundle;

import com.meituan.metrics.speedmeter.SpeedMeter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.util.StartupMetrics;

public abstract class MetricsWaiterBaseFragment extends WaiterBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public so subclasses and other callers can reach the meter; it is null until onCreate has
     * assigned it.
     */
    public SpeedMeter metricsSpeedMeterTask;
    /**
     * Begins true from the constructor; only markResume's result in onResume changes it
     * afterwards.
     */
    private boolean isFirstLoad;

    public MetricsWaiterBaseFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "34bb5ab7e7d95bfd40ce0722f1ceb8d8", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34bb5ab7e7d95bfd40ce0722f1ceb8d8", new Class[0], Void.TYPE);
            return;
        }
        this.isFirstLoad = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "b42a05a1451035b5fcf9720155be2858", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "b42a05a1451035b5fcf9720155be2858", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Runs after the base onCreate returns, so the meter does not exist while
        // WaiterBaseFragment's own onCreate work executes.
        this.metricsSpeedMeterTask = StartupMetrics.startSpeedMeter(getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38a4b1003da9a609f11da923ca22340f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38a4b1003da9a609f11da923ca22340f", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Relies on onCreate having set the meter; the flag passed here is the constructor's true
        // on the first start and markResume's last result on later starts.
        StartupMetrics.markStart(this.metricsSpeedMeterTask, this.isFirstLoad);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df536aac04a8dfe4b7e0683dddd01f17", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df536aac04a8dfe4b7e0683dddd01f17", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.isFirstLoad = StartupMetrics.markResume(this.metricsSpeedMeterTask, this.isFirstLoad, true);
    }
}
