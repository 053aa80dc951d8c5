/*
 * Declares the presenter and view interfaces of the table screen as package-private nested types,
 * so only classes in this package can implement or refer to them. The view is tied to this
 * presenter through PresenterView<TablePresenter>, and the two sides exchange TableItem lists and
 * TableInfo values. No behavior is defined here; implementations supply all of it.
 */
package com.sankuai.erp.waiter.table;

import com.sankuai.erp.permission.Permission;
import com.sankuai.erp.platform.Presenter;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.base.PresenterView;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.bean.table.TableSectionTO;

import java.util.ArrayList;
import java.util.List;

public class TableContract {

    /**
     * Extends the platform Presenter; an implementation must supply every method below, since none
     * has a default body.
     */
    interface TablePresenter extends Presenter {
        ArrayList<TableItem> buildTableItems(List<TableSectionTO> list);

        boolean checkPermission(Permission.PermissionType permissionType, String deviceId, int requestCode);

        void changeTable(TableItem tableItem);

        void clearTable(TableInfo tableInfo);

        void handleTableClick(TableItem tableItem);

        void loadTables();

        void mergeTable(TableItem tableItem);

        void onTablesFirstLoaded(List<TableItem> list);

        void onViewResume();

        void onViewStart();

        void onViewStop();

        void openTable(TableInfo info);

        void printPrepay(TableInfo tableInfo, String requestId);

        void refreshMessages();

        void release();

        void revokeOrder(TableInfo item);

        void seatCustomers(TableInfo item, int customersCount);

        void selectArea(int areaId);

        void selectTableItem(TableItem tableItem);

        void start();

        void transferTable(TableInfo target, Table table);

        void unselectTableItem(TableItem tableItem);
    }

    /**
     * Typed through PresenterView with TablePresenter, so an implementing view is bound to this
     * presenter type.
     */
    interface TableView extends PresenterView<TablePresenter> {
        void appendTableItems(ArrayList<TableItem> tableItems);

        void hideLoading();

        boolean isDetached();

        boolean isFragmentVisible();

        void notifyTablesChanged();

        void refreshTableItems(ArrayList<TableItem> tableItems);

        void setTableSelected(TableInfo tableInfo, boolean flag);

        void showEmpty();

        void showEmptyView(boolean visible);

        void showLoadFailed();

        void showLoading(String message);

        void showOrderInfo(TableInfo table, String orderNo, String status);

        void showTableClosed(TableInfo table);

        /**
         * Overloaded with the next method: a single TableItem argument selects this one, and a
         * TableInfo plus a Table list selects the other.
         */
        void showTableDetail(TableItem tableItem);

        void showTableDetail(TableInfo table, List<Table> merged);

        void showTableInfo(TableInfo table);

        void showTableItems(ArrayList<TableItem> tableItems);

        void showTableOpened(TableInfo table);

        void showWarning(String message);

        void updateTableStatus(int status, boolean isOrderMsg);
    }
}
