/*
 * Wires five views of NavigateMainActivity into its fields and later clears them. The constructor
 * looks each view up by id through the Finder and stores it straight into the activity's fields.
 * unbind sets those fields and the stored target back to null so the activity no longer holds the
 * views. It works once per instance.
 */
package com.sankuai.erp.waiter.navigate;

import android.support.v4.widget.DrawerLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class NavigateMainActivityUnbinder<T extends NavigateMainActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    public NavigateMainActivityUnbinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "39ce87e47e496fd221b8da1ac4821f46", new Class[]{NavigateMainActivity.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "39ce87e47e496fd221b8da1ac4821f46", new Class[]{NavigateMainActivity.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup is required and typed: a missing id or a view of another class makes the
        // Finder throw, and the quoted description names the field in the message.
        target.mPortraitTv = finder.findRequiredViewAsType(source, R.id.portrait_tv, "field 'mPortraitTv'", ImageView.class);
        target.mNameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mRoleTv = finder.findRequiredViewAsType(source, R.id.role_tv, "field 'mRoleTv'", TextView.class);
        target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.slide_menu, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mMenuList = finder.findRequiredViewAsType(source, R.id.menu_list, "field 'mMenuList'", NavigateMainMenuList.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9befaaf56a7890bd93f70c8289ee1174", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9befaaf56a7890bd93f70c8289ee1174", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // A second unbind finds the target already cleared and fails with an exception instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mPortraitTv = null;
        target.mNameTv = null;
        target.mRoleTv = null;
        target.mDrawerLayout = null;
        target.mMenuList = null;
        this.target = null;
    }
}
