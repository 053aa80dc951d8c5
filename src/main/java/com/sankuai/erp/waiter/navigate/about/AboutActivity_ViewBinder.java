/*
 * Binds an AboutActivity. bind returns a new AboutActivityUnbinder, whose constructor performs all
 * the view lookups, unless a registered patch takes the call and returns its own Unbinder. The
 * class keeps no state of its own.
 */
package com.sankuai.erp.waiter.navigate.about;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor does nothing beyond offering itself to the patch hook.
     */
    public AboutActivity_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "9313a3cfe76c792a9702147b9b9d7fc3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9313a3cfe76c792a9702147b9b9d7fc3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(final Finder finder, final AboutActivity aboutActivity, Object source) {
        // source is the root that finder searches. Keep the returned Unbinder so the fields can be
        // cleared later.
        return PatchProxy.isSupport(new Object[]{finder, aboutActivity, source}, this, changeQuickRedirect, false, "13119d7db7e5cbbe6431dfd3e91ed041", new Class[]{Finder.class, AboutActivity.class, Object.class}, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, aboutActivity, source}, this, changeQuickRedirect, false, "13119d7db7e5cbbe6431dfd3e91ed041", new Class[]{Finder.class, AboutActivity.class, Object.class}, Unbinder.class) : new AboutActivityUnbinder<>(aboutActivity, finder, source);
    }
}
