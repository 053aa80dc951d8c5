/*
 * Clears a table: buildTableOperationTO fills a TableOperationTO with the current user's id as
 * creator and the order id, table id and virtual number from the table, and request sends it
 * through clearTable. The result and failure hooks show success or failure toasts, and the action
 * supplies its own loading text.
 */
package com.sankuai.erp.waiter.action.builder;

import android.text.TextUtils;

import com.sankuai.erp.domain.bean.to.action.TableOperationTO;
import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.widget.ToastUtils;

public abstract class ClearTableAction extends BaseOrderAction<TableOperationTO, Table> {


    public ClearTableAction(TableInfo tableInfo, ConnectableView host) {
        super(tableInfo, host);
    }

    @Override
    public int getActionType() {
        return ActionType.CLEAR_TABLE.getActionTypeId();
    }

    @Override
    public int getLoadingResId() {
        // Overrides the base default of 0, so getPath reads this string resource.
        return com.sankuai.erp.waiter.R.string.w_clear_table_loading;
    }

    @Override
    public TableOperationTO buildParam() {
        return buildTableOperationTO();
    }

    public TableOperationTO buildTableOperationTO() {
        TableOperationTO clearTableTO = new TableOperationTO();
        // The creator comes from ComponentHolder's current user, not from the table info.
        clearTableTO.setCreator(getCurrentId());
        clearTableTO.setOrderId(getTableInfo().getOrderId());
        clearTableTO.setTableId(getTableInfo().getTableId());
        clearTableTO.setVirtualNum(getTableInfo().getVirtualNum());
        return clearTableTO;
    }

    @Override
    public rx.Observable<ApiResponse<Table>> request(TableOperationTO clearTableTO) {
        return requestClearTable(clearTableTO);
    }

    public rx.Observable<ApiResponse<Table>> requestClearTable(TableOperationTO clearTableTO) {
        return getApiService().clearTable(clearTableTO, null);
    }

    @Override
    public void onResult(Table table) {
        showClearSuccess(table);
    }

    /**
     * The returned table is ignored; only a fixed success message is shown.
     */
    public void showClearSuccess(Table table) {
        ToastUtils.showSuccessToast(R.string.w_clear_table_success);
    }

    @Override
    public void showMessage(String message) {

        // TextUtils.isEmpty treats null and zero-length text alike, so a failure without a server
        // message falls back to the fixed clear-failed string.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showFailToast(message);
        } else {
            ToastUtils.showFailToast(R.string.w_clear_table_fail);
        }
    }
}
