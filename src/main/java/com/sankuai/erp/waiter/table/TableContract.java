package com.sankuai.erp.waiter.table;

import com.sankuai.erp.permission.Permission;
import com.sankuai.erp.platform.Presenter;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.base.PresenterView;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.bean.table.TableSectionTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the presenter and view interfaces for the table screen. Both are package-private, so only
 * classes in this package can implement them.
 */
public class TableContract {

    /**
     * Presenter side of the table screen. The view reaches it through PresenterView.
     */
    interface TablePresenter extends Presenter {
        void addTableItem(TableItem tableItem);

        ArrayList<TableItem> buildTableItems(List<TableSectionTO> list);

        boolean checkPermission(Permission.PermissionItem permissionItem, String str, int i);

        void closeTable(TableInfo tableInfo);

        void editTableItem(TableItem tableItem);

        void loadAreas();

        void loadTables();

        void removeTableItem(TableItem tableItem);

        void cancelTable(TableInfo item);

        void changeTableSeats(TableInfo item, int customersCount);

        void mergeTable(TableInfo target, Table source);

        void openTable(TableInfo info);

        void refreshTables();

        void release();

        void selectArea(int areaId);

        void selectTableItem(TableItem tableItem);

        void showSelectedItems(List<TableItem> list);

        void start();

        void unselectTableItem(TableItem tableItem);

        void updateTableName(TableInfo item, String name);
    }

    /**
     * Calls the presenter makes to update the table screen. The interface is typed on
     * TablePresenter through PresenterView.
     */
    interface TableView extends PresenterView<TablePresenter> {
        void appendTableItems(ArrayList<TableItem> arrayList);

        void finishRefresh();

        void hideLoading();

        boolean isEditable();

        void refreshTableItems(ArrayList<TableItem> arrayList);

        void setTableSelected(TableInfo tableInfo, boolean flag);

        void showEmptyView(boolean visible);

        void showTableClosed(TableInfo table);

        void showTableDetail(TableInfo table, List<Table> merged);

        void showTableItem(TableItem tableItem);

        void showTableItems(ArrayList<TableItem> arrayList);

        void showTableOpened(TableInfo table);

        void showTableStatusChanged(int tableId, boolean order);

        void showTableStates();

        void update2Unoccupied(TableInfo table);

        void showLoadFailed();

        void showOrderInfo(TableInfo table, String orderNo, String status);

        void showToast(String message);

        void showWarning(String message);
    }
}
