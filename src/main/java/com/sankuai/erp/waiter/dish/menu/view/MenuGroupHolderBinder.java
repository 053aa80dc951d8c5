/*
 * Binds a menu group row's name label and tip view from a source view and releases them on unbind.
 * Both lookups are required, so a source missing either id throws in the constructor. The target
 * is held only between construction and unbind, and PatchProxy may send either call to a patch
 * instead.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

import core.views.TipView;

/**
 * 菜谱分组
 */
public class MenuGroupHolderBinder<T extends MenuSelectFragment.MenuGroupHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    public MenuGroupHolderBinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "9627a9f941676a267100d931cb4f8eb7", new Class[]{MenuSelectFragment.MenuGroupHolder.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "9627a9f941676a267100d931cb4f8eb7", new Class[]{MenuSelectFragment.MenuGroupHolder.class, Finder.class, Object.class}, Void.TYPE);
        } else {
            this.target = target;

            // The name and tip ids are searched only inside source, so the same tip id used by
            // dish rows does not clash.
            target.menuGroupName = finder.findRequiredViewAsType(source, R.id.name, "field 'menuGroupName'", TextView.class);
            target.tipView = finder.findRequiredViewAsType(source, R.id.tip, "field 'tipView'", TipView.class);
        }
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0e2fc3dc8ff3891dc78c2d48528e312", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0e2fc3dc8ff3891dc78c2d48528e312", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // Guards against a repeated unbind by throwing once the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.menuGroupName = null;
        target.tipView = null;

        // Clearing the target after its fields keeps the repeated-call check above working.
        this.target = null;
    }
}
