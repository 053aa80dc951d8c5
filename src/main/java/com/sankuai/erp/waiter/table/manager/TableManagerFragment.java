/*
 * Hosts the table selection screen, a sticky-header grid where the user checks tables area by area
 * and saves. initView reads preselected ids from the activity intent and starts the presenter.
 * showTables builds rows through the presenter and installs the Save action; its first call
 * creates the TableAdapter and wires its listeners, and later calls only swap the rows. A pinned
 * header outside the list shows the current area's name and a select-all toggle whose tag is that
 * area's header item. Saving passes the adapter's selected ids to the presenter, and
 * finishWithResult stores them in BuffetMessageManager, posts TablesChangedEvent and closes the
 * activity.
 */
package com.sankuai.erp.waiter.table.manager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.table.TableInfosTO;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.scanorder.message.BuffetMessageManager;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.events.TablesChangedEvent;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.table.base.TableRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TableManagerFragment extends WaiterBaseFragment implements View.OnClickListener, TableManagerContract.View2 {
    /**
     * Checked by PatchProxy at the start of each method; an installed patch replaces the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created on the first showTables call and null until then, which refreshSelectedCount and the
     * Save action check for.
     */
    private TableAdapter adapter;

    /**
     * Holds the area id of the area whose header is pinned, set by updateSelectedTable; cell
     * clicks in that area update the select-all label.
     */
    private int selectedTableId;

    /**
     * Views of the pinned header, inflated in initView; selectAllView's tag is the current area
     * header item, set in onHeaderChanged.
     */
    private TextView nameView;
    private TextView selectAllView;
    /**
     * Preselected ids from the intent extra "table_ids"; null when the extra is absent, and passed
     * as is to buildTableItems.
     */
    private ArrayList<Integer> tableIds;

    /**
     * Filled by TableManagerFragmentUnbinder when the view is bound, and set to null on unbind.
     */
    @BindView(R.id.recycler_view_table)
    public TableRecyclerView mTableRecyclerView;

    /**
     * Must be set through setPresenter before initView, which calls presenter.start().
     */
    private TableManagerContract.Presenter presenter;

    public TableManagerFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "54981ec5311956941c3052a3fd953148", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54981ec5311956941c3052a3fd953148", new Class[0], void.class);
        }
    }

    /**
     * Factory that returns a new fragment with an empty arguments Bundle; no toolbar setup happens
     * here.
     */
    public static TableManagerFragment initToolbar() {
        TableManagerFragment fragment = null;
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "1de45403b184e88b78e5ff0080db4eb9", new Class[]{}, TableManagerFragment.class)) {
            fragment = (TableManagerFragment) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "1de45403b184e88b78e5ff0080db4eb9", new Class[]{}, TableManagerFragment.class);
        } else {
            Bundle args = new Bundle();
            fragment = new TableManagerFragment();
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.w_fragment_table_manager;
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f921c88d5513d5800d62a6a5e7b4e844", new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f921c88d5513d5800d62a6a5e7b4e844", new Class[]{}, void.class);
        } else {
            // Read before presenter.start(), so tableIds is already set when showTables passes it
            // to buildTableItems.
            tableIds = getActivity().getIntent().getIntegerArrayListExtra("table_ids");
            presenter.start();

            // The header is inflated without a parent and handed to the recycler view as its
            // pinned header; its select-all clicks go to this fragment's onClick.
            View headerView = View.inflate(getActivity(), R.layout.w_inner_tablemanager_recyclerview_header, null);
            nameView = (TextView) headerView.findViewById(R.id.tv_name);
            selectAllView = (TextView) headerView.findViewById(R.id.tv_select_all);
            selectAllView.setOnClickListener(this);
            mTableRecyclerView.setHeaderView(headerView);
        }
    }

    @Override
    public boolean isBackVisible() {
        return false;
    }

    /**
     * No title resource; showSelectedCount sets the title as text.
     */
    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public boolean isTransparentToolbar() {
        return true;
    }

    @Override
    public void setPresenter(@NonNull TableManagerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Installs the toolbar's right-hand Save action, again on every showTables call. A click logs
     * a statistics event, then hands the current selected ids to the presenter, and skips the save
     * while no adapter exists.
     */
    private void reportPageDuration() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a6c9ccb8275666ef2c924a739ab8f27a", new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a6c9ccb8275666ef2c924a739ab8f27a", new Class[]{}, void.class);
        } else {
            setRightText(R.string.save, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cfa5055eaf2251f9a7db78daee8337ea", new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cfa5055eaf2251f9a7db78daee8337ea", new Class[]{View.class}, void.class);
                    } else {
                        StatisticsUtil.sendMgeEvent(PageCodes.tableManagerPageCode, "b_amyw6gh0", "click");
                        if (adapter != null) {
                            presenter.updateSelection(adapter.getSelectedIds());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showTables(List<TableInfosTO> tos) {
        if (PatchProxy.isSupport(new Object[]{tos}, this, changeQuickRedirect, false, "36bec276c8a26a2838db1e89ee424adb", new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tos}, this, changeQuickRedirect, false, "36bec276c8a26a2838db1e89ee424adb", new Class[]{List.class}, void.class);
        } else {
            reportPageDuration();
            // The presenter rebuilds the rows on every call from the incoming tables and tableIds.
            final ArrayList<TableItem> tableItems = presenter.buildTableItems(tos, tableIds);
            // Later calls keep the adapter and its listeners and only swap rows; the selected
            // count is refreshed only on the first call.
            if (adapter != null) {
                adapter.setItems(tableItems);
                mTableRecyclerView.refresh();
            } else {
                adapter = new TableAdapter(tableItems);
                mTableRecyclerView.setHeaderViewChangeListener(new TableRecyclerView
                        .HeaderViewChangeListener() {
                    @Override
                    public void onHeaderChanged(View newHeaderView, int newHeaderPosition) {
                        if (PatchProxy.isSupport(new Object[]{newHeaderView, newHeaderPosition}, this, changeQuickRedirect, false, "cd26453fd7484550ea67764b9aa27efc", new Class[]{View.class, int.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{newHeaderView, newHeaderPosition}, this, changeQuickRedirect, false, "cd26453fd7484550ea67764b9aa27efc", new Class[]{View.class, int.class}, void.class);
                        } else {
                            // newHeaderPosition indexes the adapter's current rows; the pinned
                            // header takes that area's name, carries its item as the select-all
                            // tag and syncs the label.
                            TableItem tableItem = adapter.getItems().get(newHeaderPosition);
                            nameView.setText(tableItem.getAreaName());
                            selectAllView.setTag(tableItem);
                            updateSelectedTable(tableItem);
                        }

                    }
                });
                mTableRecyclerView.setAdapter(adapter);

                adapter.setItemClickListener(new TableAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(TableItem tableItems) {

                        if (PatchProxy.isSupport(new Object[]{tableItems}, this, changeQuickRedirect, false, "98d4d39390006fa58bdd71660bf337fe", new Class[]{TableItem.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{tableItems}, this, changeQuickRedirect, false, "98d4d39390006fa58bdd71660bf337fe", new Class[]{TableItem.class}, void.class);
                        } else {
                            // Toggles the cell here; the adapter then recounts the area in
                            // notifySelection, which reaches the ActionListener below.
                            tableItems.setChecked(!tableItems.isChecked());
                            adapter.notifyDataSetChanged();
                        }

                    }
                });

                adapter.setActionListener(new TableAdapter.ActionListener() {

                    @Override
                    public void onAction(TableItem tableItem, int action) {
                        if (PatchProxy.isSupport(new Object[]{tableItem, action}, this, changeQuickRedirect, false, "f4d28f305d7a3453f2f880d3132e7bcb", new Class[]{TableItem.class, int.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{tableItem, action}, this, changeQuickRedirect, false, "f4d28f305d7a3453f2f880d3132e7bcb", new Class[]{TableItem.class, int.class}, void.class);
                        } else {
                            // After a cell click the select-all label changes only when the
                            // clicked cell's area is the pinned one, and both actions refresh the
                            // count. E.g. pinned area 3, click a table in area 7: the label stays,
                            // the title count updates.
                            if (action == TableAdapter.ActionListener.ACTION_ITEM_CLICK) {
                                if (tableItem.getAreaId() == selectedTableId) {
                                    updateSelectedTable(tableItem);
                                }
                            }
                            refreshSelectedCount();
                        }

                    }
                });

                // Sets the first title from the preselected rows.
                refreshSelectedCount();

            }
        }
    }

    private void refreshSelectedCount() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "96c9aadeb4d4ce6152a8eb1c024f8468", new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "96c9aadeb4d4ce6152a8eb1c024f8468", new Class[]{}, void.class);
        } else if (adapter != null) {
            showSelectedCount(adapter.getSelectedIds());
        }
    }

    @Override
    public void finishWithResult() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "5ce00f297f9f4b78e33a1afb2ae94800", new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "5ce00f297f9f4b78e33a1afb2ae94800", new Class[]{}, void.class);
        } else {
            // Expects showTables to have created the adapter; stores the selected ids in the
            // shared manager, tells subscribers the tables changed, then closes the activity.
            BuffetMessageManager.getInstance().setTableIds(adapter.getSelectedIds());
            RxBus.getInstance().post(new TablesChangedEvent());
            getActivity().finish();
        }
    }

    private void showSelectedCount(List<Integer> selectedIds) {
        if (PatchProxy.isSupport(new Object[]{selectedIds}, this, changeQuickRedirect, false, "2592328a28013b3e520b899f5e1ca178", new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{selectedIds}, this, changeQuickRedirect, false, "2592328a28013b3e520b899f5e1ca178", new Class[]{List.class}, void.class);
        } else {
            // The title reads "选中N个桌台" (N tables selected); null or empty ids give 0, and three
            // ids give "选中3个桌台".
            setTitle("选中" + (CollectionUtils.isEmpty(selectedIds)
                    ? 0
                    : selectedIds.size()) + "个桌台");
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "065a9c92c0686e9deff8f6d30634f07c", new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "065a9c92c0686e9deff8f6d30634f07c", new Class[]{View.class}, void.class);
        } else {
            // Handles the pinned header's select-all: toggles the tagged area, updates the label
            // from the header's new flag, then the count. Clicks before onHeaderChanged has set a
            // tag are ignored.
            if (v.getTag() != null && v.getTag() instanceof TableItem) {
                StatisticsUtil.sendMgeEvent(PageCodes.tableManagerPageCode, "b_t88x90jj", "click");
                TableItem tableItem = (TableItem) v.getTag();
                adapter.toggleGroupSelection(tableItem);
                updateSelectedTable(tableItem);
                refreshSelectedCount();
            }
        }

    }

    private void updateSelectedTable(TableItem tableItem) {
        if (PatchProxy.isSupport(new Object[]{tableItem}, this, changeQuickRedirect, false, "1f8af7dd8974795ebe4293562f7469a6", new Class[]{TableItem.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableItem}, this, changeQuickRedirect, false, "1f8af7dd8974795ebe4293562f7469a6", new Class[]{TableItem.class}, void.class);
        } else {
            if (tableItem != null) {
                this.selectedTableId = tableItem.getAreaId();
                // The label reads "取消全选" (deselect all) when the area is fully selected, else "全选"
                // (select all); a null item leaves both the label and selectedTableId unchanged.
                selectAllView.setText(tableItem.isAllSelected() ? "取消全选" : "全选");
            }
        }
    }

    /**
     * Ready while the fragment is attached and its view exists, so results may be shown.
     */
    @Override
    public boolean isReady() {
        return isAdded() && getView() != null;
    }
}
