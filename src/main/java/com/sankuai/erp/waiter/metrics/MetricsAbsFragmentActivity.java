/*
 * Activity base class that ties a SpeedMeter to the activity lifecycle through StartupMetrics.
 * onCreate creates the meter using the simple name of the actual subclass, onStart hands it to
 * markStart with the first-load flag, and onResume stores markResume's return value back into that
 * flag for the next start. Super methods run before the StartupMetrics calls, and when PatchProxy
 * reports a patch the method dispatches to it and skips its own body entirely.
 */
package com.sankuai.erp.waiter.metrics;

import android.os.Bundle;

import com.meituan.metrics.speedmeter.SpeedMeter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.util.StartupMetrics;

import core.app.AbsFragmentActivity;

public class MetricsAbsFragmentActivity extends AbsFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SpeedMeter mMetricsSpeedMeterTask;
    /**
     * Read by onStart and rewritten by onResume, so the value seen by a start is the one left by
     * the previous resume.
     */
    private boolean mIsFirstLoad;

    public MetricsAbsFragmentActivity() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "fe34d1106800794677cf57d318bf6b09", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe34d1106800794677cf57d318bf6b09", new Class[0], Void.TYPE);
            // When a patch takes the constructor, this return skips the assignment below and
            // mIsFirstLoad keeps Java's default of false unless the patch sets it.
            return;
        }
        this.mIsFirstLoad = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e63302900b5a5e6520e546e2f5e36bc2", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e63302900b5a5e6520e546e2f5e36bc2", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Created only after the base onCreate has returned; before that mMetricsSpeedMeterTask is
        // null, so onStart depends on this having run.
        this.mMetricsSpeedMeterTask = StartupMetrics.startSpeedMeter(getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2b8853b86094d8b6f1cf3b480b318fb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2b8853b86094d8b6f1cf3b480b318fb", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        StartupMetrics.markStart(this.mMetricsSpeedMeterTask, this.mIsFirstLoad);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b628ce0e3381ed36c335b181337a5b9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b628ce0e3381ed36c335b181337a5b9", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // The first onStart passes the true set in the constructor; every later start passes
        // whatever this call returned.
        this.mIsFirstLoad = StartupMetrics.markResume(this.mMetricsSpeedMeterTask, this.mIsFirstLoad, true);
    }
}
