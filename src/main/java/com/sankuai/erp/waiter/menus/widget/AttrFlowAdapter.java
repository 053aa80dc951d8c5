/*
 * Drives a row of selectable attribute chips: subclasses supply the names, the items and the
 * select and deselect callbacks, while this class keeps a per-position SelectionState and draws
 * each position as a name plus a check icon. setItems replaces the data and builds a fresh
 * SelectionState sized to the count, so it must run before selectItems, selectItem, getView or any
 * click, because all of them read that state. A click goes through the inner Holder, which toggles
 * the state, redraws, and then reports the change through onItemSelected or onItemDeselected.
 * selectItems and selectItem set the state from code and do not fire those callbacks.
 */
package com.sankuai.erp.waiter.menus.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.waiter.R;

import core.utils.CollectionUtils;
import core.utils.LogUtil;
import core.utils.Logger;
import core.utils.SelectionState;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 属性适配器
 */
public abstract class AttrFlowAdapter<T> extends LogUtil {
    private static final Logger logger = new Logger(AttrFlowAdapter.class);
    private SelectionState selection;
    private boolean singleChoice = false;
    private boolean deselectable = true;

    /**
     * 设置点击时是否保留其他选中项
     *
     * @param b true 时点击只切换当前项（可多选）; false 时点击会先清除其他选中项
     * @return 当前适配器
     */
    public AttrFlowAdapter<T> setSingleChoice(boolean b) {
        this.singleChoice = b;
        return this;
    }

    /**
     * 是否可以取消已选中项
     *
     * @param b true 表示点击已选中项会取消选中
     * @return 当前适配器
     */
    public AttrFlowAdapter<T> setDeselectable(boolean b) {
        this.deselectable = b;
        return this;
    }

    private Collection<T> items = null;
    /**
     * Holds items added by selecting clicks and removed by deselecting clicks. Selections made
     * through selectItems or selectItem are not recorded here. Positions cleared as a side effect
     * of another click are not removed from it either.
     */
    private Set<T> selectedItems = new LinkedHashSet<>();

    public Collection<T> getItems() {
        return items;
    }

    /**
     * 设置数据源
     */
    public void setItems(Collection<T> list) {
        this.items = list;
        this.selection = new SelectionState(getCount());
        this.notifyDataSetChanged();
    }

    /**
     * Does a linear search using isSameItem, so a null element in the targets matches a null item.
     */
    private boolean containsItem(T[] targetItems, T aItem) {
        boolean contains = false;
        for (int i = 0; i < targetItems.length; i++) {
            T thisItem = targetItems[i];
            if (isSameItem(thisItem, aItem)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Null-safe equality used by selectItems; a subclass can override it to compare items by a
     * key. selectItem does not use it and calls equals directly.
     */
    protected boolean isSameItem(T a, T b) {
        return a != null ? a.equals(b) : b == null;
    }

    /**
     * 选中功能
     */
    public void selectItems(T[] targetItems) {
        // Every call starts from an empty selection, so the targets replace the previous choice
        // instead of adding to it. Example: items [A, B, C] with targets [C, A] mark positions 0
        // and 2. An empty target array leaves nothing selected, and the views are still redrawn.
        this.selection.clear();
        if (!CollectionUtils.isEmpty(targetItems) && !CollectionUtils.isEmpty(this.items)) {
            Object[] objects = this.items.toArray();
            for (int i = 0; i < objects.length; i++) {
                if (containsItem(targetItems, (T) objects[i])) {
                    this.selection.setSelected(i, true);
                    logger.d("set " + i + " true");
                }
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * 选中功能
     */
    public void selectItem(T targetItem) {
        // Marks only the first position whose item equals the target. The redraw runs only when a
        // position was marked, so a null or unmatched target clears the selection here without a
        // redraw.
        this.selection.clear();
        boolean select = false;
        if (targetItem != null && !CollectionUtils.isEmpty(this.items)) {
            Object[] objects = this.items.toArray();
            for (int i = 0; i < objects.length; i++) {
                if (objects[i].equals(targetItem)) {
                    if (!this.selection.isSelected(i)) {
                        this.selection.setSelected(i, true);
                        select = true;
                    }
                    break;
                }
            }
        }
        if (select) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // The item collection returned by getItems can change size without a call to setItems. In
        // that case a new state is built at the new count from the old one before the views are
        // redrawn, so the stored positions match the current count.
        if (this.selection != null && getCount() != this.selection.size()) {
            this.selection = new SelectionState(
                    getCount(), this.selection);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return CollectionUtils.size(this.items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A recycled view already carries its Holder as its tag, set in the Holder constructor.
        // Only the text, the enabled flag, the position and the selection state are rebound below.
        if (convertView != null) {
            holder = (Holder) convertView.getTag();
        } else {
            convertView = View.inflate(parent.getContext(),
                    R.layout.w_order_property_item, null);
            holder = new Holder(convertView);
        }
        holder.itemName.setText(getItemName(position));
        boolean enabled = isItemEnabled(position);
        // Disabled rows still render, but Holder.onClick ignores them because it checks isEnabled
        // on the clicked view.
        holder.itemView.setEnabled(enabled);
        holder.itemName.setEnabled(enabled);
        // The holder stores the position so that its click handler and refresh act on the row it
        // currently shows.
        holder.position = position;
        holder.setSelectedState(this.selection.isSelected(position));
        return holder.itemView;
    }

    protected boolean isItemEnabled(int position) {
        return true;
    }

    public abstract String getItemName(int position);

    public abstract T getItem(int position);

    public abstract void onItemSelected(T item, int position);

    public abstract void onItemDeselected(T item, int position);

    public class Holder implements View.OnClickListener {
        public View itemView;
        public int position;
        @BindView
        public TextView itemName;
        @BindView
        public ImageView selected;

        public Holder(View view) {
            this.itemView = view;
            this.itemView.setTag(this);
            this.itemView.setOnClickListener(this);
            ButterKnife.bind(this, view);
        }

        public void refresh() {
            // Passing its own itemView takes the convertView branch of getView, which never reads
            // the parent. That is why a null parent works here, and only this row is redrawn.
            getView(this.position, this.itemView, null);
        }

        public void setSelectedState(boolean sel) {
            this.itemName.setSelected(sel);
            this.selected.setVisibility(sel ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            if (v.isEnabled()) {
                // The state is read before any change, so both the toggle and the choice of
                // callback follow the value from before the click. Example: with deselectable
                // false, a click on a selected row does nothing.
                boolean currentState = selection.isSelected(this.position);
                //不可反选时，忽略对已选中项的点击
                if (deselectable || !currentState) {
                    if (!singleChoice) {
                        // Clearing first leaves at most the clicked position selected. Positions
                        // cleared this way get no onItemDeselected call; only the clicked position
                        // is reported.
                        selection.clear();
                        selection.setSelected(this.position, currentState ? false : true);
                        notifyDataSetChanged();
                    } else {
                        selection.setSelected(this.position, currentState ? false : true);
                        // In this mode only this row changes, so it is redrawn alone instead of
                        // rebuilding every view.
                        this.refresh();
                    }
                    T item = getItem(this.position);
                    if (!currentState) {
                        selectedItems.add(item);
                        onItemSelected(item, this.position);
                    } else {
                        selectedItems.remove(item);
                        onItemDeselected(item, this.position);
                    }
                }
            }
        }
    }
}
