/*
 * Offers a single-choice list of four reductions on an amount in fen: dropping the fen digit, the
 * jiao digit or the yuan digit, or an arbitrary amount. getItems builds the list once and caches
 * it. Every other method indexes that list by positions 0 to 3, so getItems must have run first.
 * Selections from selectItem and setItemSelected are recorded in selectedItem and sent to the
 * listener. updateSelection works out which rows are enabled and checked from the amount payable
 * and the current reduction.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.checkoutnew.bean.TypedCheckoutItem;

import core.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class ReducePopupWindowFragment extends BaseSingleChoicePopupWindowFragment<TypedCheckoutItem> {

    /**
     * The position in the list matches the type code given to each item, 0 to 3. Code throughout
     * this class relies on that order.
     */
    private List<TypedCheckoutItem> items;
    /**
     * Set by selectItem and setItemSelected, and reset by onConfirm and by updateSelection when
     * the reduction is zero. clearSelectedItems unchecks rows but does not touch it.
     */
    private TypedCheckoutItem selectedItem;
    private OnReduceListener listener;

    public ReducePopupWindowFragment() {
    }

    @Override
    public String getTitle() {
        return getString(R.string.select_reduce_type);
    }

    @Override
    public String getCancelText() {
        return getString(R.string.un_use_reduce);
    }

    @Override
    public List<TypedCheckoutItem> getItems() {
        // The cached list is returned so that checked, enabled and remark values persist between
        // calls.
        if (items != null) {
            return items;
        }

        items = new ArrayList<>();
        items.add(new TypedCheckoutItem("抹分", 0));
        items.add(new TypedCheckoutItem("抹角", 1));
        items.add(new TypedCheckoutItem("抹元", 2));
        items.add(new TypedCheckoutItem("任意金额", 3)); // 注意remark填充值

        return items;
    }

    @Override
    public void onConfirm() {
        // With no listener set, neither selectedItem nor the listener is touched. The checked
        // flags are never reset here.
        if (listener != null) {
            selectedItem = null;
            listener.onCleared();
        }
    }

    @Override
    public boolean shouldDismissOnSelect(int position) {
        // Position 3, the arbitrary amount, never dismisses on select. Other positions defer to
        // the base rule.
        return position != 3 && super.shouldDismissOnSelect(position);
    }

    @Override
    public void selectItem(int position) {
        // 只有一个是选中状态
        for (TypedCheckoutItem item : items) {
            item.checked = false;
        }
        items.get(position).checked = true;
        selectedItem = items.get(position);

        if (listener != null) {
            listener.onItemSelected(items.get(position));
        }
    }

    /**
     * 设置任意减免的值
     *
     * @param arbitraryAmount 金额
     */
    public void setArbitraryAmount(int arbitraryAmount) {
        // The remark on row 3 carries the arbitrary reduction, given in fen and formatted as
        // money. The null check covers only a null element; it does not guard against an index out
        // of range.
        TypedCheckoutItem checkoutItem = items.get(3);
        if (checkoutItem != null) {
            checkoutItem.remark = NumberUtils.formatMoney(arbitraryAmount);
        }
    }

    /**
     * 更新选中状态
     *
     * @param oughtToPay  应该支付(分为单位)
     * @param oddmentType 减免金额
     */
    public void updateSelection(int oughtToPay, int oddmentType) {
        // 1. 设置可用或者不可用
        setItemEnabled(3, oughtToPay != 0);
        // With no reduction applied, each digit row is enabled only if that digit is nonzero. For
        // 1234 fen: 4, 3 and 2 enable rows 0, 1 and 2. For 1200 fen: only row 2 is enabled.
        if (oddmentType == 0) {
            setItemEnabled(0, oughtToPay % 10 != 0);
            setItemEnabled(1, oughtToPay / 10 % 10 != 0);
            setItemEnabled(2, oughtToPay / 100 % 10 != 0);

            setAllItemsSelected(false);
            selectedItem = null;
        } else {
            // Every row is disabled first, so afterwards only the matched row is enabled, and row
            // 3 stays disabled unless nothing else matched.
            setAllItemsEnabled(false);
            setAllItemsSelected(false);

            // oddmentType here is the reduction in fen, matched against the payable's remainders
            // from the smallest up. For 1234: 4 gives row 0, 34 gives row 1, 234 gives row 2, and
            // 50 gives row 3 with a remark of 50. For 1204 with 4, row 0 wins because it is tested
            // first.
            if (oughtToPay % 10 == oddmentType) {
                setItemSelected(0, true);
                setItemEnabled(0, true);
            } else if (oughtToPay % 100 == oddmentType) {
                setItemSelected(1, true);
                setItemEnabled(1, true);
            } else if (oughtToPay % 1000 == oddmentType) {
                setItemSelected(2, true);
                setItemEnabled(2, true);
            } else {
                setItemSelected(3, true);
                setItemEnabled(3, true);
                setArbitraryAmount(oddmentType);
            }
        }
    }

    private void setAllItemsEnabled(boolean enabled) {
        for (TypedCheckoutItem item : items) {
            item.enabled = enabled;
        }
    }

    private void setAllItemsSelected(boolean selected) {
        for (TypedCheckoutItem item : items) {
            item.checked = selected;
        }
    }

    /**
     * 设置可用和不可用
     *
     * @param oddmentType 键值
     * @param enabled     可用
     */
    public void setItemEnabled(int oddmentType, boolean enabled) {
        // Despite its name, oddmentType is a row position from 0 to 3.
        TypedCheckoutItem checkoutItem = items.get(oddmentType);
        if (checkoutItem != null) {
            checkoutItem.enabled = enabled;
        }
    }

    /**
     * 设置选择状况
     *
     * @param oddmentType 键值
     * @param selected    选中
     */
    public void setItemSelected(int oddmentType, boolean selected) {
        TypedCheckoutItem checkoutItem = items.get(oddmentType);
        if (checkoutItem != null) {
            checkoutItem.checked = selected;
            // The row becomes selectedItem even when selected is false.
            selectedItem = checkoutItem;
        }
    }

    /**
     * 获取选中项
     *
     * @return 选中项
     */
    public TypedCheckoutItem getSelectedItem() {
        return selectedItem;
    }

    /**
     * 清楚选中项
     */
    public void clearSelectedItems() {
        // Unlike the other helpers, this checks the list before iterating.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        for (TypedCheckoutItem item : items) {
            if (item.checked) {
                item.checked = false;
            }
        }
    }

    /**
     * May be null, in which case selectItem and onConfirm skip their callbacks.
     */
    public void setListener(OnReduceListener listener) {
        this.listener = listener;
    }

    public interface OnReduceListener {
        /**
         * 条目被选中
         */
        void onItemSelected(TypedCheckoutItem item);

        /**
         * 点击清空按钮
         */
        void onCleared();
    }
}
