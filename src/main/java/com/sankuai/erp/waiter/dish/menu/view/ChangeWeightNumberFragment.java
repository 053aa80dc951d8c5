/*
 * Shows a dish weight and its unit in a bottom-anchored popup, lets the user edit the weight in a
 * nested numeric keypad popup, and passes the result to the registered listener on confirm.
 * configure stores the title, weight, unit and limit. onWindowViewCreated wires the clicks, builds
 * the keypad and fills the views. The keypad's onConfirm writes into weight, which the confirm
 * click hands to the listener before dismissing.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;
import com.sankuai.erp.waiter.metrics.MetricsPopupWindowFragment;
import com.sankuai.erp.waiter.util.ResourceUtils;
import com.sankuai.erp.waiter.widget.WaiterNumberInputPopupWindowFragment;

import core.app.PopupWindowFragment;
import core.utils.TagLogger;

public class ChangeWeightNumberFragment extends MetricsPopupWindowFragment implements View.OnClickListener,
        WaiterNumberInputPopupWindowFragment.OnAmountConfirmListener {
    private static final String tagNumberInputFragment = "TAG_NUMBER_INPUT_FRAGMENT";
    /**
     * This is the keypad's upper bound at creation and the starting weightLimit; syncNumberInput
     * later replaces the bound with weightLimit.
     */
    private static final double defaultWeightLimit = 2000;
    /**
     * This is the smallest value the keypad accepts.
     */
    private static final double weightStep = 0.01;
    private static final int maxDigits = 7;
    private static final TagLogger logger = new TagLogger(ChangeWeightNumberFragment.class);

    public interface OnWeightConfirmListener {
        void onWeightConfirmed(double weight);
    }

    @BindView(R.id.title_layout)
    public DishTitleLayout mTitleLayout;

    @BindView(R.id.weight_edit_text)
    public TextView mWeightInputText;

    @BindView(R.id.unit_text_view)
    public TextView mWeightUnitTextView;

    @BindView(R.id.tv_confirm)
    public View mConfirmView;

    private String title;
    private double weight;
    private String unit;
    /**
     * configure replaces this unless it is passed Integer.MIN_VALUE; each sync pushes it to the
     * keypad as its maximum.
     */
    private double weightLimit = defaultWeightLimit;

    private WaiterNumberInputPopupWindowFragment numberInputFragment;
    private OnWeightConfirmListener listener;

    private View rootView;

    public ChangeWeightNumberFragment() {
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        setAnimationStyle(android.R.style.Animation_InputMethod).setGravity(Gravity.BOTTOM).setBackgroundColor(getResources().getColor(R.color
                .WindowBackgroundColor)).setBackgroundAlpha(0.8f);
        // Inflation and binding happen only once, so a popup shown again reuses the same views and
        // bound fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.w_fragment_confirm_order_weight, null);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // weightLimit is not reset here, so a later configure with Integer.MIN_VALUE keeps the
        // earlier limit.
        this.title = null;
        this.unit = null;
        this.weight = 0;

    }

    @Override
    public void onWindowViewCreated() {
        super.onWindowViewCreated();
        mConfirmView.setOnClickListener(this);
        mWeightInputText.setOnClickListener(this);
        // The keypad must exist before updateViews, because syncNumberInput calls into it.
        initNumberInput();
        updateViews();
    }

    public void configure(String title, double weight, String unit, double weightLimit) {
        this.title = title;
        this.weight = weight;
        // Integer.MIN_VALUE leaves the current limit unchanged
        if (weightLimit != Integer.MIN_VALUE) {
            this.weightLimit = weightLimit;
        }
        this.unit = unit;
        // Views are refreshed here only after onCreateView has built the root view; otherwise the
        // values wait for onWindowViewCreated.
        if (rootView != null) {
            updateViews();
        }
    }

    private void updateViews() {
        mTitleLayout.setTitle(title);
        mTitleLayout.setOnCloseClickListener(this);
        // A weight of 2.0 is shown as "2.0", the same text setWeight produces with String.valueOf.
        mWeightInputText.setText(String.format("%s", weight));
        mWeightUnitTextView.setText(unit);

        syncNumberInput();
    }

    @Override
    public void onClick(View v) {
        // The title layout's close button also lands here and takes the last branch, which
        // dismisses without notifying the listener.
        if (mWeightInputText == v) {
            showNumberInput();
        } else if (mConfirmView == v) {
            if (this.listener != null) {
                this.listener.onWeightConfirmed(this.weight);
            }
            dismiss();
        } else {
            dismiss();
        }
    }

    private void initNumberInput() {
        // The keypad lives in the child fragment manager under tagNumberInputFragment, allows
        // decimals, caps input length at maxDigits, and accepts values from weightStep up to the
        // limit.
        numberInputFragment = PopupWindowFragment.obtain(getChildFragmentManager(), tagNumberInputFragment,
                WaiterNumberInputPopupWindowFragment.class);
        numberInputFragment.setCommitText(ResourceUtils.getText(R.string.w_common_confirm));
        numberInputFragment.setListener(this);
        numberInputFragment.setDecimalEnabled(true);
        numberInputFragment.setMaxLength(maxDigits);
        numberInputFragment.setMaxValue(defaultWeightLimit);
        numberInputFragment.setMinValue(weightStep);
    }

    private void showNumberInput() {
        // The sync makes the keypad open on the current weight, title and limit; the fresh-input
        // flag is set after show.
        syncNumberInput();
        numberInputFragment.show(getChildFragmentManager());
        numberInputFragment.setFreshInput(true);
    }

    private void syncNumberInput() {
        numberInputFragment.setInitialValue(this.weight);
        numberInputFragment.setTitle(title);
        numberInputFragment.setMaxValue(weightLimit);
    }

    public void onInputDismissed() {
    }

    @Override
    public void onConfirm(double inputNum, double defaultNum) {
        // A keypad confirm only updates the stored weight; the listener is told only when this
        // popup's own confirm is tapped.
        setWeight(inputNum);
    }

    private void setWeight(double num) {
        this.weight = num;
        mWeightInputText.setText(String.valueOf(num));
        // A weight of 0 disables confirm, and any other value enables it again.
        if (num == 0) {
            mConfirmView.setEnabled(false);
        } else {
            mConfirmView.setEnabled(true);
        }
    }

    public void setListener(OnWeightConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The keypad is dismissed with this popup; it is null until onWindowViewCreated has run.
        if (numberInputFragment != null) {
            numberInputFragment.dismiss();
        }
    }
}
