/*
 * A compound view that inflates a quantity picker (NumberPeekLayout), a price label and a confirm
 * button, and exposes setters for each of them. Prices are integer cents and are formatted through
 * MoneyUtils.integerCentsToYuanString. The label shows price times count or price times weight,
 * depending on whether updatePriceByCount or updatePriceByWeight ran last. count is stored here
 * and pushed to the picker, but this class never reads the picker back, so getCount returns the
 * last value set through setCount. setCount alone leaves the label unchanged; updatePriceByCount
 * must follow it for the total to update.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.MoneyUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

public class DishCountRegulateLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last value passed to setCount. Changes made inside the picker are not copied here by
     * this class.
     */
    private int count;
    @BindView(R.id.numberpeek)
    public NumberPeekLayout mNumberpeek;
    @BindView(R.id.tv_confirm)
    public TextView mTvConfirm;
    @BindView(R.id.tv_price)
    public TextView mTvPrice;
    /**
     * Unit price in cents, set only by setPrice. It starts at 0, so computed totals show zero
     * until it is set.
     */
    private int price;
    /**
     * Multiplier used by updatePriceByWeight. It starts at 0.
     */
    private float weight;

    public DishCountRegulateLayout(Context context) {
        // Delegates to the three-argument constructor, which does the inflating and binding.
        this(context, null);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false, "0c2c01d0c14c2c2c96a154e2d5423558", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0c2c01d0c14c2c2c96a154e2d5423558", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public DishCountRegulateLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "e927d19abbf8c9abb7b529336dc3aa9e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "e927d19abbf8c9abb7b529336dc3aa9e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public DishCountRegulateLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d47713ec3e0ab356e968ed2ae27f206a", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d47713ec3e0ab356e968ed2ae27f206a", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Inflates the layout as children of this view. ButterKnife can find the three bound views
        // only after this, so the order matters.
        View.inflate(context, R.layout.w_layout_dish_count_regulate, this);
        ButterKnife.bind(this, this);
        // Comes after binding because mNumberpeek is null before ButterKnife assigns it; false is
        // passed to the picker's setIsZeroDismiss.
        this.mNumberpeek.setIsZeroDismiss(false);
    }

    /**
     * Sets the label text directly, ignoring price, count and weight. A later updatePriceByCount
     * or updatePriceByWeight overwrites it.
     */
    public void setPriceStr(String priceText) {
        if (PatchProxy.isSupport(new Object[]{priceText}, this, changeQuickRedirect, false, "02e7f1ce9ec95f557b63844013957995", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{priceText}, this, changeQuickRedirect, false, "02e7f1ce9ec95f557b63844013957995", new Class[]{String.class}, Void.TYPE);
        } else {
            this.mTvPrice.setText(priceText);
        }
    }

    /**
     * Exposes the picker itself. Counts changed through it are not reflected in getCount.
     */
    public NumberPeekLayout getNumberPeekLayout() {
        return this.mNumberpeek;
    }

    public void setOnConfirmClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "1d49cbcb62f646e93664153ad03041fc", new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "1d49cbcb62f646e93664153ad03041fc", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            // The listener goes on the confirm TextView, so it fires on taps of that view only.
            this.mTvConfirm.setOnClickListener(onClickListener);
        }
    }

    public void setConfirmEnable(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "7d85546716f1a16738a73f8c6167c4af", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "7d85546716f1a16738a73f8c6167c4af", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.mTvConfirm.setEnabled(enabled);
        }
    }

    public void setConfirmText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "f2afc2eae2b511033271671fda87a99d", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "f2afc2eae2b511033271671fda87a99d", new Class[]{String.class}, Void.TYPE);
        } else {
            this.mTvConfirm.setText(text);
        }
    }

    public void setCount(int newCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(newCount)}, this, changeQuickRedirect, false, "a03af36c1747facc6e984a2d24d7009c", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(newCount)}, this, changeQuickRedirect, false, "a03af36c1747facc6e984a2d24d7009c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Stores the count and pushes it to the picker but does not refresh the price label.
            this.count = newCount;
            this.mNumberpeek.setCount(newCount);
        }
    }

    public void setMaxCount(int maxCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(maxCount)}, this, changeQuickRedirect, false, "76fd296dbe991bc24ebbf8440f42c4d5", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(maxCount)}, this, changeQuickRedirect, false, "76fd296dbe991bc24ebbf8440f42c4d5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Passed straight to the picker; the stored count is not clamped against it here.
            this.mNumberpeek.setMaxCount(maxCount);
        }
    }

    public void setMinCount(int minCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(minCount)}, this, changeQuickRedirect, false, "aadeb4dd319ae35a9794fe2068366ee3", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(minCount)}, this, changeQuickRedirect, false, "aadeb4dd319ae35a9794fe2068366ee3", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Likewise forwarded only to the picker, so count can sit below this minimum until the
            // next setCount.
            this.mNumberpeek.setMinCount(minCount);
        }
    }

    public int getCount() {
        // Returns the stored field, not the picker's current value.
        return this.count;
    }

    @Deprecated
    public void setPrice(int newPrice) {
        if (PatchProxy.isSupport(new Object[]{new Integer(newPrice)}, this, changeQuickRedirect, false, "0ee1d3059f89d4a438c6e54a15842864", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(newPrice)}, this, changeQuickRedirect, false, "0ee1d3059f89d4a438c6e54a15842864", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Recomputes by count immediately. For example, price 1250 with count 3 shows the string
        // for 3750 cents. The product uses int arithmetic, so a total past Integer.MAX_VALUE wraps
        // around.
        this.price = newPrice;
        updatePriceByCount();
    }

    public void setWeight(float newWeight) {
        if (PatchProxy.isSupport(new Object[]{new Float(newWeight)}, this, changeQuickRedirect, false, "5f991c6ddcca163d06f4566646a4dd53", new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(newWeight)}, this, changeQuickRedirect, false, "5f991c6ddcca163d06f4566646a4dd53", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        // Switches the label to the weight-based total. That total uses the stored price, so
        // setPrice should come first.
        this.weight = newWeight;
        updatePriceByWeight();
    }

    public void setNumberpeekVisible(boolean visible) {
        int visibility = View.VISIBLE;
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "4dc72b1577240f6e884668f8d6a0ea5e", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "4dc72b1577240f6e884668f8d6a0ea5e", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        NumberPeekLayout numberPeekLayout = this.mNumberpeek;
        if (!visible) {
            // The picker is hidden but keeps its space, so the price and
            // confirm views do not shift.
            visibility = View.INVISIBLE;
        }
        // Only the picker's visibility changes; count and the price label keep their values.
        numberPeekLayout.setVisibility(visibility);
    }

    public void updatePriceByCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87aa1c1958f6c534acf379e898404777", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87aa1c1958f6c534acf379e898404777", new Class[0], Void.TYPE);
            return;
        }
        // int multiplication of price and count, such as 800 × 2 = 1600 cents, is then boxed and
        // formatted.
        this.mTvPrice.setText(MoneyUtils.integerCentsToYuanString(Integer.valueOf(this.price * this.count)));
        // Also pushes count back to the picker, so the picker matches the stored count after the
        // label is refreshed.
        this.mNumberpeek.setCount(this.count);
    }

    public void updatePriceByWeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73fa9e735f24039e90c839865a34a511", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73fa9e735f24039e90c839865a34a511", new Class[0], Void.TYPE);
        } else {
            // The float product is cast to int, which drops any fraction of a cent. For example,
            // 999 × 0.5f = 499.5 becomes 499 before formatting.
            this.mTvPrice.setText(MoneyUtils.integerCentsToYuanString(Integer.valueOf((int) (this.price * this.weight))));
        }
    }

    public void setPriceTextColor(@ColorInt int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "84a4b3c196933b9d5e1d37283c369648", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "84a4b3c196933b9d5e1d37283c369648", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Expects a packed ARGB color int, as @ColorInt marks, not a resource id.
            this.mTvPrice.setTextColor(color);
        }
    }
}
