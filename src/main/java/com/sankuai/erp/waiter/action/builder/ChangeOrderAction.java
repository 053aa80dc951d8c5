/*
 * Changes the customer count on the table's order: buildModifyOrderTO fills a ModifyOrderTO
 * through its builder with the count given to the constructor plus the order id and version from
 * the table, and request sends it through modifyOrderCustomer, which answers with a Boolean.
 */
package com.sankuai.erp.waiter.action.builder;

import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.action.bean.ModifyOrderTO;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.table.TableInfo;

public abstract class ChangeOrderAction extends BaseOrderAction<ModifyOrderTO, Boolean> {
    private int customerNumber;

    public ChangeOrderAction(TableInfo tableInfo, ConnectableView host, int customerNumber) {
        super(tableInfo, host);
        this.customerNumber = customerNumber;
    }

    @Override
    public int getActionType() {
        return ActionType.CHANGE_ORDER.getActionTypeId();
    }

    @Override
    public ModifyOrderTO buildParam() {
        return buildModifyOrderTO();
    }

    /**
     * When this is reached through getRequestData it runs only once, so a later change to the
     * table info does not reach a body that has already been built.
     */
    public ModifyOrderTO buildModifyOrderTO() {
        return ModifyOrderTO.builder()
                .customerNumber(customerNumber)
                .orderId(getTableInfo().getOrderId())
                .orderVersion(getTableInfo().getOrderVersion())
                .build();

    }

    @Override
    public rx.Observable<ApiResponse<Boolean>> request(ModifyOrderTO modifyOrderTO) {
        return requestChangeOrder(modifyOrderTO);
    }

    public rx.Observable<ApiResponse<Boolean>> requestChangeOrder(ModifyOrderTO modifyOrderTO) {
        return getApiService().modifyOrderCustomer(modifyOrderTO, null);
    }

}
