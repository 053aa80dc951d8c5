/*
 * Binds two required views of a QrScanPlusActivity to its fields at construction and clears them
 * in unbind. The source must already hold both ids when the constructor runs. unbind may be called
 * only once, because it nulls target and a second call throws IllegalStateException.
 */
package com.sankuai.erp.waiter.scan;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

import core.views.AttachTextView;

public class QrScanPlusActivityUnbinder<T extends QrScanPlusActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    public QrScanPlusActivityUnbinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source }, this, changeQuickRedirect, false, "fa514fc8d9ca86a107c4d24b4aa0b1b6", new Class[]{QrScanPlusActivity.class, Finder.class, Object.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source }, this, changeQuickRedirect, false, "fa514fc8d9ca86a107c4d24b4aa0b1b6", new Class[]{QrScanPlusActivity.class, Finder.class, Object.class }, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType checks that the view exists and has the given type; the quoted
        // text names the field in the error raised otherwise.
        target.mEtMoneyInput = finder.findRequiredViewAsType(source, R.id.et_scan_money_input, "field 'mEtMoneyInput'", AttachTextView.class);
        target.mInputRelativeLayout = finder.findRequiredViewAsType(source, R.id.rl_input_layout, "field 'mInputRelativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d63baf07f8db557d2ce59ffe21dd00b4", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d63baf07f8db557d2ce59ffe21dd00b4", new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the fields drops the activity's references to its views, and clearing target
        // makes any further unbind fail fast.
        t.mEtMoneyInput = null;
        t.mInputRelativeLayout = null;
        this.target = null;
    }
}
