/*
 * Looks up the title name text, the retain text and the close image of a DishTitleLayout by id
 * inside source and assigns them to its fields, then clears them on unbind. target records the
 * bound layout between the two calls and goes null after unbind, so unbind is valid only once and
 * only after construction. The Finder casts each view to TextView or ImageView to match its field.
 * Both methods defer to PatchProxy.accessDispatch when PatchProxy reports a redirect in
 * sPatchRedirect.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class DishTitleUnbinder<T extends DishTitleLayout> implements Unbinder {
    public static ChangeQuickRedirect sPatchRedirect;
    protected T target;

    public DishTitleUnbinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, sPatchRedirect, false, "0c6ed94607186a72fb03edc0cdc74380", new Class[]{DishTitleLayout.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, sPatchRedirect, false, "0c6ed94607186a72fb03edc0cdc74380", new Class[]{DishTitleLayout.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;

        target.mTvTitleName = finder.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mTvRetain = finder.findRequiredViewAsType(source, R.id.tv_retain, "field 'mTvRetain'", TextView.class);
        target.mIvClose = finder.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "b55d2819f7258042eff5b0dd7ed8e254", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "b55d2819f7258042eff5b0dd7ed8e254", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitleName = null;
        target.mTvRetain = null;
        target.mIvClose = null;

        // The fields are nulled first; target going null then marks this binding as spent.
        this.target = null;
    }
}
