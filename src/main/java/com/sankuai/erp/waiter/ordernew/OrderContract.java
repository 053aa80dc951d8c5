/*
 * Declares the two halves of the order screen's contract as nested interfaces. OrderView extends
 * Presenter and lists callbacks that take a TableInfo and show or update that table's status,
 * dishes, counts, checkout and details. OrderPresenter extends PresenterView<OrderView> and
 * RefreshDialogCallback, and lists the actions that load tables and dishes, switch tabs, submit
 * the order and release resources. An implementation of one side is meant to drive the other
 * through these methods, but no calling order is fixed here.
 */
package com.sankuai.erp.waiter.ordernew;

import com.sankuai.erp.permission.Permission;
import com.sankuai.erp.platform.Presenter;
import com.sankuai.erp.waiter.action.bean.OperationDishItemTO;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.base.PresenterView;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.net.socketio.RefreshDialogCallback;

import java.util.List;

import rx.Subscriber;

public interface OrderContract {
    interface OrderView extends Presenter {
        void showTableInfo(TableInfo table);

        void updateCustomerCount(TableInfo table, int count);

        void showDishes(TableInfo table, int tableCount, int orderDishes, List<OrderItem> combinedDishes);

        void showTableStatus(TableInfo table, String message);

        void addDishesWithRemark(TableInfo table, String remark,
                                 List<OperationDishItemTO> dishes);

        void addDishes(TableInfo table, List<OperationDishItemTO> dishes);

        void subscribeTo(TableInfo tableInfo, Subscriber subscriber);

        void refresh();

        void updateDishCount(TableInfo table, int count);

        void removeDishes(TableInfo table, List<OrderItem> orders);

        /**
         * This is the only method in OrderView that returns a result, so callers can branch on the
         * boolean before they perform an action.
         */
        boolean checkPermission(Permission.PermissionType permissionType, String actionName, int action);

        void showCheckout(TableInfo table);

        void showOrderCount(TableInfo table, int happenedCount);

        void onTableCleared(TableInfo table);

        void showDishesServed(TableInfo table);

        void showTableDetails(TableInfo table);
    }

    interface OrderPresenter extends PresenterView<OrderView>, RefreshDialogCallback {
        void changeTab(int customerCount);

        void deleteItem(int remainSeats);

        void loadTable(TableInfo table);

        void loadTableDishes(TableInfo tableInfo, List<Table> tables, List<OrderItem> dishItems);

        void loadTableOrders(TableInfo tableInfo, List<Table> tables);

        void openCheckout();

        void openOrderMenus(TableInfo table);

        void releaseResources();

        void showOrderDetail(OrderDetail order);

        void submitOrder();

        void updateTables(TableInfo fromTable, List<Table> toTables);
    }
}
