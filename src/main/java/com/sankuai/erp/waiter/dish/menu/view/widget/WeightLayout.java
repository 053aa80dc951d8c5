/*
 * A linear layout that inflates a weight entry row, made of an edit field and a unit label, and
 * reports every edit of the field to a listener. The three-argument constructor inflates
 * w_layout_weight into itself, binds the two annotated fields and focuses the edit field; the
 * shorter constructors chain into it. setWeight and setUnit write the views, and getWeight reads
 * the raw text. onWeightChanged is wired by ButterKnife to the edit field's after-text-changed
 * event and forwards the new text to the registered WeightChangeCallback.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

/**
 * 称重菜，输入重量
 */

public class WeightLayout extends LinearLayout {
    public static ChangeQuickRedirect sPatchRedirect;

    private boolean inflated;

    @BindView(R.id.weight_edit_text)
    public EditText mWeightEditText;
    @BindView(R.id.unit_text_view)
    public TextView  mUnitTextView;

    /**
     * Null until setOnWeightChangeCallback is called; edits made before then are not reported.
     */
    private WeightChangeCallback weightChangeCallback;

    public interface WeightChangeCallback{
        void onWeightChange(String weight);
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setOnWeightChangeCallback(WeightChangeCallback callback){
        weightChangeCallback = callback;
    }

    /**
     * Chains to the three-argument constructor with no attributes and style 0, so inflation and
     * binding happen there. The PatchProxy check here runs afterwards and only forwards.
     */
    public WeightLayout(Context context) {
        this(context, null);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, sPatchRedirect, false, "098d2a4f1a5691a4cff5e7cce53d5741", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, sPatchRedirect, false, "098d2a4f1a5691a4cff5e7cce53d5741", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public WeightLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, sPatchRedirect, false, "4955f325d2e314ca0a8c47871ecd80c5", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, sPatchRedirect, false, "4955f325d2e314ca0a8c47871ecd80c5", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public WeightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, sPatchRedirect, false, "1e84325ce1cc29a965e8af696c444846", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, sPatchRedirect, false, "1e84325ce1cc29a965e8af696c444846", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        inflated = true;
        // inflate attaches the layout's views as children of this, so ButterKnife.bind must come
        // after it to find the ids. requestFocus must come after bind because mWeightEditText is
        // null until bind runs.
        inflate(context, R.layout.w_layout_weight, this);
        ButterKnife.bind(this, this);
        mWeightEditText.requestFocus();
    }

    /**
     * @return 当前输入重量
     */
    public String getWeight() {
        // Returns the field's text as typed, without parsing or checking it.
        return PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "40a3b3c37df55be0afcc841ee3e9c89a", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "40a3b3c37df55be0afcc841ee3e9c89a", new Class[0], String.class) : mWeightEditText.getText().toString();
    }

    public void setWeight(String weight) {
        if (PatchProxy.isSupport(new Object[]{weight}, this, sPatchRedirect, false, "52da7b561c5c1abc2a1c3ce2e1fdc359", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weight}, this, sPatchRedirect, false, "52da7b561c5c1abc2a1c3ce2e1fdc359", new Class[]{String.class}, Void.TYPE);
        } else {
            // setText fires the after-text-changed handler, so a registered callback also hears
            // programmatic sets. weight must not be null, because its length is read next.
            mWeightEditText.setText(weight);
            // Moves the cursor to the end; for example, after "1.5" it sits at index 3.
            mWeightEditText.setSelection(weight.length());
        }
    }

    public void setUnit(String unit) {
        if (PatchProxy.isSupport(new Object[]{unit}, this, sPatchRedirect, false, "1757551e4ab2009d79f2b069d7241919", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{unit}, this, sPatchRedirect, false, "1757551e4ab2009d79f2b069d7241919", new Class[]{String.class}, Void.TYPE);
        } else {
            mUnitTextView.setText(unit);
        }
    }

    @OnTextChanged(value = R.id.weight_edit_text, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onWeightChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, sPatchRedirect, false, "894fa89043622a94b7bc085635f5f502", new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, sPatchRedirect, false, "894fa89043622a94b7bc085635f5f502", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        if(weightChangeCallback != null){
            // Reports the whole current text, not just the change, each time the field is edited.
            weightChangeCallback.onWeightChange(editable.toString());
        }
    }
}
