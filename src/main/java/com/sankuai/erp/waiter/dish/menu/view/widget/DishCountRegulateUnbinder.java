/*
 * Binds the price text, the confirm text and the NumberPeekLayout of a DishCountRegulateLayout to
 * the matching ids under source, and releases them on unbind. The constructor keeps the layout in
 * target, then resolves each id through the Finder as the field's type. unbind nulls the three
 * fields and then target. Construction must come before unbind, and a second unbind throws. When
 * PatchProxy finds a redirect in sPatchRedirect, either method forwards to accessDispatch instead.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

public class DishCountRegulateUnbinder<T extends DishCountRegulateLayout> implements Unbinder {
    public static ChangeQuickRedirect sPatchRedirect;
    protected T target;

    public DishCountRegulateUnbinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, sPatchRedirect, false, "6f73a682eae66a92e97dde2358d3f07c", new Class[]{DishCountRegulateLayout.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, sPatchRedirect, false, "6f73a682eae66a92e97dde2358d3f07c", new Class[]{DishCountRegulateLayout.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // The quoted field name is the label the Finder uses in its error when a required id is
        // absent from source.
        target.mTvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvConfirm = finder.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        target.mNumberpeek = finder.findRequiredViewAsType(source, R.id.numberpeek, "field 'mNumberpeek'", NumberPeekLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "144052abfb40476643cd9259a0e134bb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "144052abfb40476643cd9259a0e134bb", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvPrice = null;
        target.mTvConfirm = null;
        target.mNumberpeek = null;

        this.target = null;
    }
}
