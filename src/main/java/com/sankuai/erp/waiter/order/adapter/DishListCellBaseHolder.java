/*
 * Base RecyclerView row for an ordered dish. A shared shell holds the name, price, icons, a
 * checkbox and a quantity picker, and each subclass inflates its own body into the container. bind
 * fills the shell from an OrderDish2 and a SparseIntArray keyed by dish id, where a non-zero entry
 * means selected and its value is the chosen quantity. In multi-select mode, taps toggle selection
 * and the picker writes quantities into that map, and each change is reported through
 * SelectionListener. setMultiSelect must be called before bind, since bind reads the flag.
 */
package com.sankuai.erp.waiter.order.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.erp.platform.util.PriceFormatUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.bean.order.OrderDish2;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import java.text.MessageFormat;

public abstract class DishListCellBaseHolder extends RecyclerView.ViewHolder implements
        NumberPeekLayout.OnNumberChangeListener {

    @BindView(R.id.rightIcon)
    ImageView mRightIcon;

    @BindView(R.id.cb)
    CheckBox mCheckBox;

    @BindView(R.id.dish_name)
    TextView mDishName;

    @BindView(R.id.dish_price)
    TextView mDishPrice;

    @BindView(R.id.dividerView)
    View mDividerView;

    @BindDrawable(R.drawable.menu_present_type)
    Drawable mPresentDrawable;

    @BindDrawable(R.drawable.menu_chargeback_type)
    Drawable mDiscountDrawable;

    @BindDrawable(R.drawable.menu_refund_type)
    Drawable mRemoveDrawable;

    @BindDrawable(R.drawable.menu_wait_type)
    Drawable mWaitDrawable;

    @BindView(R.id.number_peek_layout)
    NumberPeekLayout mNumberPeek;

    @BindView(R.id.btn_count)
    TextView mCountText;

    @BindView(R.id.leftIcon)
    ImageView mLeftIcon;

    private OrderDish2 dish;
    /**
     * Selection map passed in by the caller; this holder writes dish id → quantity into it, with 0
     * meaning not selected.
     */
    private SparseIntArray countMap;
    /**
     * Quantity this row shows; in multi-select it is the chosen quantity, otherwise the ordered
     * count.
     */
    private int count;
    private boolean selected;
    private boolean multiSelect;
    private SelectionListener listener;

    /**
     * 主容器
     *
     * @param itemView 条目根视图
     */
    public DishListCellBaseHolder(View itemView) {
        super(itemView);
        ViewGroup container = (ViewGroup) itemView.findViewById(R.id.container);
        // The subclass layout is inflated before ButterKnife.bind, so both shell and subclass
        // @BindView fields resolve. getLayoutId runs before the subclass constructor body, so it
        // must not rely on subclass fields.
        View.inflate(itemView.getContext(), getLayoutId(), container);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Inflates only the shared shell; pass the result to a subclass constructor, which fills
     * R.id.container.
     */
    public static View inflateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.dish_list_base_holder,
                parent, false);
    }

    /**
     * 布局填充
     *
     * @return 子类布局id
     */
    public abstract int getLayoutId();

    public void setDividerVisible(boolean visible) {
        if (visible) {
            mDividerView.setVisibility(View.VISIBLE);
        } else {
            mDividerView.setVisibility(View.GONE);
        }
    }

    /**
     * 基类中共同部分的绑定
     *
     * @param dish     菜品
     * @param countMap 计数Map
     */
    public void bind(OrderDish2 dish, SparseIntArray countMap) {
        // A null dish or map leaves the row showing whatever it was last bound to.
        if (dish == null || countMap == null) {
            return;
        }

        this.dish = dish;
        this.countMap = countMap;

        // Starts from the ordered count and is replaced below by the map's value when the dish is
        // selected in multi-select mode.
        count = dish.getCount();

        // 1.菜品名
        mDishName.setText(String.format("%s%s", dish.getName(),
                TextUtils.isEmpty(dish.getUnit()) ? "" : "(" + dish.getUnit() + ")"));

        // 2.价格
        String price = dish.isWeight() ? PriceFormatUtil.formatPrice((int) (dish.getPrice() * dish.getWeight()))
                : PriceFormatUtil.formatPrice(dish.getPrice() * dish.getCount());
        // Weighed dishes are priced as price × weight truncated to int, for example 1200 × 0.5 =
        // 600; counted dishes as price × count, for example 1200 × 2 = 2400.
        mDishPrice.setText(price);

        // 3.选中情况
        selected = countMap.get(dish.getId()) == 0 ? false : true;
        // Any non-zero entry counts as selected, and a missing id reads as 0, so it is unselected.
        // For example, an entry of 2 in multi-select shows quantity 2.
        if (multiSelect && selected) {
            count = countMap.get(dish.getId());
        }
        updateCountView(selected);

        // 4.加减
        mNumberPeek.setCallback(this);
        mNumberPeek.setIsZeroDismiss(false);
        mNumberPeek.setNumberInputWindowParams(String.format("%s%s", dish.getName(),
                TextUtils.isEmpty(dish.getUnit()) ? "" : "(" + dish.getUnit() + ")"));

        // 5.左右两侧的图标
        updateIcons(dish);
    }

    private void updateIcons(OrderDish2 dish) {
        // Both icons are cleared first, since a recycled holder may still show icons from another
        // dish.
        mLeftIcon.setImageDrawable(null);
        mRightIcon.setImageDrawable(null);
        mLeftIcon.setVisibility(View.GONE);
        mRightIcon.setVisibility(View.GONE);

        // Multi-select rows show no icons.
        if (!multiSelect) {
            // A removed dish shows only the remove icon on the left; its waiting and attribute
            // icons are skipped.
            if (dish.isRemoved()) {
                mLeftIcon.setVisibility(View.VISIBLE);
                mLeftIcon.setImageDrawable(mRemoveDrawable);
            } else {
                if (dish.isWaiting()) {
                    mLeftIcon.setVisibility(View.VISIBLE);
                    mLeftIcon.setImageDrawable(mWaitDrawable);
                }

                // 1为赠菜，2为折扣
                switch (dish.getAttribute()) {
                    case 1:
                        mRightIcon.setVisibility(View.VISIBLE);
                        mRightIcon.setImageDrawable(mPresentDrawable);
                        break;
                    case 2:
                        mRightIcon.setVisibility(View.VISIBLE);
                        mRightIcon.setImageDrawable(mDiscountDrawable);
                        break;
                    default:
                        mRightIcon.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @Override
    public boolean onCountIncrease(View v, int newIndex) {
        int position = e();
        // A negative e() result returns true at once, without changing count or the map.
        if (position < 0) {
            return true;
        }
        // count and the map entry change together, so the map always holds the quantity shown.
        count++;
        countMap.put(dish.getId(), count);
        if (listener != null) {
            listener.onItemChanged(position, multiSelect);
        }
        return false;
    }

    @Override
    public boolean onCountDecrease(View v, int newIndex) {
        int position = e();
        if (position < 0) {
            return true;
        }
        // If count reaches 0 here, the map entry of 0 makes the dish read as unselected on the
        // next bind.
        count--;
        countMap.put(dish.getId(), count);
        if (listener != null) {
            listener.onItemChanged(position, multiSelect);
        }
        return false;
    }

    @Override
    public void onCountInput(View v, int newValue) {
        int position = e();
        if (position < 0) {
            return;
        }
        // The typed value is stored as it is; for example, typing 3 writes id → 3.
        count = newValue;
        countMap.put(dish.getId(), count);
        if (listener != null) {
            listener.onItemChanged(position, multiSelect);
        }
    }

    /**
     * In multi-select, a tap on the row body toggles selection; in single-select it is only
     * reported. On deselect, updateCountView resets count before 0 is written, so with 4 ordered
     * and 2 chosen, deselecting and reselecting writes 4, not 2.
     */
    @OnClick({R.id.main_content})
    public void OnClick(View view) {
        int position = e();
        if (position < 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.main_content:
                if (multiSelect) {
                    selected = !selected;
                    updateCountView(selected);
                    countMap.put(dish.getId(), selected ? count : 0);
                }
                if (listener != null) {
                    listener.onItemChanged(position, multiSelect);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Chooses between the picker and plain text. In either mode, weighed dishes never get a
     * picker: they show weight plus unit, with count reset to the ordered count.
     */
    private void updateCountView(boolean selected) {
        if (multiSelect) {
            mCheckBox.setChecked(selected);
            mCheckBox.setVisibility(View.VISIBLE);
            mNumberPeek.setNumberEditable(!dish.isNumberFixed());
            if (!dish.isWeight()) {
                // A selected counted dish gets a picker from 1 to the ordered count, starting at
                // the selected count.
                if (selected) {
                    mCountText.setVisibility(View.GONE);
                    mNumberPeek.setVisibility(View.VISIBLE);
                    mNumberPeek.setMinCount(1);
                    mNumberPeek.setCount(count);
                    mNumberPeek.setMaxCount(dish.getCount());
                } else {
                    mNumberPeek.setVisibility(View.GONE);
                    mCountText.setVisibility(View.VISIBLE);
                    // An unselected counted row falls back to the ordered count, which is the
                    // value a later reselect writes into the map.
                    count = dish.getCount();
                    mCountText.setText(String.valueOf(count));
                }
            } else {
                mNumberPeek.setVisibility(View.GONE);
                mCountText.setVisibility(View.VISIBLE);
                count = dish.getCount();
                mCountText.setText(MessageFormat.format("{0}{1}", dish.getWeight(), dish.getUnit()));
            }
        } else {
            mCheckBox.setVisibility(View.GONE);
            mNumberPeek.setVisibility(View.GONE);
            mCountText.setVisibility(View.VISIBLE);
            if (dish.isWeight()) {
                count = dish.getCount();
                mCountText.setText(MessageFormat.format("{0}{1}", dish.getWeight(), dish.getUnit()));
            } else {
                // In single-select, counted rows show count as text, which is the ordered count
                // from bind.
                mCountText.setText(String.valueOf(count));
            }
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setMultiSelect(boolean multiSelect) {
        // Only stores the flag, so a row that is already bound looks unchanged until its next
        // bind.
        this.multiSelect = multiSelect;
    }

    /**
     * Concrete class whose onItemChanged does nothing by default; override it to react to taps and
     * quantity changes.
     */
    public static class SelectionListener {

        /**
         * 要实现回调， 重写此方法
         *
         * @param pos          对应的位置
         * @param multiSelect true为多选模式
         */
        public void onItemChanged(int pos, boolean multiSelect) {
        }
    }
}
