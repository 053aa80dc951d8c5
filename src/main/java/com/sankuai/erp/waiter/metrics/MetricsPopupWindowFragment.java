/*
 * Popup-window fragment base that feeds its lifecycle into StartupMetrics through one SpeedMeter
 * per instance. The meter is created in onCreate under the concrete class's simple name, passed
 * with the first-load flag to markStart in onStart, and passed again to markResume in onResume,
 * whose result becomes the flag for the following start. Each override calls super first, and a
 * matching PatchProxy check hands the call to a patch instead of running the body or the super
 * call.
 */
package com.sankuai.erp.waiter.metrics;

import android.os.Bundle;

import com.meituan.metrics.speedmeter.SpeedMeter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.util.StartupMetrics;

import core.app.PopupWindowFragment;

public abstract class MetricsPopupWindowFragment extends PopupWindowFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SpeedMeter metricsSpeedMeterTask;
    /**
     * True until the first onResume stores markResume's result; nothing else in this class writes
     * it after construction.
     */
    private boolean isFirstLoad;

    public MetricsPopupWindowFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "88b94890d800806b1ec2e3bf0920dfdb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88b94890d800806b1ec2e3bf0920dfdb", new Class[0], Void.TYPE);
            return;
        }
        // Reached only when no patch handles the constructor; otherwise the flag keeps its default
        // of false.
        this.isFirstLoad = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "4256432fbe04b319cb932d8743e128d5", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "4256432fbe04b319cb932d8743e128d5", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Named from getClass(), so each subclass gets its own meter name, e.g.
        // "TablePopupFragment" for a subclass of that name; onStart reads this field, so onCreate
        // must run first.
        this.metricsSpeedMeterTask = StartupMetrics.startSpeedMeter(getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e01dc0b2d0a44659900e9ae9cc8c9d6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e01dc0b2d0a44659900e9ae9cc8c9d6", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        StartupMetrics.markStart(this.metricsSpeedMeterTask, this.isFirstLoad);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c36aab6d88b7424e42acd021837e745", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c36aab6d88b7424e42acd021837e745", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // The flag stored here is what the next onStart reports, linking one resume's outcome to
        // the following start.
        this.isFirstLoad = StartupMetrics.markResume(this.metricsSpeedMeterTask, this.isFirstLoad, true);
    }
}
