/*
 * A counter widget that shows a non-negative integer between plus and minus buttons, with a
 * tappable number that opens a numeric input popup. Every change to the count goes through
 * setCount, which clamps it, sets which views are shown, and recomputes the enabled states against
 * the min/max bounds. Those bounds and the current value are also pushed into the popup fragment.
 * Button taps ask the callback first, and popup confirmations report through onValueChanged.
 * Without a callback, taps do nothing. The host context must be a FragmentActivity.
 */
package com.sankuai.erp.waiter.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.util.ResourceUtils;

import core.app.PopupWindowFragment;
import core.utils.TagLogger;

public class NumberPeekLayout extends FrameLayout {
    private static final int MAX_DIGITS = 4;// 最大四位数字
    private static final int MAX_COUNT = 9999;
    private static final int STEP = 1;
    private static final TagLogger LOGGER = new TagLogger(NumberPeekLayout.class);
    private static final String TAG = "TAG_NUMBER_INPUT_FRAGMENT";
    /**
     * Sentinel for "no bound": the enabled checks treat a max or min equal to it as unlimited.
     */
    public static final int MIN_UNSET = Integer.MIN_VALUE;
    private boolean readOnly;
    private Context context;
    @BindView(R.id.plus)
    public View mPlus;
    @BindView(R.id.reduce)
    public View mReduce;
    @BindView(R.id.plus_divider)
    public View mPlusDivider;
    @BindView(R.id.reduce_divider)
    public View mReduceDivider;
    @BindView(R.id.num)
    public TextView mNumber;
    @BindView(R.id.container_bg)
    public FrameLayout mBackgroundView;
    /**
     * Holds -1 only until the constructor's setCount(0) runs.
     */
    private int count = -1;
    private ClickHandler clickHandler = new ClickHandler();
    private InputListener inputListener = new InputListener();
    private Callback2 callback = null;
    private int maxCount = MIN_UNSET;
    private int minCount = MIN_UNSET;
    private boolean isZeroDismiss = true; // 当数量为0时，是否隐藏减号和数字。
    // 是否可编辑。可编辑时，点击数字后弹出数字输入框。
    private boolean editable = true;
    /**
     * When true, the popup's minimum comes from minCountOnlyValue instead of minCount, but the
     * reduce button still checks minCount.
     */
    private boolean minCountOnly = false;
    private int minCountOnlyValue = MIN_UNSET;
    private FragmentManager fragmentManager;
    private WaiterNumberInputPopupWindowFragment numberInputFragment;

