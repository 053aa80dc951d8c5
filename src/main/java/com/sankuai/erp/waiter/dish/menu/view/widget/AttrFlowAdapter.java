/*
 * A base adapter that shows items as rows, each with a text label and a check image, and tracks
 * which rows are selected in a bit array indexed by row position. Subclasses supply row names, the
 * item at each position, and callbacks that save or remove a selection in the data model.
 * Selection can be set from code through selectItems or selectItem, or by clicking a row. A click
 * flips that row's bit, redraws, updates selectedItems and calls onItemSelected or
 * onItemDeselected. Whenever the item count changes, notifyDataSetChanged rebuilds the bit array
 * from the old one, so its size stays equal to getCount.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.waiter.R;

import core.utils.BitArray;
import core.utils.CollectionUtils;
import core.utils.NullItemAdapter;
import core.utils.TagLogger;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AttrFlowAdapter<T> extends NullItemAdapter {
    private static final TagLogger log = new TagLogger(AttrFlowAdapter.class);
    private boolean singleSelect = false;
    private boolean allowToggle = true;
    /**
     * Created by setItems with one bit per row; selectItem, getView and the click handler use it
     * without a null check.
     */
    private BitArray selectionState;
    private Collection<T> items = null;
    /**
     * Changed only by row clicks; selectItems, selectItem and clearSelection leave it as it is.
     */
    private Set<T> selectedItems = new LinkedHashSet<>();

    public AttrFlowAdapter() {
    }

    public AttrFlowAdapter(Collection<T> items) {
        setItems(items);

    }

    public void setItems(Collection<T> items) {
        this.items = items;
        // A fresh array sized to the new count replaces the old selection, so the following
        // notifyDataSetChanged finds the sizes equal and keeps it.
        this.selectionState = new BitArray(this.getCount());
        notifyDataSetChanged();
    }

    public Collection<T> getItems() {
        return items;
    }

    public AttrFlowAdapter<T> setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
        return this;
    }

    public AttrFlowAdapter<T> setAllowToggle(boolean allowToggle) {
        this.allowToggle = allowToggle;
        return this;
    }

    /**
     * Linear scan with isSameItem, so a null candidate matches only a null item.
     */
    private boolean matchesAny(T[] candidates, T item) {
        for (int i = 0; i < candidates.length; ++i) {
            if (isSameItem(candidates[i], item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断两个项目是否同一个,使用对象的equals方法
     * 两者都为null时被认为是同一个项目
     */
    public boolean isSameItem(T item1, T item2) {
        if (item1 == null) {
            return item2 == null;
        }
        return item1.equals(item2);
    }

    /**
     * Replaces the whole selection: for example, items [A, B, C] with values [C, A] set bits 0 and
     * 2 only. It notifies even when nothing matched, so a cleared selection is redrawn.
     */
    public void selectItems(T[] itemValues) {
        if (this.selectionState != null) {
            this.selectionState.clear();
        }
        if (!CollectionUtils.isEmpty(itemValues) && !CollectionUtils.isEmpty(items)) {
            // The index in this array is used as the bit index, so bits follow the collection's
            // iteration order.
            Object[] itemArray = items.toArray();
            for (int i = 0; i < itemArray.length; ++i) {
                if (matchesAny(itemValues, (T) itemArray[i])) {
                    this.selectionState.setBit(i, true);
                    log.log("set " + i + " true");
                }
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Clears the selection and marks only the first item equal to itemValue. After the clear that
     * bit is always off, so any match notifies. A null value or no match clears the bits without a
     * redraw.
     */
    public void selectItem(T itemValue) {
        this.selectionState.clear();
        boolean changed = false;
        if (itemValue != null && this.selectionState.getSize() > 0 && !CollectionUtils.isEmpty(items)) {
            Object[] itemArray = items.toArray();
            for (int i = 0; i < itemArray.length; ++i) {
                if (isSameItem((T) itemArray[i], itemValue)) {
                    if (!this.selectionState.getBit(i)) {
                        this.selectionState.setBit(i, true);
                        changed = true;
                    }
                    // Stops at the first match, so later equal duplicates stay unselected.
                    break;
                }
            }
        }
        if (changed) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // When the count changes outside setItems, for example from 3 to 5 rows, a 5-bit array is
        // built from the old one, so getView reads positions within range.
        if (selectionState != null && this.getCount() != selectionState.getSize()) {
            selectionState = new BitArray(this.getCount(), this.selectionState);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return CollectionUtils.sizeOf(items);
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        Holder holder;
        if (null != contentView) {
            // A reused view always carries a Holder as tag, because the Holder constructor sets
            // it. A Holder that belongs to another adapter is replaced by one of this adapter.
            holder = (Holder) contentView.getTag();
            // Builds a new Holder for this adapter when the view's tag was set by another adapter.
            if (!holder.belongsTo(this)) {
                holder = new Holder(contentView);
            }
        } else {
            contentView = View.inflate(parent.getContext(), R.layout.w_order_property_item, null);
            holder = new Holder(contentView);
        }
        holder.itemName.setText(getItemName(position));
        boolean itemEnabled = isItemEnabled(position);
        holder.itemView.setEnabled(itemEnabled);
        holder.itemName.setEnabled(itemEnabled);
        // Stored so that the click handler and refresh read and redraw the right bit.
        holder.position = position;
        holder.setSelectedState(selectionState.getBit(position));

        return holder.itemView;
    }

    public abstract String getItemName(int position);

    /**
     * 当这一项被选择时，负责将他保存到数据模型中
     */
    public abstract void onItemSelected(T itemValue, int position);

    /**
     * 当一项被取消选择时，负责将其移除
     */
    public abstract void onItemDeselected(T itemValue, int position);

    public abstract T getItem2(int position);

    /**
     * Every row is enabled by default; a disabled row ignores clicks because onClick checks
     * view.isEnabled.
     */
    public boolean isItemEnabled(int position) {
        return true;
    }

    /**
     * One per row view; it sets itself as the view's tag and click listener. As an inner class, it
     * reads and writes the outer adapter's selection state.
     */
    public class Holder implements View.OnClickListener {

        public View itemView;
        @BindView(R.id.dinner_order_property_item_text)
        public TextView itemName;
        @BindView(R.id.dinner_order_property_item_image)
        public ImageView selected;
        public int position;

        public Holder(View itemView) {
            this.itemView = itemView;
            this.itemView.setTag(this);
            this.itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        private boolean belongsTo(AttrFlowAdapter<?> adapter) {
            return AttrFlowAdapter.this == adapter;
        }

        /**
         * Re-runs getView for this row only; itemView is passed in, so nothing is inflated and the
         * null parent is not used.
         */
        public void refresh() {
            AttrFlowAdapter.this.getView(position, itemView, null);
        }

        public void setSelectedState(boolean select) {
            itemName.setSelected(select);
            selected.setVisibility(select ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            if (!view.isEnabled()) {
                return;
            }
            boolean lastState = selectionState.getBit(position);
            // With toggling off, clicking a selected row does nothing, so the row can only be
            // cleared by code or by a click on another row in the clear-others mode.
            if (!allowToggle && lastState) {
                return;
            }
            // Without singleSelect a click clears the other rows (one spec or attribute value);
            // with it earlier rows stay selected (comment chips).
            if (!singleSelect) {
                selectionState.clear();
                selectionState.setBit(position, !lastState);
                // Redraws every row, because other rows may have lost their mark; the other branch
                // redraws only this row.
                notifyDataSetChanged();
            } else {
                selectionState.setBit(position, !lastState);
                refresh();
            }
            //根据上一个状态决定正反
            T item = getItem2(position);
            // For example, a row that was off is now on, so its item is added and onItemSelected
            // fires. Rows cleared by the clear-others branch get no onItemDeselected call and stay
            // in selectedItems.
            if (!lastState) {
                selectedItems.add(item);
                onItemSelected(item, position);
            } else {
                selectedItems.remove(item);
                onItemDeselected(item, position);
            }
        }
    }

    /**
     * Clears the bits without notifying, so rows keep their marks until the next redraw;
     * selectedItems is unchanged.
     */
    public void clearSelection() {
        if (null != selectionState) {
            selectionState.clear();
        }
    }
}
