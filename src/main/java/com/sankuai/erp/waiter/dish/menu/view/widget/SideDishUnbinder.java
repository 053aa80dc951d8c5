/*
 * Binds the single side-dish text view of a SideDishLayout, id tv_side_dish, and clears it on
 * unbind. The constructor stores the layout in target before asking the Finder for the view cast
 * to TextView. unbind nulls mTvSideDish and then target, so a second unbind finds target null and
 * throws IllegalStateException. Both methods return early after PatchProxy.accessDispatch when
 * PatchProxy reports a redirect in sPatchRedirect.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class SideDishUnbinder<T extends SideDishLayout> implements Unbinder {
    public static ChangeQuickRedirect sPatchRedirect;
    protected T target;

    public SideDishUnbinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, sPatchRedirect, false, "6ccfb4266a0eb4e1b08fc38649fa6f08", new Class[]{SideDishLayout.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, sPatchRedirect, false, "6ccfb4266a0eb4e1b08fc38649fa6f08", new Class[]{SideDishLayout.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        // Set before the lookup, so target refers to the layout even if the lookup below throws.
        this.target = target;

        target.mTvSideDish = finder.findRequiredViewAsType(source, R.id.tv_side_dish, "field 'mTvSideDish'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "dfe32fc851c55c000fc6ce967a5f3fe6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "dfe32fc851c55c000fc6ce967a5f3fe6", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvSideDish = null;

        this.target = null;
    }
}
