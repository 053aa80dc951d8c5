/*
 * Bottom popup that lists tables in a grid and lets the user pick one. updateTables copies a new
 * list into the adapter and clears any selection. Tapping a cell toggles it as the single selected
 * position; the adapter highlights that position on redraw, and the selection enables the confirm
 * button. Confirming passes the selected position to the TableSelectListener and always dismisses
 * the popup. Hiding the popup resets the selection, and an empty list shows the empty-state text
 * instead of the grid.
 */
package com.sankuai.erp.waiter.table.change;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.bean.table.TableStatusTO;
import com.sankuai.erp.waiter.widget.ToastUtils;

import core.app.PopupWindowFragment;

import java.util.ArrayList;
import java.util.List;

public class ChangeTablePopupWindowFragment extends PopupWindowFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    public interface TableSelectListener {

        void onTableSelected(View window, int position);

    }

    private TextView emptyView;
    private GridView tableGrid;
    private TextView confirmButton;

    private TableAdapter tableAdapter = new TableAdapter();

    private TableSelectListener selectionListener;

    /**
     * Index into the adapter's list, or -1 for none. It is kept in step with the confirm button's
     * enabled state by onItemClick, onPopupHidden and updateTables.
     */
    private int selectedPosition = -1;

    class TableAdapter extends BaseAdapter {

        /**
         * Private copy, so later changes to the caller's list do not reach the grid;
         * setTables(null) leaves it empty.
         */
        private List<TableStatusTO> tables = new ArrayList<>();

        public void setTables(List<TableStatusTO> tables) {
            this.tables.clear();
            if (tables != null) {
                this.tables.addAll(tables);
            }
        }

        @Override
        public int getCount() {
            return tables.size();
        }

        @Override
        public Object getItem(int position) {
            return getTable(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so selection works by position only.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused, and a new one is inflated only when none is given. The
            // item layout's root must be a TextView, because bindItemView casts it.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.w_item_change_table, parent, false);
            }

            bindItemView(convertView, position);

            return convertView;
        }

        public TableStatusTO getTable(int position) {
            return tables.get(position);
        }

        private void bindItemView(View convertView, int position) {
            TextView tableView = (TextView) convertView;
            // notifyDataSetChanged rebinds every visible cell, which is what moves the highlight
            // after a tap.
            if (position == selectedPosition) {
                tableView.setBackgroundResource(R.color.colorPrimary);
                tableView.setTextColor(getResources().getColor(R.color.color_white));
            } else {
                tableView.setBackgroundResource(R.color.platform_white);
                tableView.setTextColor(getResources().getColor(R.color.w_text_darker));
            }
            ((TextView) convertView).setText(tables.get(position).getName());
        }
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        setAnimationStyle(android.R.style.Animation_InputMethod).setGravity(Gravity.BOTTOM)
                .setBackgroundAlpha(0.8F).setBackgroundColor(getResources().getColor(R.color.WindowBackgroundColor));

        View contentView = inflater.inflate(R.layout.w_popup_window_change_table, container, false);

        emptyView = (TextView) contentView.findViewById(R.id.no_selectable_table);
        confirmButton = (TextView) contentView.findViewById(R.id.bt_confirm);
        confirmButton.setEnabled(false);
        tableGrid = (GridView) contentView.findViewById(R.id.gv_table);

        confirmButton.setOnClickListener(this);
        tableGrid.setOnItemClickListener(this);

        // The empty view lets the grid show the no-table text when the adapter has no rows.
        tableGrid.setEmptyView(emptyView);
        tableGrid.setAdapter(tableAdapter);

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Decided only on resume, from the adapter's count at that moment.
        if (tableAdapter == null || tableAdapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            tableGrid.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            tableGrid.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPopupHidden() {
        super.onPopupHidden();
        // Clearing on hide means a reopened popup starts with nothing selected.
        this.selectedPosition = -1;
        confirmButton.setEnabled(false);
    }

    public void setSelectionListener(TableSelectListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            if (selectedPosition == -1) {
                ToastUtils.showToast(R.string.w_warning_select_table);
            } else {
                if (selectionListener != null) {
                    selectionListener.onTableSelected(v, selectedPosition);
                }
            }
            // Dismisses even when no table was chosen, after the warning toast.
            dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the selected cell again clears it. For example, with 2 selected, tapping 2 gives
        // -1 and disables confirm, while tapping 4 moves the selection to 4.
        selectedPosition = (position == selectedPosition) ? -1 : position;
        confirmButton.setEnabled(selectedPosition != -1);
        tableAdapter.notifyDataSetChanged();
    }

    public void updateTables(List<TableStatusTO> tables) {
        if (tableAdapter != null) {
            // Resets selectedPosition, since a previous position would index the new list.
            selectedPosition = -1;
            // Can run before onCreateView, when the button does not exist yet.
            if (confirmButton != null) {
                confirmButton.setEnabled(false);
            }
            tableAdapter.setTables(tables);
            tableAdapter.notifyDataSetChanged();
        }
    }

}
