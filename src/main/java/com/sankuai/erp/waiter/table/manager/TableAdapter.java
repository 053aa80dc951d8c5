/*
 * Drives a sticky-header grid of dining tables grouped by area, where each TableItem is either an
 * area header row or a table cell, and one list drives view types, sticky positions and selection.
 * Clicks on cells and on a header's select-all view both reach onClick, which reads the TableItem
 * from the view's tag. It updates checked state, either directly through toggleGroupSelection or
 * through the ItemClickListener, then calls notifySelection to recompute that area's all-selected
 * flag and report to the ActionListener. The owner reads the result with getSelectedIds, and
 * getItems and setItems share the list by reference, so callers change the same TableItem objects.
 */
package com.sankuai.erp.waiter.table.manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.R;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The adapter is its own click listener for both header select-all views and table cells, so one
 * onClick handles every click from the grid.
 */
public class TableAdapter extends com.sankuai.erp.waiter.table.base.TableAdapter<TableViewHolder> implements View.OnClickListener {
    /**
     * PatchProxy checks this static redirect at the start of each method; when a Robust patch is
     * installed it runs the patch in place of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional; when set, it receives the area header after every notifySelection, together with
     * the action code.
     */
    private ActionListener actionListener;

    public interface ActionListener {
        /**
         * Action codes handed to onAction; onClick passes 1 after a cell click and 2 after a
         * header select-all, as plain literals.
         */
        public final int ACTION_ITEM_CLICK = 1;
        public final int ACTION_SELECT_ALL = 2;

        void onAction(TableItem tableItem, int action);
    }

    public interface ItemClickListener {
        void onItemClick(TableItem items);
    }

    /**
     * Flat list in display order that mixes area headers (isArea true) with tables; a position
     * indexes it for view type, binding and sticky headers.
     */
    private ArrayList<TableItem> items;
    /**
     * Called on a cell click before notifySelection, so a listener that toggles the item's checked
     * state is already reflected when the area is recounted.
     */
    private ItemClickListener itemClickListener2;

    public ArrayList<TableItem> getItems() {
        return items;
    }

    /**
     * Swaps the list without notifying; the caller must refresh the view, as the fragment does
     * with mTableRecyclerView.refresh().
     */
    public void setItems(ArrayList<TableItem> items) {
        this.items = items;
    }

