/*
 * Cancels dishes on the table's order: the constructor keeps the dish items and comment,
 * buildCancelDishTO packs them with the order id and version from the table, and request passes
 * that body to the order API's retreatDish call.
 */
package com.sankuai.erp.waiter.action.builder;

import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.action.bean.OperationDishItemTO;
import com.sankuai.erp.waiter.action.bean.OperationDishTO;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.table.TableInfo;

import java.util.List;

public abstract class CancelDishAction extends BaseOrderAction<OperationDishTO, Integer> {

    /**
     * Placed into the body as is, so the list object sent is the same one given to the
     * constructor.
     */
    private List<OperationDishItemTO> dishItems;

    private String comment;


    public CancelDishAction(TableInfo tableInfo, ConnectableView host, List<OperationDishItemTO> dishItems, String comment) {
        super(tableInfo, host);
        this.dishItems = dishItems;
        this.comment = comment;
    }

    @Override
    public int getActionType() {
        return ActionType.CANCEL_DISH.getActionTypeId();
    }

    @Override
    public rx.Observable<ApiResponse<Integer>> request(OperationDishTO cancelDishTO) {
        return requestCancelDish(cancelDishTO);
    }

    public rx.Observable<ApiResponse<Integer>> requestCancelDish(OperationDishTO operationDishTO) {
        return getApiService().retreatDish(operationDishTO, null);
    }

    @Override
    public OperationDishTO buildParam() {
        return buildCancelDishTO();
    }

    public OperationDishTO buildCancelDishTO() {
        OperationDishTO cancelDishTO = new OperationDishTO();
        cancelDishTO.orderId = getTableInfo().getOrderId();
        // The version is read from the table info when the body is first built and is then cached
        // by the base class.
        cancelDishTO.orderVersion = getTableInfo().getOrderVersion();
        cancelDishTO.comment = comment;
        cancelDishTO.dishList = dishItems;
        return cancelDishTO;
    }
}
