/*
 * Connects an AttrFlowAdapter.Holder to the views in its item layout and later disconnects them.
 * The constructor finds a text view and an image view by id in source through the Finder, casts
 * them, stores them on the holder and keeps the holder in target. unbind nulls those two fields
 * and then target, so it must follow construction and works once per instance. Each method first
 * checks PatchProxy against sPatchRedirect; when that check reports a match, the method passes its
 * arguments to accessDispatch and skips its own body.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class AttrFlowHolderUnbinder<T extends AttrFlowAdapter.Holder> implements Unbinder {
    public static ChangeQuickRedirect sPatchRedirect;
    /**
     * Null after unbind, which is what the second-call check relies on.
     */
    protected T target;

    public AttrFlowHolderUnbinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, sPatchRedirect, false, "6f3aaf3f2ef98ef22c202eedb9883c5d", new Class[]{AttrFlowAdapter.Holder.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, sPatchRedirect, false, "6f3aaf3f2ef98ef22c202eedb9883c5d", new Class[]{AttrFlowAdapter.Holder.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;

        target.itemName = finder.findRequiredViewAsType(source, R.id.dinner_order_property_item_text, "field 'itemName'", TextView.class);
        target.selected = finder.findRequiredViewAsType(source, R.id.dinner_order_property_item_image, "field 'selected'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "16f6c04b237ad0a5d6168c76bda98fc7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "16f6c04b237ad0a5d6168c76bda98fc7", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemName = null;
        target.selected = null;

        this.target = null;
    }
}
