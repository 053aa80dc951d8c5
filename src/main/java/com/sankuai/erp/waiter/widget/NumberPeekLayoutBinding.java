/*
 * Butter Knife binding for a NumberPeekLayout: the constructor looks up six child views by id in
 * the given source and stores them in the target's fields, and unbind clears those fields and
 * drops the target. A second unbind throws because the target is already null.
 */
package com.sankuai.erp.waiter.widget;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class NumberPeekLayoutBinding<T extends NumberPeekLayout> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null once unbind has run; that null is how a repeated unbind is detected.
     */
    protected T target;

    public NumberPeekLayoutBinding(T t, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{t, finder, source}, this, patchRedirect, false, "bdc1b1b5672fba7c7892ca77fe14ac0a", new Class[]{NumberPeekLayout.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t, finder, source}, this, patchRedirect, false, "bdc1b1b5672fba7c7892ca77fe14ac0a", new Class[]{NumberPeekLayout.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = t;
        // findRequiredView fails when no view with this id exists in source; the quoted field name
        // appears in that failure message.
        t.mReduce = finder.findRequiredView(source, R.id.reduce, "field 'mReduce'");
        t.mPlus = finder.findRequiredView(source, R.id.plus, "field 'mPlus'");
        // The AsType lookups also cast the found view to the given class, so a view of another
        // type in the layout fails here.
        t.mNumber = finder.findRequiredViewAsType(source, R.id.num, "field 'mNumber'", TextView.class);
        t.mBackgroundView = finder.findRequiredViewAsType(source, R.id.container_bg, "field 'mBackgroundView'", FrameLayout.class);
        t.mReduceDivider = finder.findRequiredView(source, R.id.reduce_divider, "field 'mReduceDivider'");
        t.mPlusDivider = finder.findRequiredView(source, R.id.plus_divider, "field 'mPlusDivider'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a8eedcb54026ed2869d7f3211dbeb433", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a8eedcb54026ed2869d7f3211dbeb433", new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        if (t == null) {
            // Guards against unbinding twice: the first call nulls target, so the second reaches
            // this throw.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields lets the layout drop its references to the child views after
        // unbinding.
        t.mReduce = null;
        t.mPlus = null;
        t.mNumber = null;
        t.mBackgroundView = null;
        t.mReduceDivider = null;
        t.mPlusDivider = null;
        this.target = null;
    }
}
