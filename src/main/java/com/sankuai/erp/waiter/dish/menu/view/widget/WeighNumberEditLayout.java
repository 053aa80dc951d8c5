/*
 * Provides a weight editor row with a reduce control, a number label and a unit label, inflated
 * from w_layout_weigh_number_edit. Each of the four constructors calls initView unless redirected.
 * initView finds the three child views, makes this layout the click handler for reduce and the
 * number, and applies weight_number and weight_unit when XML attributes are given. setNumber and
 * setUnit update the labels. onClick forwards taps to the single OnWeightNumberEditListener and
 * reads the weight back from the number label's text.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

import core.utils.NumberUtils;
import core.utils.TextViewUtils;

public class WeighNumberEditLayout extends RelativeLayout implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The single receiver of clicks. It stays null until setOnWeightNumberEditListener is called,
     * and while it is null, clicks do nothing.
     */
    private OnWeightNumberEditListener listener;
    private View reduceView;
    private TextView weightNumberView;
    private TextView weightUnitView;

    /**
     * onReduceClick gets the tapped reduce view; onWeightNumberClick also gets the weight parsed
     * from the number label's current text.
     */
    public interface OnWeightNumberEditListener {
        void onReduceClick(View view);

        void onWeightNumberClick(View view, double weightNumber);
    }

    public WeighNumberEditLayout(Context context) {
        super(context);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false, "448a488ce837d61e7d500a53a642d2ba", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "448a488ce837d61e7d500a53a642d2ba", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView(context, null, 0, 0);
        }
    }

    public WeighNumberEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4936d63b7e5e2b2b3b1b6b2b52140565", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4936d63b7e5e2b2b3b1b6b2b52140565", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView(context, attrs, 0, 0);
        }
    }

    public WeighNumberEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "dce3d77250859152423c78daa2227fe0", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "dce3d77250859152423c78daa2227fe0", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initView(context, attrs, defStyleAttr, 0);
        }
    }

    /**
     * The four-argument super constructor exists only from API 21, hence the annotation; callers
     * on older levels must use the other constructors.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WeighNumberEditLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, "c3cd39822ac3d7cec5993f9b885984e2", new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, "c3cd39822ac3d7cec5993f9b885984e2", new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            initView(context, attrs, defStyleAttr, defStyleRes);
        }
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, "69643dfdc68fb2a64bcf58a646bf29f6", new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, changeQuickRedirect, false, "69643dfdc68fb2a64bcf58a646bf29f6", new Class[]{Context.class, AttributeSet.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // With attachToRoot true, the inflater returns this layout itself, so the findViewById
        // calls below search its newly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.w_layout_weigh_number_edit, this, true);
        reduceView = view.findViewById(R.id.reduce);
        weightNumberView = (TextView) view.findViewById(R.id.weight_number);
        weightUnitView = (TextView) view.findViewById(R.id.weight_unit);
        // Only reduce and the number label get this handler; the unit label does not.
        reduceView.setOnClickListener(this);
        weightNumberView.setOnClickListener(this);
        // attrs is null from the one-argument constructor, so that path leaves the labels as the
        // layout file defines them.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeighNumberEditLayout);
            // An unset weight_number defaults to 0. The float is widened to double, so 2.5f
            // becomes 2.5 and is shown through setNumber's formatting.
            double mWeightNumber = typedArray.getFloat(R.styleable.WeighNumberEditLayout_weight_number, 0);
            // An unset weight_unit yields null, which setUnit passes on and the TextView shows as
            // empty.
            String mWeightUnit = typedArray.getString(R.styleable.WeighNumberEditLayout_weight_unit);
            setNumber(mWeightNumber);
            setUnit(mWeightUnit);
            // Recycling returns the array to the framework, so it must stay after the reads above.
            typedArray.recycle();
        }
    }

    public void setUnit(String unit) {
        if (PatchProxy.isSupport(new Object[]{unit}, this, changeQuickRedirect, false, "0e26ace28f00caae5bef173a0147d9c4", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{unit}, this, changeQuickRedirect, false, "0e26ace28f00caae5bef173a0147d9c4", new Class[]{String.class}, Void.TYPE);
        } else {
            weightUnitView.setText(unit);
        }
    }

    public void setNumber(double number) {
        if (PatchProxy.isSupport(new Object[]{new Double(number)}, this, changeQuickRedirect, false, "2aa1dd7330b28c5f6655e0bcfe38beee", new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(number)}, this, changeQuickRedirect, false, "2aa1dd7330b28c5f6655e0bcfe38beee", new Class[]{Double.TYPE}, Void.TYPE);
        } else {
            // The label holds NumberUtils.formatDecimal's text, and onClick later parses that text
            // back. Listeners therefore see the formatted value rather than the exact double
            // passed here.
            weightNumberView.setText(NumberUtils.formatDecimal(number));
        }
    }

    /**
     * Unlike the other methods, this has no PatchProxy check. Passing null turns click forwarding
     * off.
     */
    public void setOnWeightNumberEditListener(OnWeightNumberEditListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "44a044a35d8cb34afdec0f5ad439136d", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "44a044a35d8cb34afdec0f5ad439136d", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (listener == null) {
            return;
        }
        // Dispatch is by view id, so a click from a view whose id matches neither child is
        // ignored.
        if (v.getId() == R.id.reduce) {
            listener.onReduceClick(v);
        } else if (v.getId() == R.id.weight_number) {
            // The weight comes from the label text, not from a stored field, with 0.0 passed as
            // the default argument. For example, after setNumber(3.0) the formatted label text is
            // what gets parsed.
            listener.onWeightNumberClick(v, NumberUtils.toDoubleOr(TextViewUtils.getText(weightNumberView).toString(), 0.0));
        }
    }
}
