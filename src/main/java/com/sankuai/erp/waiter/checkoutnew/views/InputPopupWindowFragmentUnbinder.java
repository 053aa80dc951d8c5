/*
 * Binds the views of a BaseInputPopupWindowFragment. The constructor looks up each required view
 * by id in source through Finder, casts it and stores it in the target's fields, then wires the
 * confirm button and the input area to target.onClick2 through debouncing listeners. unbind
 * reverses this: it nulls the target's fields, detaches both click listeners and drops target, so
 * the constructor must have run first and a second unbind fails. The two clickable views are also
 * held here because the input area has no field on the target.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;

public class InputPopupWindowFragmentUnbinder<T extends BaseInputPopupWindowFragment> implements Unbinder {
    protected T target;

    private android.view.View confirmButton;

    private android.view.View inputLayout;

    public InputPopupWindowFragmentUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", DishTitleLayout.class);
        target.mTvPayTypeTitle = finder.findRequiredViewAsType(source, R.id.tv_pay_type_title, "field 'mTvPayTypeTitle'", TextView.class);
        target.mTvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        android.view.View view;
        // The view is fetched uncast first because it serves both the mTvConfirm field and the
        // click binding; the description string names both uses so that a missing view reports
        // each of them.
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick2'");
        target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        confirmButton = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not reach onClick2
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick2(clickedView);
            }
        });
        target.mAutoOddmentLayout = finder.findRequiredViewAsType(source, R.id.auto_oddment, "field 'mAutoOddmentLayout'", LinearLayout.class);
        target.mTvAutoOddmentTitle = finder.findRequiredViewAsType(source, R.id.auto_oddment_title, "field 'mTvAutoOddmentTitle'", TextView.class);
        target.mTvAutoOddmentPrice = finder.findRequiredViewAsType(source, R.id.auto_oddment_price, "field 'mTvAutoOddmentPrice'", TextView.class);
        // rl_input_layout is bound only for clicks and never stored on the target, so it is kept
        // in inputLayout so that unbind can remove its listener.
        view = finder.findRequiredView(source, R.id.rl_input_layout, "method 'onClick2'");
        inputLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick2(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call is rejected here instead of
        // failing later on the null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleLayout = null;
        target.mTvPayTypeTitle = null;
        target.mTvPrice = null;
        target.mTvConfirm = null;
        target.mAutoOddmentLayout = null;
        target.mTvAutoOddmentTitle = null;
        target.mTvAutoOddmentPrice = null;

        // Clearing the listeners releases the anonymous listeners, which each capture target, so
        // the views no longer keep the fragment reachable.
        confirmButton.setOnClickListener(null);
        confirmButton = null;
        inputLayout.setOnClickListener(null);
        inputLayout = null;

        this.target = null;
    }
}