    /**
     * Keeps the given list by reference; getItemCount and binding expect it to be non-null.
     */
    public TableAdapter(ArrayList<TableItem> items) {
        if (PatchProxy.isSupportConstructor(new Object[]{items}, this, changeQuickRedirect, false, "c4df93ed8bcd3c17a7948179e836eaa5", new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "c4df93ed8bcd3c17a7948179e836eaa5", new Class[]{ArrayList.class}, Void.TYPE);
        } else {
            this.items = items;
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58c4cc236d5036cd9e170bf04e669141", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58c4cc236d5036cd9e170bf04e669141", new Class[0], Integer.TYPE)).intValue();
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2de26f8810049c010e0521fd5d54d57e", new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2de26f8810049c010e0521fd5d54d57e", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // View type 1 marks an area header and 0 a table cell; onCreateViewHolder inflates by the
        // same codes.
        if (items.get(position).isArea()) {
            i = 1;
        }
        return i;
    }

    @Override
    public boolean isHeaderPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "9f495f6c993fdbe96fb130f8b8789e2b", new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "9f495f6c993fdbe96fb130f8b8789e2b", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (items == null || position < 0 || !items.get(position).isArea()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "26da1e2ed358a080c700a304a000fc40", new Class[]{ViewGroup.class, Integer.TYPE}, TableViewHolder.class)) {
            return (TableViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "26da1e2ed358a080c700a304a000fc40", new Class[]{ViewGroup.class, Integer.TYPE}, TableViewHolder.class);
        }
        View itemView;
        // Header rows wire only their select-all view to onClick, so clicks elsewhere on a header
        // do nothing here.
        if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_adapter_table_manager_header, parent, false);
            itemView.findViewById(R.id.tv_select_all).setOnClickListener(this);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_adapter_table_manager_item, parent, false);
            // Cells are square and a third of the parent's measured width, giving three columns;
            // integer division drops the remainder, e.g. 1000 px gives 333 x 333 cells.
            int width = parent.getMeasuredWidth();
            int itemWidth = width / 3;
            itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemWidth));
            itemView.setOnClickListener(this);
        }
        return new TableViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(TableViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "6eb59874c28fd9f9afa5834f14f50ff9", new Class[]{TableViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "6eb59874c28fd9f9afa5834f14f50ff9", new Class[]{TableViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            holder.bind(items.get(position));
        }
    }

    @Override
    public ArrayList<Integer> getStickyPositions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75ed096d7c927b7a6b951f43aad0a54d", new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75ed096d7c927b7a6b951f43aad0a54d", new Class[0], ArrayList.class);
        } else if (this.items == null || this.items.size() == 0) {
            return null;
        } else {
            ArrayList<Integer> positions = new ArrayList<>();
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i).isArea()) {
                    positions.add(Integer.valueOf(i));
                }
            }
            return positions;
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "45d86664651e486ba0a546fb65b2bc2c", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "45d86664651e486ba0a546fb65b2bc2c", new Class[]{View.class}, Void.TYPE);
        } else if (v.getTag() != null && (v.getTag() instanceof TableItem)) {
            TableItem tableItem = (TableItem) v.getTag();
            int areaId = tableItem.getAreaId();
            // Select-all flips the whole area first, so that notifySelection then recomputes the
            // header flag from the new states and reports action 2.
            if (v.getId() == R.id.tv_select_all) {
                toggleGroupSelection(tableItem);
                notifySelection(areaId, 2);
            } else {
                // A cell click lets the listener change the item before the area is recounted with
                // action 1.
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemClick(tableItem);
                }
                notifySelection(areaId, 1);
            }
        }
    }

    /**
     * Recomputes the area header's all-selected flag from its tables, passes that header and the
     * given action to the ActionListener, then redraws all rows. A null or empty list does
     * nothing; if no header has this areaId, the listener is skipped but the redraw still runs.
     */
    public void notifySelection(int areaId, int action) {
        if (PatchProxy.isSupport(new Object[]{new Integer(areaId), new Integer(action)}, this, changeQuickRedirect, false, "8d48f31a23ac608a8b4f46e5fe9c2b97", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(areaId), new Integer(action)}, this, changeQuickRedirect, false, "8d48f31a23ac608a8b4f46e5fe9c2b97", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (!CollectionUtils.isEmpty((Collection) this.items)) {
            // the area header counts as all selected only when no table of its area is unchecked
            boolean selected = false;
            TableItem header = null;
            for (TableItem item : this.items) {
                if (item.getAreaId() == areaId) {
                    // E.g. area 5 with table A checked and B unchecked: B sets selected to true,
                    // so the header gets allSelected false; with both checked, selected stays
                    // false and the header gets true.
                    if (!item.isArea() && item.getAreaId() == areaId && !item.isChecked()) {
                        selected = true;
                    }
                    if (item.isArea()) {
                        // If several headers share the area id, the last one in list order is
                        // used.
                        header = item;
                    }
                }
            }
            if (header != null) {
                header.setAllSelected(!selected);
                if (this.actionListener != null) {
                    this.actionListener.onAction(header, action);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Sets every item of the header's area, the header row included, to the opposite of the
     * header's current allSelected, then flips the header flag to match. E.g. allSelected false:
     * all tables of the area become checked and the flag becomes true. A null header or an empty
     * list does nothing.
     */
    public void toggleGroupSelection(TableItem itemHeader) {
        if (PatchProxy.isSupport(new Object[]{itemHeader}, this, changeQuickRedirect, false, "e0f7c47dd21ed07f7001eed0a0ccf96c", new Class[]{TableItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemHeader}, this, changeQuickRedirect, false, "e0f7c47dd21ed07f7001eed0a0ccf96c", new Class[]{TableItem.class}, Void.TYPE);
        } else if (itemHeader != null && !CollectionUtils.isEmpty((Collection) this.items)) {
            boolean isSelected = itemHeader.isAllSelected();
            for (TableItem item : this.items) {
                if (item.getAreaId() == itemHeader.getAreaId()) {
                    item.setChecked(!isSelected);
                }
            }
            itemHeader.setAllSelected(!isSelected);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces any earlier listener; null turns off the cell callback.
     */
    public void setItemClickListener(ItemClickListener itemClickListener2) {
        this.itemClickListener2 = itemClickListener2;
    }

    /**
     * Collects the table ids of checked cells in list order and skips area headers, even though
     * toggleGroupSelection sets their checked flag too; a null or empty list gives an immutable
     * empty list.
     */
    public List<Integer> getSelectedIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1be09f186d22291a5ea17e7022928d80", new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1be09f186d22291a5ea17e7022928d80", new Class[0], List.class);
        } else if (CollectionUtils.isEmpty((Collection) this.items)) {
            return Collections.emptyList();
        } else {
            List<Integer> selectedIds = new ArrayList<>();
            for (TableItem item : this.items) {
                if (!item.isArea() && item.isChecked()) {
                    selectedIds.add(Integer.valueOf(item.getTableId()));
                }
            }
            return selectedIds;
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
