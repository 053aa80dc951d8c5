/*
 * Shows a popup anchored to the bottom of the screen with a grid of tables, lets the user pick one
 * and reports the picked position to a listener. Callers pass tables to setTables, which clears
 * the selection and refills the inner adapter's own list. Tapping a cell toggles the single
 * selected position, enables or disables the confirm button and redraws the grid so that bindView
 * can highlight the chosen cell. Confirm hands the position, not the Table, to
 * OnTableSelectedListener and then dismisses the popup, and hiding the popup clears the selection.
 * selectedPosition is state shared by the fragment and its adapter.
 */
package com.sankuai.erp.waiter.table.change;

import android.app.Activity;
import android.content.res.Resources;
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
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.util.AppMaintenance;
import com.sankuai.erp.waiter.widget.ToastUtils;

import core.app.PopupWindowFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectTablePopupWindowFragment extends PopupWindowFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Sentinel for "nothing selected"; -1 is never a valid adapter position.
     */
    public static final int NO_SELECTION = -1;
    /**
     * 被选中的桌台位置 / 标识
     */
    private int selectedPosition;

    private TableAdapter adapter;
    private TextView emptyView;
    private TextView confirmButton;
    private TextView titleView;
    private GridView tableGrid;

    /**
     * The adapter is built here rather than in onCreateView, so setTables can fill it before the
     * popup's views exist.
     */
    public SelectTablePopupWindowFragment() {
        adapter = new TableAdapter();
        selectedPosition = NO_SELECTION;
    }

    /**
     * Static accessor through which the inner adapter reads the current selection while binding
     * cells.
     */
    public static int getSelectedPosition(SelectTablePopupWindowFragment f) {
        return f.selectedPosition;
    }

    @Override
    public View onCreateView(final ViewGroup container, LayoutInflater inflater, final Bundle savedInstanceState) {
        setAnimationStyle(android.R.style.Animation_InputMethod)
                .setGravity(Gravity.BOTTOM)
                .setBackgroundAlpha(0.8f)
                .setBackgroundColor(getResources().getColor(R.color.WindowBackgroundColor));

        View popupWindowView = inflater.inflate(R.layout.w_popup_window_change_table, container, false);

        emptyView = (TextView) popupWindowView.findViewById(R.id.no_selectable_table);
        confirmButton = (TextView) popupWindowView.findViewById(R.id.bt_confirm);
        titleView = (TextView) popupWindowView.findViewById(R.id.tv_title);
        // Confirm starts disabled and is enabled only once onItemClick records a selection.
        confirmButton.setEnabled(false);
        tableGrid = (GridView) popupWindowView.findViewById(R.id.gv_table);
        confirmButton.setOnClickListener(this);
        tableGrid.setOnItemClickListener(this);

        // With an empty view set, the grid shows the "no selectable table" text by itself whenever
        // the adapter reports zero items.
        tableGrid.setEmptyView(emptyView);
        tableGrid.setAdapter(adapter);

        return popupWindowView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Visibility is also set here so the grid or the empty message is correct for the data
        // present when the popup resumes.
        if (adapter != null && adapter.getCount() != 0) {
            emptyView.setVisibility(View.GONE);
            tableGrid.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            tableGrid.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPopupHidden() {
        super.onPopupHidden();
        // The next showing starts with no selection and a disabled confirm button.
        selectedPosition = NO_SELECTION;
        confirmButton.setEnabled(false);
    }

    public void setListener(OnTableSelectedListener listener) {
        this.listener = listener;
    }

    private OnTableSelectedListener listener;

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            // Clicking confirm with nothing selected shows a warning; in both branches the popup
            // is dismissed afterwards.
            if (selectedPosition == NO_SELECTION) {
                ToastUtils.showToast(R.string.w_warning_select_table);
            } else if (listener != null) {
                listener.onTableSelected(v, selectedPosition);
            }
            dismiss();
        }
    }

    /**
     * Tapping the selected cell again clears the selection, and tapping another cell moves it:
     * with 3 selected, tapping 3 gives NO_SELECTION and tapping 5 gives 5.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 选中
        this.selectedPosition = position == this.selectedPosition ? NO_SELECTION : position;
        confirmButton.setEnabled(this.selectedPosition != NO_SELECTION);
        // Redraw so that bindView moves the highlight to the new position.
        adapter.notifyDataSetChanged();
    }

    public void setTables(List<Table> tables) {
        // A stored position would point into the previous list, so it is cleared before the new
        // tables go in.
        selectedPosition = NO_SELECTION;
        if (confirmButton != null) {
            confirmButton.setEnabled(false);
        }
        if (adapter != null) {
            adapter.setTables(tables);
            // Notify only while the fragment has a host; otherwise the grid reads the new data
            // when it is attached.
            if (getHost() != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Does nothing if called before onCreateView, because titleView is still null then.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 被选中的桌台的回调
     */
    public interface OnTableSelectedListener {
        /**
         * selectedPosition is an index into the list last passed to setTables.
         */
        void onTableSelected(View view, int selectedPosition);
    }

    private class TableAdapter extends BaseAdapter {

        private List<Table> tables;

        public TableAdapter() {
            tables = new ArrayList<>();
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
            // Every item reports id 0, so callers must use the position, not the id.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;

            if (view == null) {
                LayoutInflater inflater;
                // Falls back to the application context when the fragment has no context of its
                // own.
                if (getContext() != null) {
                    inflater = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                } else {
                    inflater = (LayoutInflater) AppMaintenance.getApplication().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                }

                view = inflater.inflate(R.layout.w_item_change_table, parent, false);
            }

            bindView(view, position);

            return view;
        }

        private void bindView(View view, final int position) {
            TextView tableView = (TextView) view;
            Resources resources;
            if (getContext() != null) {
                resources = getResources();
            } else {
                resources = AppMaintenance.getApplication().getResources();
            }

            // Selection is tracked by adapter position, not by table, so setTables clears it
            // before a new list is shown.
            if (position == getSelectedPosition(SelectTablePopupWindowFragment.this)) {
                tableView.setBackgroundResource(R.color.colorPrimary);
                tableView.setTextColor(resources.getColor(R.color.color_white));
            } else {
                tableView.setBackgroundResource(R.color.platform_white);
                tableView.setTextColor(resources.getColor(R.color.w_text_darker));
            }

            Table table = tables.get(position);

            String tableText;
            // A non-zero virtualNum is appended after a dash, so name "A1" with virtualNum 2 shows
            // "A1-2".
            if (table.virtualNum != 0) {
                tableText = table.name + "-" + table.virtualNum;
            } else {
                tableText = table.name;
            }
            ((TextView) view).setText(tableText);
        }

        public void setTables(List<Table> tables) {
            // The tables are copied into the adapter's own list, so later changes to the caller's
            // list do not alter the count; null yields an empty grid.
            this.tables.clear();
            if (tables != null) {
                this.tables.addAll(tables);
            }
        }

        public Table getTable(int position) {
            return tables.get(position);
        }
    }
}
