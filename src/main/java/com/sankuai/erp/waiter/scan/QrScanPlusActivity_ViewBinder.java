/*
 * Entry point the binding framework calls to wire a QrScanPlusActivity. bind creates a
 * QrScanPlusActivityUnbinder, whose constructor does the view lookups, and returns it so the
 * caller can release the views later.
 */
package com.sankuai.erp.waiter.scan;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QrScanPlusActivity_ViewBinder implements ViewBinder<QrScanPlusActivity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public QrScanPlusActivity_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "efc40250faa443c801a146ac97d2a06f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efc40250faa443c801a146ac97d2a06f", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, QrScanPlusActivity target, Object source) {
        // A new unbinder is made on each call, so every bind needs its own matching unbind.
        return PatchProxy.isSupport(new Object[]{finder, target, source }, this, changeQuickRedirect, false, "fe1d5a9594169e135baaecd63c126a0f", new Class[]{Finder.class, QrScanPlusActivity.class, Object.class }, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source }, this, changeQuickRedirect, false, "fe1d5a9594169e135baaecd63c126a0f", new Class[]{Finder.class, QrScanPlusActivity.class, Object.class }, Unbinder.class) : new QrScanPlusActivityUnbinder(target, finder, source);
    }
}
