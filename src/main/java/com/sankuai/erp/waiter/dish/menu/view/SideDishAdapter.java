/*
 * Lists the child groups of one DishGroup in a RecyclerView, each row showing a name, a
 * money-formatted value and a NumberPeekLayout counter. Chosen quantities live in a SparseIntArray
 * keyed by group id, which the counter callbacks update on every plus or minus while also logging
 * and sending a statistics event. getCounts hands back that same live array, so callers can read
 * the selection after the user edits it.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.data.DishGroup;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.utils.CollectionUtils;
import core.utils.NumberUtils;

/**
 * 配菜列表 adapter
 */

public class SideDishAdapter extends RecyclerView.Adapter<SideDishAdapter.SideDishViewHolder> {
    private static final String TAG = SideDishAdapter.class.getSimpleName();

    private Context context;

    /**
     * Quantity per child group id; a group with no entry counts as zero, and entries are removed
     * rather than stored as zero.
     */
    private SparseIntArray counts;

    private DishGroup menuData;

    public SideDishAdapter(Context context, DishGroup menuData, SparseIntArray counts) {
        this.context = context;
        // The clone keeps the caller's array untouched while the user edits; a null argument
        // simply starts with no selections.
        if (counts != null) {
            this.counts = counts.clone();
        } else {
            this.counts = new SparseIntArray();
        }
        this.menuData = menuData;
    }

    @Override
    public int getItemCount() {
        if (menuData != null) {
            // Row count follows the children of menuData, and onBindViewHolder uses the same list
            // by position.
            return CollectionUtils.sizeOf(menuData.getChildren());
        } else {
            return 0;
        }
    }

    @Override
    public SideDishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.w_item_side_dish_list, parent, false);
        return new SideDishViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SideDishViewHolder holder, int position) {
        // The guard leaves the row unbound when data or children are null.
        if (menuData != null && menuData.getChildren() != null) {
            DishGroup dishGroup = menuData.getChildren().get(position);
            bindDish(holder, dishGroup);
        }
    }

    private void bindDish(SideDishViewHolder holder, final DishGroup dish) {
        if (dish == null) {
            return;
        }
        holder.nameView.setText(dish.getName());
        // 配菜只展示单价
        holder.priceView.setText(NumberUtils.formatMoney(dish.getMaxCount())
        );
        // The counter is read-only by typing, capped at 2000 and seeded from counts, defaulting to
        // 0 when the group has no entry.
        holder.numberPeekLayout.setIsZeroDismiss(true);
        holder.numberPeekLayout.setNumberEditable(false);
        holder.numberPeekLayout.setMaxCount(2000);
        holder.numberPeekLayout.setCount(counts.get(dish.getGroupId(), 0));
        // A fresh callback is set on each bind so it captures the dish of the current row, since
        // view holders are reused across positions.
        holder.numberPeekLayout.setCallback(new NumberPeekLayout.Callback2() {
                    @Override
                    public boolean onBeforePlus(View view, int count) {
                        // count is the value before the step, so a counter at 3 stores 4.
                        counts.put(dish.getGroupId(), count + 1);
                        ErpLog.trace(TAG, "add " + count);
                        StatisticsUtil.sendMgeEvent(PageCodes.sideDishPageCode, "b_erof0b6z", "click");
                        return false;
                    }

                    @Override
                    public boolean onBeforeReduce(View view, int count) {
                        // Stepping down from 1 deletes the key instead of storing 0, so getCounts
                        // only holds groups with a positive quantity; from 3 it stores 2.
                        if (count == 1) {
                            int index = counts.indexOfKey(dish.getGroupId());
                            if (index >= 0) {
                                counts.removeAt(index);
                            }
                        } else {
                            counts.put(dish.getGroupId(), count - 1);
                        }
                        ErpLog.trace(TAG, "subtract " + count);
                        StatisticsUtil.sendMgeEvent(PageCodes.sideDishPageCode, "b_gcraqoe6", "click");
                        return false;
                    }

                    @Override
                    public void onValueChanged(View view, int count) {
                        ErpLog.trace(TAG, "edit " + count);
                        StatisticsUtil.sendMgeEvent(PageCodes.sideDishPageCode, "b_bk1sumwt", "click");
                    }
                });
    }

    /**
     * Returns the internal array itself, so later taps keep changing what the caller holds.
     */
    public SparseIntArray getCounts() {
        return counts;
    }

    static class SideDishViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public TextView priceView;

        public NumberPeekLayout numberPeekLayout;

        SideDishViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            priceView = (TextView) view.findViewById(R.id.tv_price);
            numberPeekLayout = (NumberPeekLayout) view.findViewById(R.id.number_peek);
        }
    }
}
