/*
 * A bottom popup shows a dish title, a weight and its unit, lets the user edit the weight through
 * a child number-input popup, and reports the confirmed weight to a listener. Callers set values
 * with configure and set a receiver with setConfirmListener. createContentView inflates and binds
 * the view once. onViewsReady then wires the clicks, creates the number input and paints the
 * fields. title, weight, unit and maxWeight are shared by refreshViews, pushNumberInputState and
 * updateWeight. onDetach clears title, unit and weight, and onStop dismisses the number input.
 */
package com.sankuai.erp.waiter.menus.views;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.util.StringResUtil;
import com.sankuai.erp.waiter.widget.WaiterNumberInputPopupWindowFragment;

import core.app.PopupWindowFragment;
import core.utils.Logger;

@Deprecated
public class ChangeWeightNumberFragment extends PopupWindowFragment
        implements View.OnClickListener, WaiterNumberInputPopupWindowFragment.NumberInputListener {
    private static final Logger LOG = new Logger(ChangeWeightNumberFragment.class);
    @BindView
    public DishTitleLayout mTitleLayout;
    @BindView
    public TextView mWeightInputText;
    @BindView
    public TextView mWeightUnitTextView;
    @BindView
    public View mConfirmView;

    private ChangeWeightNumberFragment.OnWeightConfirmListener confirmListener;

    private View rootView;

    private String title;
    private String unit;
    /**
     * Upper bound used until configure passes a limit other than Integer.MIN_VALUE.
     */
    private double maxWeight = 1e7;
    private double weight;

    private WaiterNumberInputPopupWindowFragment numberInputFragment;

    @Override
    protected View createContentView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        setAnimationStyle(android.R.style.Animation_InputMethod).setGravity(Gravity.BOTTOM)
            .setBackgroundColor(getResources().getColor(R.color.WindowBackgroundColor)).setBackgroundAlpha(0.8f);
        // The root view is inflated and bound only on the first call and reused afterwards, so the
        // bound views stay the same objects across later createContentView calls.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.w_fragment_confirm_order_weight, null);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.title = null;
        this.unit = null;
        this.weight = 0;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        this.mConfirmView.setOnClickListener(this);
        this.mWeightInputText.setOnClickListener(this);
        setupNumberInput();
        refreshViews();
    }

    public void configure(String title, double weight, String unit, double maxWeight) {
        this.title = title;
        this.weight = weight;
        // Integer.MIN_VALUE means no limit was given: passing it keeps the current maxWeight,
        // which starts at 1e7.
        if (maxWeight != Integer.MIN_VALUE) {
            this.maxWeight = maxWeight;
        }
        this.unit = unit;

        // Before the view exists, the stored values are not painted here; onViewsReady paints them
        // later through refreshViews.
        if (rootView != null) {
            refreshViews();
        }
    }

    private void refreshViews() {
        this.mTitleLayout.setTitle(title);
        this.mTitleLayout.setOnCloseClickListener(this);
        // "%s" of a double uses Double.toString, so a weight of 2.5 shows "2.5" and a weight of 3
        // shows "3.0".
        this.mWeightInputText.setText(String.format("%s", weight));
        this.mWeightUnitTextView.setText(unit);

        // Needs numberInputFragment, which is why onViewsReady calls setupNumberInput before
        // refreshViews.
        pushNumberInputState();
    }


    @Override
    public void onClick(final View v) {
        // Any other click dismisses the popup, including the title's close icon registered in
        // refreshViews. Only the confirm view also hands the current weight to the listener.
        if (this.mWeightInputText == v) {
            showNumberInput();
        } else {
            if (this.mConfirmView == v && confirmListener != null) {
                confirmListener.onConfirm(weight);
            }
            dismiss();
        }
    }

    private void setupNumberInput() {
        numberInputFragment = PopupWindowFragment.obtain(getChildFragmentManager(), "TAG_NUMBER_INPUT_FRAGMENT",
                WaiterNumberInputPopupWindowFragment.class);
        numberInputFragment.setConfirmText(StringResUtil.getString(R.string.w_common_confirm));
        numberInputFragment.setNumberInputListener(this);
        numberInputFragment.setDecimalAllowed(true);
        // The number input allows decimals, up to 6 characters, and values from 0.01 to 1e7.
        // pushNumberInputState later replaces the maximum with maxWeight.
        numberInputFragment.setMaxLength(6);
        numberInputFragment.setMaxValue(1e7);
        numberInputFragment.setMinValue(0.01);
    }

    // NOTE: 这个方法只能在fragment visible之后被调用，否则会因为numberInputFragment
    // 没有正确init导致出错
    private void showNumberInput() {
        // Pushes the current weight, title and maximum before showing, so the input opens with
        // this popup's values.
        pushNumberInputState();
        numberInputFragment.show(getChildFragmentManager());
        numberInputFragment.setClearOnFirstInput(true);
    }

    private void pushNumberInputState() {
        numberInputFragment.setValue(weight);
        numberInputFragment.setTitle(title);
        numberInputFragment.setMaxValue(maxWeight);
    }

    @Override
    public void onNumberInput(double number, double lastNumber) {
        updateWeight(number);
    }

    private void updateWeight(double number) {
        weight = number;
        this.mWeightInputText.setText(String.valueOf(weight));
        // A weight of exactly 0 disables the confirm view, and every other value enables it.
        if (weight == 0) {
            this.mConfirmView.setEnabled(false);
        } else {
            this.mConfirmView.setEnabled(true);
        }
    }

    public void setConfirmListener(ChangeWeightNumberFragment.OnWeightConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnWeightConfirmListener {
        void onConfirm(double weight);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check covers an onStop that comes before onViewsReady has created the number
        // input.
        if (numberInputFragment != null) {
            numberInputFragment.dismiss();
        }
    }
}
