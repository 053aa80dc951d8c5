/*
 * Connects the views of the add-dish screen to an AddTempDishFragment. The constructor looks up
 * each required view in source through a Finder, stores typed references in the target's fields,
 * and attaches focus and click listeners that forward to the target's handler methods. Views that
 * carry listeners are also kept in private fields so that unbind can detach those listeners later.
 * unbind clears the target's view fields, removes the listeners and drops the target, so it may
 * succeed only once; a second call throws. The constructor, each listener and unbind all first
 * offer the call to PatchProxy, and run their own body only when no patch takes it.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

/**
 * Generic on T so that a subclass of AddTempDishFragment can be bound. The patch signatures still
 * list AddTempDishFragment.class as the parameter type.
 */
public class AddTempDishFragmentBinding<T extends AddTempDishFragment> implements Unbinder {
    /**
     * patch redirect
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set only when the constructor runs its own body. A null value marks the bindings as cleared,
     * and makes unbind throw.
     */
    protected T target;

    /**
     * Kept so that unbind can remove the focus listener set on the same view that is also stored
     * as mEtDishName.
     */
    private View dishNameView;

    private View dishUnitView;

    private View priceView;

    private View numberPeekView;

    private View confirmView;

    private View printerView;

    /**
     * The back and comment views have no field on the target, so these private references are the
     * only way unbind can reach them to detach their click listeners.
     */
    private View backView;

    private View commentView;

