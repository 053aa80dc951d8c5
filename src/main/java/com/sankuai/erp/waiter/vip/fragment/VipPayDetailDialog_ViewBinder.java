/*
 * ButterKnife view binder for VipPayDetailDialog. bind passes the finder, dialog and source to
 * VipPayDetailDialogBinding and returns that binding as the Unbinder. Each method first runs a
 * PatchProxy check that can replace its body.
 */
package com.sankuai.erp.waiter.vip.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VipPayDetailDialog_ViewBinder implements ViewBinder<VipPayDetailDialog> {
    public static ChangeQuickRedirect patchRedirect;

    public VipPayDetailDialog_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "482cb3d668f40764b85aef3696083288", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "482cb3d668f40764b85aef3696083288", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, final VipPayDetailDialog t, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, t, source}, this, patchRedirect, false, "20fca7c6a3dd9e5984b7b34dca464ad6", new Class[]{Finder.class, VipPayDetailDialog.class, Object.class}, Unbinder.class)) {
            return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, t, source}, this, patchRedirect, false, "20fca7c6a3dd9e5984b7b34dca464ad6", new Class[]{Finder.class, VipPayDetailDialog.class, Object.class}, Unbinder.class);
        }
        // Every bind call creates a separate binding for the given dialog and source.
        return new VipPayDetailDialogBinding<>(t, finder, source);
    }
}
