/*
 * Backs an Android list of tables with a BaseAdapter over an ArrayList of TableItem and turns row
 * gestures into TableActionListener calls. getView inflates or recycles a row, keeps its
 * TableViewHolder under the rl_content tag key and binds the item for that position; the adapter
 * itself is the click and long-click listener of every row it inflates. onClick and onLongClick
 * read the row's plain tag and forward only when it is a TableItem and a listener has been set.
 * setItems swaps the whole list and asks the list view to redraw.
 */
package com.sankuai.erp.waiter.table;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.table.base.TableActionListener;

import java.util.ArrayList;

public class TableAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Patch hook for the PatchProxy checks in this class; when one passes, accessDispatch replaces
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference, not copied; may be null, which getCount reports as zero rows.
     */
    private ArrayList<TableItem> items;
    /**
     * Optional; while null, taps and long presses are ignored.
     */
    private TableActionListener listener;

    public TableAdapter(ArrayList<TableItem> items) {
        if (PatchProxy.isSupportConstructor(new Object[]{items}, this, changeQuickRedirect, false, "28cbd7de18899d0465c2a2f7cf432b74", new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "28cbd7de18899d0465c2a2f7cf432b74", new Class[]{ArrayList.class}, Void.TYPE);
        } else {
            this.items = items;
        }
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43f598cc11a23aa84aeeab46468def80", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43f598cc11a23aa84aeeab46468def80", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    public void setItems(ArrayList<TableItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "207e2b06d9af13e1db3ff9e85c51d4c8", new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "207e2b06d9af13e1db3ff9e85c51d4c8", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        this.items = items;
        // Needed so the attached list view re-queries getCount and getView for the new list.
        notifyDataSetChanged();
    }

    public TableItem getTableItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "79f256dbf21c55ee0e6702a95d03d937", new Class[]{Integer.TYPE}, TableItem.class)) {
            return (TableItem) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "79f256dbf21c55ee0e6702a95d03d937", new Class[]{Integer.TYPE}, TableItem.class);
        } else if (position < 0 || position >= this.items.size()) {
            return null;
        } else {
            return this.items.get(position);
        }
    }

    @Override
    public Object getItem(int position) {
        return getTableItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id names a slot in the list, not a particular table.
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, "90acc21b9c6c57f6b7f5991d025a353c", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, "90acc21b9c6c57f6b7f5991d025a353c", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        TableViewHolder tableViewHolder;
        // A null view means no recycled row is available: inflate one, attach the listeners once
        // and store its holder; a recycled row reuses the holder stored under the same key.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.w_adapter_table_item, viewGroup, false);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            tableViewHolder = new TableViewHolder(view, 0);
            // The keyed tag is separate from the plain tag that onClick and onLongClick read.
            view.setTag(R.id.rl_content, tableViewHolder);
        } else {
            tableViewHolder = (TableViewHolder) view.getTag(R.id.rl_content);
        }
        // bind can receive null when position is out of range, because getTableItem returns null
        // then.
        tableViewHolder.bind(getTableItem(position));
        return view;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "536a847cbd944dd7e90b65db61600075", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "536a847cbd944dd7e90b65db61600075", new Class[]{View.class}, Void.TYPE);
        } else if (view.getTag() != null && (view.getTag() instanceof TableItem) && this.listener != null) {
            this.listener.onTableClick((TableItem) view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1fabdbfb347e043ff4c2bc9b1ff9301a", new Class[]{View.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1fabdbfb347e043ff4c2bc9b1ff9301a", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
        }
        boolean consumed = true;
        if (view.getTag() != null && (view.getTag() instanceof TableItem) && this.listener != null) {
            TableItem tableItem = (TableItem) view.getTag();
            // Share tables get no long-press action, yet the press is still consumed.
            if (!tableItem.isShareTable()) {
                // The listener is given the rl_content child as anchor when the row has one,
                // otherwise the row itself.
                View anchorView = view.findViewById(R.id.rl_content);
                if (anchorView == null) {
                    anchorView = view;
                }
                this.listener.onTableLongClick(anchorView, tableItem);
            }
        }
        // consumed is never changed, so every long press returns true and no click follows it.
        return consumed;
    }

    public void setListener(TableActionListener listener) {
        this.listener = listener;
    }
}