    /**
     * Each Finder lookup takes a description string that names the field or method it serves.
     * ButterKnife uses that string in the error it raises when a required view is missing or has
     * the wrong type.
     */
    public AddTempDishFragmentBinding(final T target, Finder finder, Object source) {
        // When PatchProxy reports a patch for this constructor signature, the patch runs instead
        // and none of the bindings below are made. This leaves target and every kept view null, so
        // a later unbind throws.
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, patchRedirect, false, "72c3f1a5e9d2e7044d45d1318d008f88", new Class[]{AddTempDishFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, patchRedirect, false, "72c3f1a5e9d2e7044d45d1318d008f88", new Class[]{AddTempDishFragment.class, Finder.class, Object.class}, Void.TYPE);
        } else {
            this.target = target;

            target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mToolbarTitle'", TextView.class);
            View view;
            // findRequiredView returns a plain View, so the same reference can be cast for the
            // target field and also kept for listener cleanup. The local variable view is reused
            // for each such lookup.
            view = finder.findRequiredView(source, R.id.et_dish_name, "field 'mEtDishName' and method 'onDishNameFocusChange'");
            target.mEtDishName = finder.castView(view, R.id.et_dish_name, "field 'mEtDishName'", EditText.class);
            dishNameView = view;
            // The listener captures the final target parameter, so the view holds a path back to
            // the fragment until unbind sets the listener to null.
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                /**
                 * patch redirect
                 */
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onFocusChange(View p0, boolean p1) {
                    // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit
                    // PatchProxy's Object array. The Class array still declares Boolean.TYPE.
                    if (PatchProxy.isSupport(new Object[]{p0, new Byte(p1 ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "49b6b6a1811f8aaaa2546fcbd14bb5f0", new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{p0, new Byte(p1 ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "49b6b6a1811f8aaaa2546fcbd14bb5f0", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    } else {
                        // Only p1, the has-focus flag, is passed on; the View argument is dropped.
                        target.onDishNameFocusChange(p1);
                    }
                }
            });
            view = finder.findRequiredView(source, R.id.et_dish_unit, "field 'mEtDishUnit' and method 'onDishUnitFocusChange'");
            target.mEtDishUnit = finder.castView(view, R.id.et_dish_unit, "field 'mEtDishUnit'", EditText.class);
            dishUnitView = view;
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                /**
                 * patch redirect
                 */
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onFocusChange(View p0, boolean p1) {
                    if (PatchProxy.isSupport(new Object[]{p0, new Byte(p1 ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "49231e066bfa880a9a664910ffa0188a", new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{p0, new Byte(p1 ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "49231e066bfa880a9a664910ffa0188a", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    } else {
                        target.onDishUnitFocusChange(p1);
                    }
                }
            });
            // Views bound only as fields, like this label, get no listener and so are not kept in
            // a private field.
            target.mTvDishPriceLabel = finder.findRequiredViewAsType(source, R.id.tv_temp_dish_price_label, "field 'mTvDishPriceLabel'", TextView.class);
            view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onInputPrice'");
            target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
            priceView = view;
            // ButterKnife's DebouncingOnClickListener ignores a click that follows the previous
            // one too quickly. This keeps one fast double tap from entering onInputPrice twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                /**
                 * patch redirect
                 */
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void doClick(View p0) {
                    if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "7ecb57bdcf4bd079e1b5c8405c1ba96c", new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "7ecb57bdcf4bd079e1b5c8405c1ba96c", new Class[]{View.class}, Void.TYPE);
                    } else {
                        target.onInputPrice();
                    }
                }
            });
            target.mTvPrinter = finder.findRequiredViewAsType(source, R.id.tv_printer, "field 'mTvPrinter'", TextView.class);
            target.mTvTempDishEmpty = finder.findRequiredViewAsType(source, R.id.tv_temp_dish_empty, "field 'mTvTempDishEmpty'", TextView.class);
            target.mTvCommentLabel = finder.findRequiredViewAsType(source, R.id.tv_comment_label, "field 'mTvCommentLabel'", TextView.class);
            target.mTvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
            target.mTvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
            // The LinearLayout is bound only as a field. The click handler for the number goes on
            // the separate tv_number_peek view below.
            target.mLLNumberPeek = finder.findRequiredViewAsType(source, R.id.ll_number_peek, "field 'mLLNumberPeek'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.tv_number_peek, "field 'mTvNumberPeek' and method 'onInputCount'");
            target.mTvNumberPeek = finder.castView(view, R.id.tv_number_peek, "field 'mTvNumberPeek'", TextView.class);
            numberPeekView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                /**
                 * patch redirect
                 */
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void doClick(View p0) {
                    if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "c6e6d9b5d0207ce5524d6471f449f6f8", new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "c6e6d9b5d0207ce5524d6471f449f6f8", new Class[]{View.class}, Void.TYPE);
                    } else {
                        target.onInputCount();
                    }
                }
            });
            target.tvNumberPeekUnit = finder.findRequiredViewAsType(source, R.id.tv_number_peek_unit, "field 'tvNumberPeekUnit'", TextView.class);
            view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onConfirm'");
            target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
            confirmView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                /**
                 * patch redirect
                 */
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void doClick(View p0) {
                    if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "0bd8d61e2d866ad22a0232365f83cfc9", new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "0bd8d61e2d866ad22a0232365f83cfc9", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // onConfirm runs only when no patch claims this click. A patch replaces
                        // the call rather than adding to it.
                        target.onConfirm();
                    }
                }
            });
            // ll_printer is both stored as mViewPrinter and made clickable, so a tap anywhere on
            // that layout calls onSelectPrinter. mTvPrinter above has no listener of its own.
            view = finder.findRequiredView(source, R.id.ll_printer, "field 'mViewPrinter' and method 'onSelectPrinter'");
            target.mViewPrinter = finder.castView(view, R.id.ll_printer, "field 'mViewPrinter'", LinearLayout.class);
            printerView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                /**
                 * patch redirect
                 */
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void doClick(View p0) {
                    if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "9a84a162b63f9c144b23a131f6e11235", new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "9a84a162b63f9c144b23a131f6e11235", new Class[]{View.class}, Void.TYPE);
                    } else {
                        target.onSelectPrinter();
                    }
                }
            });
            // Only a handler is bound here, with no target field. A missing iv_toolbar_back is
            // therefore reported against method 'onBackPress'.
            view = finder.findRequiredView(source, R.id.iv_toolbar_back, "method 'onBackPress'");
            backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                /**
                 * patch redirect
                 */
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void doClick(View p0) {
                    if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "a9ae94b5d08fd0e4cc85f71a774444f3", new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "a9ae94b5d08fd0e4cc85f71a774444f3", new Class[]{View.class}, Void.TYPE);
                    } else {
                        target.onBackPress();
                    }
                }
            });
            view = finder.findRequiredView(source, R.id.ll_comment, "method 'onInputComment'");
            commentView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                /**
                 * patch redirect
                 */
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void doClick(View p0) {
                    if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "8783e40a73ee6a5905ab06bea47d0700", new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "8783e40a73ee6a5905ab06bea47d0700", new Class[]{View.class}, Void.TYPE);
                    } else {
                        target.onInputComment();
                    }
                }
            });
        }
    }

    /**
     * Removing the listeners drops each view's reference back to the target. Nulling the fields
     * drops the target's references to the views.
     */
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "61b323765919a7e7202b325217b8640a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "61b323765919a7e7202b325217b8640a", new Class[0], Void.TYPE);
        } else {
            T target = this.target;
            // A null target means unbind already ran, or a patch took over the constructor. Both
            // cases throw here rather than calling methods on null views.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Only the fields the constructor assigned are nulled. The back and comment views were
            // never stored on the target.
            target.mToolbarTitle = null;
            target.mEtDishName = null;
            target.mEtDishUnit = null;
            target.mTvDishPriceLabel = null;
            target.mTvPrice = null;
            target.mTvPrinter = null;
            target.mTvTempDishEmpty = null;
            target.mTvCommentLabel = null;
            target.mTvComment = null;
            target.mTvTotalPrice = null;
            target.mLLNumberPeek = null;
            target.mTvNumberPeek = null;
            target.tvNumberPeekUnit = null;
            target.mTvConfirm = null;
            target.mViewPrinter = null;

            // Listeners are removed through the kept references, not through the target fields
            // just nulled. This step is the reason those references exist.
            dishNameView.setOnFocusChangeListener(null);
            dishNameView = null;
            dishUnitView.setOnFocusChangeListener(null);
            dishUnitView = null;

            priceView.setOnClickListener(null);
            priceView = null;
            numberPeekView.setOnClickListener(null);
            numberPeekView = null;
            confirmView.setOnClickListener(null);
            confirmView = null;
            printerView.setOnClickListener(null);
            printerView = null;

            backView.setOnClickListener(null);
            backView = null;

            commentView.setOnClickListener(null);
            commentView = null;

            // Setting target to null last makes any later call stop at the check above, instead of
            // reaching the views already set to null.
            this.target = null;
        }
    }
}
