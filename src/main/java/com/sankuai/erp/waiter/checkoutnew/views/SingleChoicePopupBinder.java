/*
 * Connects a BaseSingleChoicePopupWindowFragment to its views: the title layout, list view and
 * cancel text found under source are stored in the fragment's fields, and taps on the cancel view
 * call the fragment's onClick. unbind reverses all of this at once by removing the click listener
 * and nulling the fields. It may run once per binder, and a second call throws
 * IllegalStateException.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;

public class SingleChoicePopupBinder<T extends BaseSingleChoicePopupWindowFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    private View tvCancelView;

    public SingleChoicePopupBinder(final T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "ba0a53d1f6738f9222c6f331a2b3ffc6", new Class[]{BaseSingleChoicePopupWindowFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "ba0a53d1f6738f9222c6f331a2b3ffc6", new Class[]{BaseSingleChoicePopupWindowFragment.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;
        target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", DishTitleLayout.class);
        target.mListView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        // The cancel view is fetched once, untyped, so that the same instance can receive the
        // listener and be kept in tvCancelView; castView then checks that it is a TextView before
        // it is stored in the field.
        View view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        tvCancelView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap does not
        // run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a275a4ec7c83d4edf43fbe88c325467a", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a275a4ec7c83d4edf43fbe88c325467a", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df1c226cdb46ac79fce68dfe494af4cb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df1c226cdb46ac79fce68dfe494af4cb", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTitleLayout = null;
        target.mListView = null;
        target.mTvCancel = null;
        // The anonymous listener captures target, so it has to be detached from the view;
        // otherwise the view would keep the fragment reachable after unbind.
        this.tvCancelView.setOnClickListener(null);
        this.tvCancelView = null;
        this.target = null;
    }
}
