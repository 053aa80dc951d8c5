/*
 * Feeds a ListView with one row per DishSpecItem, reusing row views through a holder kept in each
 * view's tag. Each row shows the dish name, with its code in parentheses when the code is
 * non-empty. The field item.price goes into the order-count text and item.weight into the
 * inventory-count text.
 */
package com.sankuai.erp.waiter.dish.confirm;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.confirm.bean.DishSpecItem;

import java.util.List;

public class InventoryAdapter extends BaseAdapter {
    /**
     * Public and kept by reference; the constructor does not copy the list, so later changes to it
     * appear on the next refresh.
     */
    public List<DishSpecItem> items;

    public InventoryAdapter(List<DishSpecItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return items == null ? 0 : items.size();
    }

    public DishSpecItem getDish(int position) {
        // No bounds or null check; List.get throws for a position outside 0 to size minus 1.
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getDish(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InventoryViewHolder holder;
        // The three TextView lookups run only when a new row is inflated; recycled rows take the
        // cached holder from their tag.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.w_item_inventory, null);
            holder = new InventoryViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.orderCountText = (TextView) convertView.findViewById(R.id.tv_order_count);
            holder.inventoryCountText = (TextView) convertView.findViewById(R.id.tv_inventory_count);
            convertView.setTag(holder);
        } else {
            holder = (InventoryViewHolder) convertView.getTag();
        }

        DishSpecItem item = getDish(position);
        // For example, name "Tea" with code "T01" gives "Tea(T01)", while a null or empty code
        // gives "Tea".
        String name = item.name + (TextUtils.isEmpty(item.code) ? "" : "(" + item.code + ")");
        holder.nameText.setText(name);
        holder.orderCountText.setText(String.valueOf(item.price));
        holder.inventoryCountText.setText(String.valueOf(item.weight));

        return convertView;
    }

    static class InventoryViewHolder {
        public TextView nameText;
        public TextView orderCountText;
        public TextView inventoryCountText;
    }
}