    public NumberPeekLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.w_inner_nummberpeek_layout, this);
        ButterKnife.bind(this, this);
        this.context = context;
        mReduce.setOnClickListener(this.clickHandler);
        mPlus.setOnClickListener(this.clickHandler);
        mNumber.setOnClickListener(this.clickHandler);
        initPopupFragment();
        // Runs after initPopupFragment, so the enabled updates can also push values into the
        // already created fragment.
        setCount(0);
    }

    private void initPopupFragment() {
        initFragmentManager();
        numberInputFragment = PopupWindowFragment.findOrCreate(
                fragmentManager,
                TAG,
                WaiterNumberInputPopupWindowFragment.class);
        numberInputFragment.setCommitText(ResourceUtils.getText(R.string.w_common_confirm));
        numberInputFragment.setListener(inputListener);
        numberInputFragment.setMaxLength(MAX_DIGITS);
        numberInputFragment.setMaxValue(MAX_COUNT);
        // Initial minimum only; syncPopupFragment replaces it before each show.
        numberInputFragment.setMinValue(STEP);
    }

    private void initFragmentManager() {
        if (context instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        } else {
            // Thrown from the constructor, so inflating this view under any other context fails.
            throw new RuntimeException("NumberPeekLayout can only be used in android.support.v4.app.FragmentActivity");
        }
    }

    /**
     * Copies the current count and bounds into the popup right before it is shown; MIN_UNSET
     * bounds are passed through unchanged.
     */
    private void syncPopupFragment() {
        numberInputFragment.setInitialValue(count);
        // 设置了仅输入时的最小值时，优先使用该值
        numberInputFragment.setMinValue(minCountOnly ? minCountOnlyValue : minCount);
        numberInputFragment.setMaxValue(maxCount);
    }

    private void showInputPopup() {
        syncPopupFragment();
        // Fetches the manager again on every show instead of relying on the one stored at
        // construction.
        initFragmentManager();
        numberInputFragment.show(fragmentManager);
        numberInputFragment.setFreshInput(true);
    }

    public void setNumberInputWindowParams(String title) {
        numberInputFragment.setTitle(title);
    }

    private class InputListener implements WaiterNumberInputPopupWindowFragment.OnAmountConfirmListener {

        @Override
        public void onConfirm(double amount, double originalAmount) {
            // The cast truncates toward zero, so 3.7 becomes 3; setCount then clamps any negative
            // result to 0.
            setCount((int) amount);
            if (callback != null) {
                callback.onValueChanged(mNumber, count);
            }
        }
    }

    public View getPlusView() {
        return mPlus;
    }

    public View getReduceView() {
        return mReduce;
    }

    public View getNumberView() {
        return mNumber;
    }

    public FrameLayout getBackgroundView() {
        return mBackgroundView;
    }

    public void setMaxCount(int max) {
        // Skips the enabled recompute when the bound is unchanged.
        if (maxCount != max) {
            this.maxCount = max;
            updatePlusEnabled();
        }
    }

    public void setMinCount(int min) {
        if (minCount != min) {
            this.minCount = min;
            updateReduceEnabled();
        }
    }

    public void setInputMinCountOnly(int min) {
        minCountOnly = true;
        minCountOnlyValue = min;
    }

    private void updatePlusEnabled() {
        // Example: with maxCount 5, count 5 disables plus; with no max, plus still disables once
        // count reaches 9999.
        if ((maxCount == MIN_UNSET || maxCount > count) && count < MAX_COUNT) {
            mPlus.setEnabled(true);
        } else {
            mPlus.setEnabled(false);
        }
        if (numberInputFragment != null) {
            numberInputFragment.setMaxValue(maxCount);
            numberInputFragment.setInitialValue(count);
        }
    }

    private void updateReduceEnabled() {
        // Example: with minCount 1, count 1 disables reduce; with no min, reduce stays enabled
        // even at 0.
        if (minCount == MIN_UNSET || minCount < count) {
            mReduce.setEnabled(true);
        } else {
            mReduce.setEnabled(false);
        }
        if (numberInputFragment != null) {
            // Pushes minCount even when minCountOnly is set; the popup only gets minCountOnlyValue
            // when syncPopupFragment runs at show time.
            numberInputFragment.setMinValue(minCount);
            numberInputFragment.setInitialValue(count);
        }
    }

    public void setCount(int c) {
        // Negative input, such as reducing from 0, is clamped so the count never goes below zero.
        if (c < 0) {
            c = 0;
        }

        if (c == 0) {
            if (isZeroDismiss) {
                setReduceVisibility(false);
                mNumber.setVisibility(GONE);
            } else {
                setReduceVisibility(true);
                mNumber.setVisibility(VISIBLE);
                mReduce.setEnabled(false);
            }
        } else {
            mNumber.setVisibility(VISIBLE);
            // readOnly hides both buttons only for non-zero counts; the zero branch above does not
            // consult it.
            if (!readOnly) {
                setReduceVisibility(true);
                setPlusVisibility(true);
            } else {
                setReduceVisibility(false);
                setPlusVisibility(false);
            }
        }

        // Assigned after the visibility changes but before the enabled updates, so those checks
        // compare the bounds against the new value.
        this.count = c;
        mNumber.setText(String.valueOf(this.count));
        updatePlusEnabled();
        updateReduceEnabled();
    }

    public void setPlusAndReduceVisibility(boolean visible) {
        // Hides with INVISIBLE here, keeping the layout space, while setCount later hides with
        // GONE; whichever runs last decides.
        this.readOnly = !visible;
        mReduce.setVisibility(visible ? VISIBLE : INVISIBLE);
        mReduceDivider.setVisibility(visible ? VISIBLE : INVISIBLE);
        mPlus.setVisibility(visible ? VISIBLE : INVISIBLE);
        mPlusDivider.setVisibility(visible ? VISIBLE : INVISIBLE);
        setNumberEditable(visible);
        mBackgroundView.setForeground(visible ? getResources().getDrawable(R.drawable.w_numberinput_bg) : null);
    }

    private void setPlusVisibility(boolean visible) {
        mPlus.setVisibility(visible ? VISIBLE : GONE);
        mPlusDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setReduceVisibility(boolean visible) {
        mReduce.setVisibility(visible ? VISIBLE : GONE);
        mReduceDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setCallback(Callback2 cb) {
        this.callback = cb;
    }

    public void setIsZeroDismiss(boolean isHide) {
        this.isZeroDismiss = isHide;
    }

    public void setNumberEditable(boolean can) {
        this.editable = can;
        updateNumberEnabled();
    }

    private void updateNumberEnabled() {
        mNumber.setEnabled(editable);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    /**
     * For the before-hooks, returning true cancels the default ±1 change, and returning false lets
     * it happen.
     */
    public interface Callback2 {
        public boolean onBeforePlus(View view, int count);

        boolean onBeforeReduce(View view, int count);

        void onValueChanged(View view, int count);
    }

    private class ClickHandler implements OnClickListener {

        @Override
        public void onClick(View view) {
            if (callback == null) {
                return;
            }
            // Plus and reduce change the count without calling onValueChanged; only a popup
            // confirmation reports the new value.
            if (view == mPlus) {
                if (!callback.onBeforePlus(view, count)) {
                    setCount(count + 1);
                }
            }
            if (view == mReduce) {
                if (!callback.onBeforeReduce(view, count)) {
                    setCount(count - 1);
                }
            }
            if (view == mNumber) {
                // Reached only while the number view is enabled, since setNumberEditable(false)
                // disables it and disabled views deliver no clicks.
                showInputPopup();
            }
        }
    }

}
