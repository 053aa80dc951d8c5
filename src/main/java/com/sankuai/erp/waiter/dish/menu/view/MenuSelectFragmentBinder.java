/*
 * Binds the menu selection fragment's group list and its pinned-header menu area from a source
 * view, then clears them on unbind. Both lookups are required and typed, so the layout must
 * contain each id with a view of the matching class or the constructor throws. unbind nulls both
 * fields and the target, and may run only once.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

import core.views.PinnedHeaderLayout;

/**
 * 点菜界面
 */
public class MenuSelectFragmentBinder<T extends MenuSelectFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    public MenuSelectFragmentBinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "f9cb7a86c35d17008052bdb6864e74cb", new Class[]{MenuSelectFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "f9cb7a86c35d17008052bdb6864e74cb", new Class[]{MenuSelectFragment.class, Finder.class, Object.class}, Void.TYPE);
        } else {
            this.target = target;

            // The group list and the menu area are bound in this order; if the second lookup
            // throws, the first field is already set.
            target.mMenuGroupsListView = finder.findRequiredViewAsType(source, R.id.menugroup, "field 'mMenuGroupsListView'", ListView.class);
            target.mMenusPinnedHeaderLayout = finder.findRequiredViewAsType(source, R.id.menus, "field 'mMenusPinnedHeaderLayout'", PinnedHeaderLayout.class);
        }
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68cad35f713f7e666fcd381eaecc92e1", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68cad35f713f7e666fcd381eaecc92e1", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // Throws on any call after the bindings were cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling both views lets the fragment drop its references to them while the fragment
        // itself stays alive.
        target.mMenuGroupsListView = null;
        target.mMenusPinnedHeaderLayout = null;

        this.target = null;
    }
}
