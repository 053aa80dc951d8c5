/*
 * Moves the table's order to another table: buildTransferTableTO sets the order id and version
 * from the current table and the target table id given to the constructor, and request passes the
 * body to transferTable, whose response carries a Table.
 */
package com.sankuai.erp.waiter.action.builder;

import com.sankuai.erp.domain.bean.to.action.LSTransferTableTO;
import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.table.TableInfo;

public abstract class ChangeTableAction extends BaseOrderAction<LSTransferTableTO, Table> {
    /**
     * Only copied into the body; it is not checked here against the current table id, so an equal
     * id goes to the server unchanged.
     */
    private int targetTableId;

    public ChangeTableAction(TableInfo tableInfo, ConnectableView host, int targetTableId) {
        super(tableInfo, host);
        this.targetTableId = targetTableId;
    }

    @Override
    public int getActionType() {
        return ActionType.CHANGE_TABLE.getActionTypeId();
    }

    @Override
    public rx.Observable<ApiResponse<Table>> request(LSTransferTableTO transferTableTO) {
        return requestChangeTable(transferTableTO);
    }

    public rx.Observable<ApiResponse<Table>> requestChangeTable(LSTransferTableTO transferTableTO) {
        // The second argument is passed as null, as it is in every sibling action shown.
        return getApiService().transferTable(transferTableTO, null);
    }

    @Override
    public LSTransferTableTO buildParam() {
        return buildTransferTableTO();
    }

    public LSTransferTableTO buildTransferTableTO() {
        LSTransferTableTO transferTableTO = new LSTransferTableTO();
        transferTableTO.setOrderId(getTableInfo().getOrderId());
        transferTableTO.setOrderVersion(getTableInfo().getOrderVersion());
        transferTableTO.setTargetTableId(targetTableId);
        return transferTableTO;
    }
}
