/*
 * Binds the views and click handlers of a MenuConfirmFragment in the constructor, and undoes all
 * of it in unbind. The constructor looks up each view by id in source through the Finder and
 * stores it in one of the target's fields. For the confirm, comment and cancel buttons, the
 * select-all checkbox, the add-comment button and the toolbar back icon, it also keeps the raw
 * View in a private field so unbind can later detach that view's listener. The listeners forward
 * to target.onClick, target.onSelectAllChange or target.onToolBarBackPress. The constructor,
 * unbind and every listener body first ask PatchProxy about changeQuickRedirect; when a redirect
 * is dispatched, the body that follows is skipped.
 */
package com.sankuai.erp.waiter.dish.confirm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

/**
 * T lets the binder assign the fragment's view fields and call its handlers directly.
 */
public class MenuConfirmFragmentBinder<T extends MenuConfirmFragment> implements Unbinder {
    /**
     * These six View references are kept only so unbind can remove the listener set on each one;
     * unbind nulls them all.
     */
    private View btConfirmView;
    private View btCommentView;
    private View btCancelView;
    private View selectAllView;
    private View addCommentView;
    private View toolbarBackView;
    /**
     * Non-null from construction until unbind; a null here is how unbind recognises a second call.
     */
    protected T target;
    /**
     * Static, so one value serves every instance; every PatchProxy check in this class passes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MenuConfirmFragmentBinder(final T target, Finder findRequiredView, Object source) {
        // When PatchProxy reports a redirect for this constructor, the call is routed there and
        // none of the lookups or listeners below are set up.
        if (PatchProxy.isSupportConstructor(new Object[]{target, findRequiredView, source}, this, changeQuickRedirect, false, "39cceaa47b13b5826af6249cb9f5244a", new Class[]{MenuConfirmFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, findRequiredView, source}, this, changeQuickRedirect, false, "39cceaa47b13b5826af6249cb9f5244a", new Class[]{MenuConfirmFragment.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        // The listeners below capture the final parameter target, not this field, so nulling this
        // field alone would not stop them; that is why unbind also detaches every listener.
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted description is what the error message names.
        target.mRecyclerView = findRequiredView.findRequiredViewAsType(source, R.id.rv_dish_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTotalDish = findRequiredView.findRequiredViewAsType(source, R.id.tv_total_dish, "field 'mTvTotalDish'", TextView.class);
        target.mTvTotalPrice = findRequiredView.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mTvOriginalTotalPrice = findRequiredView.findRequiredViewAsType(source, R.id.tv_original_total_price, "field 'mTvOriginalTotalPrice'", TextView.class);
        // Bound in two steps: the untyped view is kept for its listener and for unbind, then
        // castView checks and stores it as a Button in the fragment's field.
        this.btConfirmView = findRequiredView.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'onClick'");
        target.mBtConfirm = findRequiredView.castView(this.btConfirmView, R.id.bt_confirm, "field 'mBtConfirm'", Button.class);
        // Butter Knife's debouncing listener ignores further clicks on any debounced view until
        // its re-enable runs on the main loop, so a fast double tap on confirm reaches onClick
        // once.
        this.btConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ec6737421f1b99eb29a3aa61a9845d80", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ec6737421f1b99eb29a3aa61a9845d80", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Confirm, comment, cancel and add-comment all call the same target.onClick;
                    // the passed view is the only thing that tells them apart.
                    target.onClick(view);
                }
            }
        });
        target.mLlClearDish = findRequiredView.findRequiredViewAsType(source, R.id.ll_clear_dish, "field 'mLlClearDish'", LinearLayout.class);
        // The comment button is bound as a TextView, not a Button, so the fragment's mBtComment
        // field must accept that type.
        this.btCommentView = findRequiredView.findRequiredView(source, R.id.bt_comment, "field 'mBtComment' and method 'onClick'");
        target.mBtComment = findRequiredView.castView(this.btCommentView, R.id.bt_comment, "field 'mBtComment'", TextView.class);
        this.btCommentView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dba67f907c1149975039b14e1d7411d7", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dba67f907c1149975039b14e1d7411d7", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(view);
                }
            }
        });
        this.btCancelView = findRequiredView.findRequiredView(source, R.id.bt_cancel, "field 'mBtCancel' and method 'onClick'");
        target.mBtCancel = findRequiredView.castView(this.btCancelView, R.id.bt_cancel, "field 'mBtCancel'", Button.class);
        this.btCancelView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "93ab45ed4f98f34d54b7b32377ac2840", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "93ab45ed4f98f34d54b7b32377ac2840", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(view);
                }
            }
        });
        // Select-all uses a checked-change listener, not a debounced click listener, so it also
        // fires when code calls setChecked with a new state, not only on a tap.
        this.selectAllView = findRequiredView.findRequiredView(source, R.id.cb_select_all, "field 'mCbSelectAll' and method 'onSelectAllChange'");
        target.mCbSelectAll = findRequiredView.castView(this.selectAllView, R.id.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
        ((CompoundButton) this.selectAllView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The boolean argument is passed as a Byte of 1 or 0 in the argument array, while
                // the type array declares Boolean.TYPE.
                if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ed654c0637a403cd697c5b2ff51500c0", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ed654c0637a403cd697c5b2ff51500c0", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                } else {
                    target.onSelectAllChange(isChecked);
                }
            }
        });
        target.mLlNotInSelect = findRequiredView.findRequiredViewAsType(source, R.id.ll_not_in_select, "field 'mLlNotInSelect'", LinearLayout.class);
        target.mTvTotalSelectCount = findRequiredView.findRequiredViewAsType(source, R.id.tv_total_select_count, "field 'mTvTotalSelectCount'", TextView.class);
        target.mLlInSelect = findRequiredView.findRequiredViewAsType(source, R.id.ll_in_select, "field 'mLlInSelect'", LinearLayout.class);
        // Bound as a plain View with no type check, unlike the typed lookups around it.
        target.mLLOrderComment = findRequiredView.findRequiredView(source, R.id.ll_order_comment, "field 'mLLOrderComment'");
        target.mTVOrderComment = findRequiredView.findRequiredViewAsType(source, R.id.tv_order_comment, "field 'mTVOrderComment'", TextView.class);
        target.mTVRightTitle = findRequiredView.findRequiredViewAsType(source, R.id.iv_toolbar_right_text, "field 'mTVRightTitle'", TextView.class);
        // Add-comment and toolbar back get only a listener, with no fragment field, so unbind has
        // nothing on the target to null for them.
        this.addCommentView = findRequiredView.findRequiredView(source, R.id.bt_add_comment, "method 'onClick'");
        this.addCommentView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "cf6d2b418e522fed9a513b7eb3286b08", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "cf6d2b418e522fed9a513b7eb3286b08", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(view);
                }
            }
        });
        // The back icon calls onToolBarBackPress without passing the view, unlike the onClick
        // handlers.
        this.toolbarBackView = findRequiredView.findRequiredView(source, R.id.iv_toolbar_back, "method 'onToolBarBackPress'");
        this.toolbarBackView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "08da1be07405ef70454740bdf655ff83", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "08da1be07405ef70454740bdf655ff83", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onToolBarBackPress();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd792d08e6ce892b440949d63e86ff99", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd792d08e6ce892b440949d63e86ff99", new Class[0], Void.TYPE);
            return;
        }
        // A null target means unbind already ran, which ends in the IllegalStateException at the
        // bottom.
        T t = this.target;
        if (t != null) {
            // Nulling each view field stops the fragment from holding the old view tree after
            // unbind; fragment code that reads these fields afterwards gets null.
            t.mRecyclerView = null;
            t.mTvTotalDish = null;
            t.mTvTotalPrice = null;
            t.mTvOriginalTotalPrice = null;
            t.mBtConfirm = null;
            t.mLlClearDish = null;
            t.mBtComment = null;
            t.mBtCancel = null;
            t.mCbSelectAll = null;
            t.mLlNotInSelect = null;
            t.mTvTotalSelectCount = null;
            t.mLlInSelect = null;
            t.mLLOrderComment = null;
            t.mTVOrderComment = null;
            t.mTVRightTitle = null;
            // Each listener is detached before its view reference is dropped, because the
            // anonymous listeners hold the fragment and would otherwise keep calling it.
            this.btConfirmView.setOnClickListener(null);
            this.btConfirmView = null;
            this.btCommentView.setOnClickListener(null);
            this.btCommentView = null;
            this.btCancelView.setOnClickListener(null);
            this.btCancelView = null;
            ((CompoundButton) this.selectAllView).setOnCheckedChangeListener(null);
            this.selectAllView = null;
            this.addCommentView.setOnClickListener(null);
            this.addCommentView = null;
            this.toolbarBackView.setOnClickListener(null);
            this.toolbarBackView = null;
            // Cleared last, after all listeners are removed; this is what makes any later unbind
            // throw.
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
