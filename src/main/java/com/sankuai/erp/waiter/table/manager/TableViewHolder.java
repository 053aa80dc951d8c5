/*
 * Holds the views for one row of the table-selection list, which is either an area header or a
 * table row depending on the view type given at construction. The constructor looks up only the
 * child views for that kind of row. bind fills them from a TableItem: a table row shows its
 * abbreviated name, seat count and check state, and a header shows the area name and a select-all
 * or cancel-all label. Each bound TableItem is stored as a view tag, on the whole row or on the
 * header's select-all text, where code holding that view can read it back with getTag.
 */
package com.sankuai.erp.waiter.table.manager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.table.TableNoFormatter;
import com.sankuai.erp.waiter.util.ResourceUtils;

public class TableViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect redirect;
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;

    private int viewType;
    private TextView headerNameText;
    private TextView selectAllText;
    private TextView itemNameText;
    private TextView numberText;
    private CheckedTextView statusCheckView;

    public TableViewHolder(View itemView, int viewType) {
        super(itemView);
        if (PatchProxy.isSupportConstructor(new Object[]{itemView, viewType}, this, redirect, false, "e1bb9a315f60e73c29a0d4cc68884d57", new Class[]{View.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView, viewType}, this, redirect, false, "e1bb9a315f60e73c29a0d4cc68884d57", new Class[]{View.class, int.class}, Void.TYPE);
            return;
        }
        this.viewType = viewType;
        // 1 equals TYPE_HEADER, and any other value gets the row lookups. bind, however, sends
        // anything but TYPE_ITEM to the header branch, so only the two declared constants keep
        // these lookups and the binding in step.
        if (viewType == 1) {
            headerNameText = (TextView) itemView.findViewById(R.id.tv_name);
            selectAllText = (TextView) itemView.findViewById(R.id.tv_select_all);
        } else {
            itemNameText = (TextView) itemView.findViewById(R.id.tv_name);
            numberText = (TextView) itemView.findViewById(R.id.tv_number);
            statusCheckView = (CheckedTextView) itemView.findViewById(R.id.ctv_status);
        }
    }

    public void bind(TableItem data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, redirect, false, "494a5680cfdb2609a9fb1088b9466fa3", new Class[]{TableItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, redirect, false, "494a5680cfdb2609a9fb1088b9466fa3", new Class[]{TableItem.class}, Void.TYPE);
            return;
        }
        // A null item leaves the holder's previous text and tags in place.
        if (data == null) {
            return;
        }
        if (viewType == TYPE_ITEM) {
            bindItem(data);
            itemView.setTag(data);
        } else {
            headerNameText.setText(data.getAreaName());
            selectAllText.setTag(data);
            // The label offers to cancel when every table in the area is already selected, and to
            // select all otherwise.
            selectAllText.setText(data.isAllSelected() ? R.string.dish_cancel_all_select : R.string.dish_all_select);
        }
    }

    private void bindItem(TableItem data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, redirect, false, "08c2182e08be8d37d2a37bffdc32701f", new Class[]{TableItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, redirect, false, "08c2182e08be8d37d2a37bffdc32701f", new Class[]{TableItem.class}, Void.TYPE);
            return;
        }
        itemNameText.setText(TableNoFormatter.abbreviate(data.getTableName()));
        numberText.setText(ResourceUtils.getFormattedText(R.string.table_manager_num, data.getSeats()));
        statusCheckView.setChecked(data.isChecked());
    }
}
