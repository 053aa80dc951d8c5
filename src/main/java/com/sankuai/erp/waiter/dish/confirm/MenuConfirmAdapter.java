/*
 * Backs a RecyclerView of cart dishes on the confirm screen and tracks how many of each dish are
 * selected, in a map keyed by the CartItem. setItems keeps only holders that are not first-source.
 * Dishes whose CartItem has serve status 1 start out selected at their full quantity. Each
 * MenuConfirmViewHolder gets this adapter, so rows can read and change the counts. The selectable
 * flag goes to every bind, and the select-all, clear, total and completeness checks all work from
 * the same count map.
 */
package com.sankuai.erp.waiter.dish.confirm;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.data.DishSourceHolder;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuConfirmAdapter extends RecyclerView.Adapter<MenuConfirmViewHolder> {

    /**
     * Owned by the adapter: setItems copies entries into this list instead of keeping the caller's
     * list.
     */
    private List<DishSourceHolder> items;
    /**
     * 标识当前列表是否处于可选中状态
     */
    private boolean selectable;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int limit;

    /**
     * Uses CartItem's equals and hashCode. setItems does not clear it, so counts from earlier
     * lists stay until setSelectable, clearSelection or removeItem removes them.
     */
    private HashMap<MenuCartManager.CartItem, Integer> selectedCounts;
    private FragmentManager fragmentManager;

    public MenuConfirmAdapter(FragmentManager fragmentManager) {
        items = new ArrayList<>();
        selectedCounts = new HashMap<>();
        this.fragmentManager = fragmentManager;
    }

    public void setItems(List<DishSourceHolder> items) {
        this.items.clear();
        if (!CollectionUtils.isEmpty((Collection) items)) {
            for (DishSourceHolder holder : items) {
                // Holders marked as first source are dropped; every kept holder has its
                // secondSource read straight away.
                if (holder.isFirstSource()) {
                    continue;
                }
                this.items.add(holder);
                MenuCartManager.CartItem item = holder.secondSource;
                // Status-1 items are preselected at full quantity whatever the selectable flag is,
                // and any count they already had is overwritten.
                if (item.isServeStatus(1)) {
                    this.selectedCounts.put(item, item.getQuantity());
                }
            }
        }
        notifyDataSetChanged();
    }

    public FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public List<DishSourceHolder> getItems() {
        return this.items;
    }

    @Override
    public MenuConfirmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_item_menus_confirm, parent, false);
        return new MenuConfirmViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(MenuConfirmViewHolder holder, int position) {
        // setSelectable does not notify, so rows show a new selectable value only after a later
        // bind or refresh.
        holder.bindData(items.get(position), selectable);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored. The count is removed before the item so that
        // getTotalCount drops at once.
        if (position >= 0 && position < items.size()) {
            this.selectedCounts.remove(items.get(position).secondSource);
            this.items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * 设置当前列表的可选中状态
     */
    public void setSelectable(boolean selectable) {
        // 切换选中状态将会清空所有菜品的选中数量
        this.selectable = selectable;
        this.selectedCounts.clear();
        if (!selectable) {
            return;
        }
        // 切换到可选中状态时，符合条件的菜品默认按其数量选中
        for (DishSourceHolder holder : items) {
            MenuCartManager.CartItem secondSource = holder.secondSource;
            if (secondSource.isServeStatus(1)) {
                selectedCounts.put(secondSource, secondSource.getQuantity());
            }
        }
    }

    public boolean getSelectable() {
        return this.selectable;
    }

    public boolean isSelected(MenuCartManager.CartItem secondSource) {
        // Both a missing entry and a count of zero or less count as not selected.
        return (this.selectedCounts.get(secondSource) != null && this.selectedCounts.get(secondSource) > 0);
    }

    public void setSelectedCount(MenuCartManager.CartItem secondSource, int count) {
        // The count is stored as given. A count of 0 leaves an entry, so isSelected is false but
        // the map is no longer empty.
        this.selectedCounts.put(secondSource, count);
    }

    public int getSelectedCount(MenuCartManager.CartItem cartItem) {
        if (this.selectedCounts.get(cartItem) != null) {
            return this.selectedCounts.get(cartItem);
        }
        return 0;
    }

    public void selectAll() {
        // 全选
        for (DishSourceHolder holder : items) {
            // Positive counts are kept and only zero or missing ones are raised to the full
            // quantity. With quantity 3, a count of 1 stays 1 and a count of 0 becomes 3.
            int selectCount = this.selectedCounts.get(holder.secondSource) == null ? 0
                    : this.selectedCounts.get(holder.secondSource);
            if (selectCount == 0) {
                selectCount = holder.secondSource.getQuantity();
            }
            this.selectedCounts.put(holder.secondSource, selectCount);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Skips the full-list refresh when nothing is selected.
        if (this.selectedCounts.size() == 0) {
            return;
        }
        // 清空选择
        this.selectedCounts.clear();
        notifyDataSetChanged();
    }

    /**
     * 当存在选中记录且每个菜品的选中数量都大于 0 时返回 true
     */
    public boolean hasUnselected() {
        // An empty map gives false even if items is non-empty. If items is empty but the map has
        // entries, the loop does nothing and the result is true.
        if (this.selectedCounts.size() == 0) {
            return false;
        }
        for (DishSourceHolder holder : items) {
            int selectCount = selectedCounts.get(holder.secondSource) == null ? 0
                    : selectedCounts.get(holder.secondSource);
            if (selectCount <= 0) {
                return false;
            }
        }
        return true;
    }

    public int getTotalCount() {
        int total = 0;
        // Sums every entry in the map, including stale entries for dishes that are no longer
        // listed.
        for (Map.Entry<MenuCartManager.CartItem, Integer> entry : selectedCounts.entrySet()) {
            total += entry.getValue();
        }
        return total;
    }

    public HashMap<MenuCartManager.CartItem, Integer> getSelectedCounts() {
        // Returns the live map, not a copy, so changes made by the caller change this adapter's
        // selection.
        return selectedCounts;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
