/*
 * A bar holds a count stepper, a price label and a confirm button for adjusting a dish. The layout
 * keeps its own count, price and weight. setCount forwards the count to the stepper. The price
 * label is either set directly through setPriceStr or computed as price times count or price times
 * weight. At construction the stepper is configured with setIsZeroDismiss(false).
 */
package com.sankuai.erp.waiter.menus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.util.PriceFormatUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

public class DishCountRegulateLayout extends RelativeLayout {
    @BindView
    NumberPeekLayout mNumberpeek;
    @BindView
    TextView mTvPrice;
    @BindView
    TextView mTvConfirm;

    private int count;
    /**
     * Starts at 0 and changes only through setPrice, so both computed labels show a zero price
     * until it is called.
     */
    private int price;
    private float weight;

    public DishCountRegulateLayout(Context context) {
        this(context, null);
    }

    public DishCountRegulateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DishCountRegulateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.w_layout_dish_count_regulate, this);
        ButterKnife.bind(this, this);
        mNumberpeek.setIsZeroDismiss(false);
    }


    public void setPriceStr(String priceStr) {
        mTvPrice.setText(priceStr);
    }

    public NumberPeekLayout getNumberPeekLayout() {
        return mNumberpeek;
    }

    public void setOnConfirmClickListener(OnClickListener l) {
        mTvConfirm.setOnClickListener(l);
    }

    public void setConfirmEnable(boolean enable) {
        mTvConfirm.setEnabled(enable);
    }

    public void setConfirmText(String text) {
        mTvConfirm.setText(text);
    }

    /**
     * Stores the count that getCount returns and forwards it to the stepper.
     */
    public void setCount(int count) {
        this.count = count;
        mNumberpeek.setCount(count);
    }

    public void setMaxCount(int maxCount) {
        mNumberpeek.setMaxCount(maxCount);
    }

    public void setMinCount(int minCount) {
        mNumberpeek.setMinCount(minCount);
    }

    /**
     * Only setCount writes count, so steps the user makes in the stepper are not reflected here.
     */
    public int getCount() {
        return count;
    }

    @Deprecated
    public void setPrice(int price) {
        this.price = price;
        updatePriceByCount();
    }

    public void setWeight(float weight) {
        this.weight = weight;
        updatePriceByWeight();
    }

    public void setNumberpeekVisible(boolean visible) {
        // INVISIBLE keeps the stepper's space in the layout, unlike GONE.
        mNumberpeek.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void updatePriceByCount() {
        // Integer product: price 1500 and count 3 give 4500 before formatting. The stored count is
        // also pushed to the stepper again.
        mTvPrice.setText(PriceFormatUtil.format(price * count));
        mNumberpeek.setCount(count);
    }

    public void updatePriceByWeight() {
        // The product is truncated toward zero: price 1000 and weight 1.25f give 1250, while price
        // 999 and weight 0.5f give 499.5, which becomes 499. count plays no part here.
        mTvPrice.setText(PriceFormatUtil.format((int) (price * weight)));
    }
}
