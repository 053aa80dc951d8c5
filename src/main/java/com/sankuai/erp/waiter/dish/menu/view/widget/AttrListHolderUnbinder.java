/*
 * Fills the title text view and the FlowLayout of an AttrListAdapter.AttrHolder from its item
 * view, and clears them again on unbind. Construction stores the holder in target and looks up
 * tv_name and flowlayout through the Finder, which casts each view to the field's type. unbind
 * sets both fields and target to null, so it must follow construction and may be called only once.
 * Both methods hand off to PatchProxy.accessDispatch and return early when PatchProxy reports a
 * redirect in sPatchRedirect.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

import core.views.FlowLayout;

public class AttrListHolderUnbinder<T extends AttrListAdapter.AttrHolder> implements Unbinder {
    public static ChangeQuickRedirect sPatchRedirect;
    protected T target;

    public AttrListHolderUnbinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, sPatchRedirect, false, "d75748de1b580df046b4d574d8424ba1", new Class[]{AttrListAdapter.AttrHolder.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, sPatchRedirect, false, "d75748de1b580df046b4d574d8424ba1", new Class[]{AttrListAdapter.AttrHolder.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;

        target.title = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'title'", TextView.class);
        target.flowLayout = finder.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "a17c07452e44bdd529b72af65ba666ca", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "a17c07452e44bdd529b72af65ba666ca", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // A cleared target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.flowLayout = null;

        this.target = null;
    }
}
