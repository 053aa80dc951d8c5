/*
 * Binds a CommentPopupWindowFragment's views and wires two event routes into it. Every text change
 * in the et_input field ends in target.afterCommentInput(editable), and taps on bt_confirm call
 * target.onClick(). The constructor keeps the input view, its watcher and the confirm view in
 * private fields, so unbind() can detach exactly those listeners after nulling the fragment's view
 * fields. The anonymous listeners capture the final target parameter rather than this.target, so
 * they keep calling the fragment they were built with. Every lookup is required.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;

import core.views.FlowLayout;

/**
 * Binder using Finder to find views in Fragment
 * {@link butterknife.Unbinder}.
 */
public class CommentPopupWindowBinder<T extends CommentPopupWindowFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Held only so unbind() can remove the watcher from the same view it was added to.
     */
    private android.view.View inputView;
    /**
     * The exact watcher instance that was added; removeTextChangedListener needs this same object
     * to detach it.
     */
    private TextWatcher inputViewTextWatcher;
    /**
     * Kept so unbind() can clear its click listener.
     */
    private android.view.View confirmView;

    public CommentPopupWindowBinder(final T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "d02e2437866f87982ea394e3f1a91696", new Class[]{CommentPopupWindowFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "d02e2437866f87982ea394e3f1a91696", new Class[]{CommentPopupWindowFragment.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }

        this.target = target;

        target.mDishTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mDishTitleLayout'", DishTitleLayout.class);
        target.mFlowLayout = finder.findRequiredViewAsType(source, R.id.flowlayout_comment, "field 'mFlowLayout'", FlowLayout.class);
        android.view.View view;
        // One lookup serves both the field and the watcher, and its description names both, so a
        // missing-view error mentions each use.
        view = finder.findRequiredView(source, R.id.et_input, "field 'mInputEditText' and method 'afterCommentInput'");
        // castView throws if the view is not an EditText, while the listener added below only
        // needs it to be a TextView.
        target.mInputEditText = finder.castView(view, R.id.et_input, "field 'mInputEditText'", EditText.class);
        inputView = view;
        inputViewTextWatcher = new TextWatcher() {
            // Each anonymous listener carries its own patch slot, separate from the outer
            // binder's.
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only the after-change callback forwards to the fragment, since the other two are
            // empty. The fragment therefore sees the settled Editable once per edit.
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "32d722585f2031d0ea5173db58d9b365", new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "32d722585f2031d0ea5173db58d9b365", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }

                target.afterCommentInput(editable);
            }

        };
        ((TextView) view).addTextChangedListener(inputViewTextWatcher);
        // Reuses the local view variable; the input view is already saved in inputView.
        view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
        confirmView = view;
        // DebouncingOnClickListener drops a tap that follows another one too closely, so a quick
        // double tap on confirm reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "811cd5a98d215da04d6a15a6b02bcfb3", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "811cd5a98d215da04d6a15a6b02bcfb3", new Class[]{View.class}, Void.TYPE);
                    return;
                }

                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d30a47f0a29828cfa0c00798cecae21", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d30a47f0a29828cfa0c00798cecae21", new Class[0], Void.TYPE);
            return;
        }

        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The view fields are cleared first. Then each listener added in the constructor is
        // detached from its saved view, so no text change or tap reaches the fragment after
        // unbind.
        target.mDishTitleLayout = null;
        target.mFlowLayout = null;
        target.mInputEditText = null;

        ((TextView) inputView).removeTextChangedListener(inputViewTextWatcher);
        inputViewTextWatcher = null;
        inputView = null;

        // Without this, a later confirm tap would still call onClick on a fragment whose view
        // fields are null.
        confirmView.setOnClickListener(null);
        confirmView = null;

        this.target = null;
    }
}
