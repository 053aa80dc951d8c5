/*
 * Drives a grid of table cells with area header rows between them, all backed by one list of
 * TableItem that the caller owns. Header rows inflate a header layout and are reported as sticky
 * positions. Other rows become square cells, one third of the parent's width. TableViewHolder.bind
 * stores each TableItem as the cell's view tag, and the click handlers read it back from there to
 * call the TableActionListener. Share tables stand for several sub tables, so the id list expands
 * them, and long clicks on them are ignored.
 */
package com.sankuai.erp.waiter.table;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.table.base.TableActionListener;
import com.sankuai.erp.waiter.table.base.TableAdapter;

import com.sankuai.erp.platform.util.ListUtils;

import java.util.ArrayList;

public class TableAdapter2 extends TableAdapter<TableViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    private TableActionListener listener;

    /**
     * Returns the adapter's own list reference, not a copy, so changes made by the caller show up
     * on the next bind.
     */
    public ArrayList<TableItem> getItems() {
        return items;
    }

    private ArrayList<TableItem> items;

    public TableAdapter2(ArrayList<TableItem> items) {
        this.items = items;
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must refresh
     * the view itself.
     */
    public void setItems(ArrayList<TableItem> items) {
        this.items = items;
    }

    /**
     * Collects the table id of every non-header row, replacing each share table with the ids of
     * its sub items. For example, header, table 5, share table with subs 7 and 8 gives [5, 7, 8].
     * Returns null, not an empty list, when items is null or empty.
     */
    public ArrayList<Integer> getSelectedIds() {
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }
        ArrayList<Integer> ids = new ArrayList<>();
        for (TableItem item : items) {
            if (!item.isHeader()) {
                if (item.isShareTable()) {
                    ArrayList<TableItem> subItems = item.getItems();
                    if (!CollectionUtils.isEmpty(subItems)) {
                        for (TableItem subItem : subItems) {
                            ids.add(subItem.getTableId());
                        }
                    }
                } else {
                    ids.add(item.getTableId());
                }
            }
        }

        return ids;
    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TableViewHolder.TYPE_HEADER) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_adapter_table_header,
                    parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_adapter_table_item,
                    parent, false);
            // Three square cells per row: a parent 900 px wide gives 300 x 300 cells.
            int size = parent.getMeasuredWidth() / 3;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(size, size);
            itemView.setLayoutParams(params);

            // Click listeners go only on table cells, so header rows never reach onClick or
            // onLongClick.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }
        return new TableViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(TableViewHolder tableViewHolder, int position) {
        tableViewHolder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // TYPE_HEADER and TYPE_ITEM feed onCreateViewHolder, which picks the layout from them.
        if (items.get(position).isHeader()) {
            return TableViewHolder.TYPE_HEADER;
        } else {
            return TableViewHolder.TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return ListUtils.sizeOf(items);
    }

    @Override
    public boolean isHeaderPosition(int position) {
        return items != null && position >= 0 && items.get(position).isHeader();
    }

    @Override
    public ArrayList<Integer> getStickyPositions() {
        // Returns null rather than an empty list when there are no items. For example, [header,
        // item, item, header, item] gives [0, 3].
        if (items == null || items.size() == 0) {
            return null;
        }

        ArrayList<Integer> positions = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isHeader()) {
                positions.add(i);
            }
        }

        return positions;
    }

    @Override
    public void onClick(View view) {
        // The tag is the TableItem that TableViewHolder.bind last set on this cell.
        if (view.getTag() != null && view.getTag() instanceof TableItem && listener != null) {
            TableItem tableItem = (TableItem) view.getTag();
            listener.onTableClick(tableItem);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (view.getTag() != null && view.getTag() instanceof TableItem && listener != null) {
            TableItem tableItem = (TableItem) view.getTag();

            // Share tables get no long-click callback, but the event is still consumed below.
            if (!tableItem.isShareTable()) {
                // Passes the inner content view when the layout has one, and falls back to the
                // whole cell otherwise.
                View contentView = view.findViewById(R.id.rl_content);
                if (contentView == null) {
                    contentView = view;
                }
                listener.onTableLongClick(contentView, tableItem);
            }

        }
        // Always true, so a long press never turns into a click, even when no callback was made.
        return true;
    }

    public void setListener(TableActionListener listener) {
        this.listener = listener;
    }

    public void clearItems() {
        // With items null, getSelectedIds and getStickyPositions return null and isHeaderPosition
        // returns false.
        items = null;
        notifyDataSetChanged();
    }
}
