/*
 * A weight entry row pairs an editable field with a unit label. Each text change in the field goes
 * as a string to the registered callback. The weight is read and written as raw text, without
 * parsing. The field requests focus as soon as the layout is built.
 */
package com.sankuai.erp.waiter.menus.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.sankuai.erp.waiter.R;

public class WeightLayout extends LinearLayout {
    @BindView
    EditText mWeightEditText;
    @BindView
    TextView mUnitTextView;

    private OnWeightChangeCallback weightChangeCallback;

    private boolean focusOnAttach = true;


    public void setOnWeightChangeCallback(OnWeightChangeCallback callback) {
        this.weightChangeCallback = callback;
    }

    public WeightLayout(Context context) {
        this(context, null);
    }

    public WeightLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.w_layout_weight, this);
        ButterKnife.bind(this, this);
        mWeightEditText.requestFocus();

    }

    public String getWeight() {
        return mWeightEditText.getText().toString();
    }

    public void setWeight(String weight) {
        mWeightEditText.setText(weight);
        // Moves the cursor to the end of the new text. weight must not be null, since its length
        // is read.
        mWeightEditText.setSelection(weight.length());
    }

    public void setUnit(String unit) {
        mUnitTextView.setText(unit);
    }

    @OnTextChanged
    public void onWeightChanged(Editable editable) {
        // With no callback set, changes are dropped. The text goes out unparsed, so it may be
        // empty or not a number.
        if (weightChangeCallback != null)
            weightChangeCallback.onWeightInput(editable.toString());
    }


    public interface OnWeightChangeCallback {
        void onWeightInput(String weight);
    }
}
