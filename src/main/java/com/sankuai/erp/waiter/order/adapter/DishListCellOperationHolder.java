/*
 * Row variant with operation buttons. It picks an OperationCombo from the dish's waiting flag and
 * attribute, then labels the operation grid's children with the combo's items in order. A tap
 * dispatches the tagged item's id with the row position and logs a click event. The buttons are
 * collected once in the constructor, so their number is fixed by the layout.
 */
package com.sankuai.erp.waiter.order.adapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sankuai.erp.platform.util.EventTracker;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.bean.order.OrderDish2;
import com.sankuai.erp.waiter.order.OperationCombo;
import com.sankuai.erp.waiter.order.OperationItem;
import com.sankuai.erp.waiter.statistics.StatisticsConstants;

import java.util.ArrayList;

/**
 * 带操作按钮的菜品列表子项
 */
public class DishListCellOperationHolder extends DishListCellBaseHolder
        implements View.OnClickListener {

    @BindView(R.id.layout_operation)
    GridLayout mOperationLayout;
    private ArrayList<View> itemViews;

    public DishListCellOperationHolder(View itemView) {
        super(itemView);
        this.itemView.setBackgroundResource(R.color.checkout_item_bg);
        itemViews = new ArrayList<>();
        View child;
        for (int i = 0; i < mOperationLayout.getChildCount(); i++) {
            child = mOperationLayout.getChildAt(i);
            child.setOnClickListener(this);
            itemViews.add(child);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.food_list_holder_multi;
    }

    @Override
    public void bind(OrderDish2 dish, SparseIntArray countMap) {
        super.bind(dish, countMap);

        // 1为赠菜，2为折扣
        OperationCombo combo;
        // For example, a waiting dish with attribute 2 gets WAIT_DISCOUNT; any attribute other
        // than 1 or 2 falls back to the plain combo.
        if (dish.isWaiting()) {
            switch (dish.getAttribute()) {
                case 1:
                    combo = OperationCombo.WAIT_PRESENT;
                    break;
                case 2:
                    combo = OperationCombo.WAIT_DISCOUNT;
                    break;
                default:
                    combo = OperationCombo.WAIT;
                    break;
            }
        } else {
            switch (dish.getAttribute()) {
                case 1:
                    combo = OperationCombo.NORMAL_PRESENT;
                    break;
                case 2:
                    combo = OperationCombo.NORMAL_DISCOUNT;
                    break;
                default:
                    combo = OperationCombo.NORMAL;
                    break;
            }
        }

        bindItems(combo);
    }

    /**
     * 操作
     *
     * @param combo 操作组合
     */
    public void bindItems(OperationCombo combo) {
        for (int i = 0; i < itemViews.size(); i++) {
            // Each grid child is cast to TextView, so the operation layout must hold only
            // TextViews.
            TextView itemView = (TextView) itemViews.get(i);
            // Children beyond the combo's length are hidden; for example, with two items and three
            // children, the third is GONE.
            if (i < combo.mItems.length) {
                OperationItem item = combo.mItems[i];
                itemView.setText(item.getName());
                // The tag carries the item to onClick.
                itemView.setTag(item);
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        OperationItem item = (OperationItem) v.getTag();
        // Views that were never bound have no tag and are ignored.
        if (item != null) {
            int position = e();
            // Dispatch and the tracking event both happen only for a non-negative e() result.
            if (position >= 0) {
                com.sankuai.erp.waiter.order.OrderActionDispatcher.dispatch("action.click.checkout",
                        position, item.getId());
                EventTracker.logEvent(StatisticsConstants.ORDER_PAGE_CID, "b_6aMSs", "click");
            }
        }
    }
}
