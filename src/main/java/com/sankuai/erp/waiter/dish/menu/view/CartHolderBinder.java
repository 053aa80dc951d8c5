/*
 * Binds the cart row views of a MenuCartFragment.CartHolder. The constructor looks up ten views by
 * resource id in the given source and stores each one in a field of the holder. unbind() later
 * clears those same fields and drops the holder. Every lookup is optional, so a row layout that
 * lacks some of these ids still binds, and the matching fields stay null. Both methods first offer
 * the call to a Robust patch through changeQuickRedirect, and they skip their own body when a
 * patch takes it.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.widget.WeighNumberEditLayout;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.widget.IconTextView;

/**
 * Binder using Finder to find views in a view holder
 * {@link butterknife.Unbinder}.
 */
public class CartHolderBinder<T extends MenuCartFragment.CartHolder> implements Unbinder {
    /**
     * Patch slot that PatchProxy checks at the start of each method. While it holds no patch for a
     * method, that method's normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. The constructor sets it and unbind() resets it to null, and unbind()
     * uses that null to detect a second call.
     */
    protected T target;

    public CartHolderBinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "752c5f2ea65038fbc98518bc425342d0", new Class[]{MenuCartFragment.CartHolder.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "752c5f2ea65038fbc98518bc425342d0", new Class[]{MenuCartFragment.CartHolder.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }

        this.target = target;

        // findOptionalViewAsType returns null when the id is absent from the source. It still
        // fails if a view is found but is not the requested type.
        target.titleTextView = finder.findOptionalViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.menuTitleTextView = finder.findOptionalViewAsType(source, R.id.menutitle, "field 'menuTitleTextView'", IconTextView.class);
        target.numberPeekLayout = finder.findOptionalViewAsType(source, R.id.numberpeek, "field 'numberPeekLayout'", NumberPeekLayout.class);
        target.priceTextView = finder.findOptionalViewAsType(source, R.id.price, "field 'priceTextView'", TextView.class);
        target.attachTextView = finder.findOptionalViewAsType(source, R.id.attachmessage, "field 'attachTextView'", TextView.class);
        // delay and mDivider are fetched as plain View with no cast, so any view type under those
        // ids is accepted.
        target.delay = finder.findOptionalView(source, R.id.delay);
        target.mPreferentialIcon = finder.findOptionalViewAsType(source, R.id.preferential, "field 'mPreferentialIcon'", ImageView.class);
        target.mDivider = finder.findOptionalView(source, R.id.divider);
        target.mWeighNumberEditLayout = finder.findOptionalViewAsType(source, R.id.weight_layout, "field 'mWeighNumberEditLayout'", WeighNumberEditLayout.class);
        target.mIBMoreOp = finder.findOptionalViewAsType(source, R.id.ib_more_op, "field 'mIBMoreOp'", ImageButton.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0bb580d6f186147e64dadb6bc617caa", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0bb580d6f186147e64dadb6bc617caa", new Class[0], Void.TYPE);
            return;
        }

        T target = this.target;
        // Calling unbind() twice is an error: the first call leaves target null and the second
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the holder's fields lets it stop referencing the views of a row it no longer
        // shows.
        target.titleTextView = null;
        target.menuTitleTextView = null;
        target.numberPeekLayout = null;
        target.priceTextView = null;
        target.attachTextView = null;
        target.delay = null;
        target.mPreferentialIcon = null;
        target.mDivider = null;
        target.mWeighNumberEditLayout = null;
        target.mIBMoreOp = null;

        this.target = null;
    }
}
