/*
 * Fills the three TextView fields of an AboutActivity from a view root, and later clears them. The
 * constructor looks up each id with Finder.findRequiredViewAsType and passes a field description
 * for its error text, then remembers the target. unbind nulls the same three fields and the
 * target, so a second call to unbind throws.
 */
package com.sankuai.erp.waiter.navigate.about;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class AboutActivityUnbinder<T extends AboutActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the activity from construction until unbind. Null means the bindings have been
     * cleared.
     */
    protected T target;

    public AboutActivityUnbinder(T t, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{t, finder, source}, this, changeQuickRedirect, false, "1682835d4357659a620aaa3e949b58ce", new Class[]{AboutActivity.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t, finder, source}, this, changeQuickRedirect, false, "1682835d4357659a620aaa3e949b58ce", new Class[]{AboutActivity.class, Finder.class, Object.class}, Void.TYPE);
            // Returning here means a patched constructor replaces all the lookups, and target
            // stays null.
            return;
        }
        this.target = t;
        t.mVersionName = finder.findRequiredViewAsType(source, R.id.version_name, "field 'mVersionName'", TextView.class);
        t.mBuildTime = finder.findRequiredViewAsType(source, R.id.build_time, "field 'mBuildTime'", TextView.class);
        t.mQrCode = finder.findRequiredViewAsType(source, R.id.qr_code, "field 'mQrCode'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89b8f29334ccf7cd7e3b3188724fba7a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89b8f29334ccf7cd7e3b3188724fba7a", new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        // A second unbind, or an unbind after a patched constructor, finds target null and fails
        // at this point.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mVersionName = null;
        t.mBuildTime = null;
        t.mQrCode = null;
        // Dropping the reference lets the activity be collected and marks this unbinder as used
        // up.
        this.target = null;
    }
}
