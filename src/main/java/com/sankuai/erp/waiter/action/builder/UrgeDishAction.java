/*
 * Builds the urge-dish order action. buildParam assembles an OperationDishTO from the current
 * table's order id and version plus the dish items, and request casts it back and sends it with
 * the operator id through urgeDish.
 */
package com.sankuai.erp.waiter.action.builder;

import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.action.bean.OperationDishItemTO;
import com.sankuai.erp.waiter.action.bean.OperationDishTO;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.table.TableInfo;

import java.util.List;

/**
 * 催菜
 */
public abstract class UrgeDishAction extends BaseOrderAction<Object, Integer> {

    private List<OperationDishItemTO> dishItems;

    private String operatorId;

    public UrgeDishAction(TableInfo currentTable, ConnectableView actionHost, String operatorId, List<OperationDishItemTO> dishItems) {
        super(currentTable, actionHost);
        this.operatorId = operatorId;
        this.dishItems = dishItems;
    }

    @Override
    public int getActionType() {
        return ActionType.URGE_DISH.getActionTypeId();
    }

    @Override
    public rx.Observable request(Object actionParam) {
        // The cast expects the object from buildParam; any other type throws ClassCastException.
        return urge((OperationDishTO) actionParam);
    }

    @Override
    public Object buildParam() {
        return createOperationDish();
    }

    public rx.Observable<ApiResponse<Integer>> urge(OperationDishTO operationDish) {
        return getApiService().urgeDish(operationDish, operatorId);
    }

    public OperationDishTO createOperationDish() {
        OperationDishTO operationDishTO = new OperationDishTO();
        // Order id and version are read from the table info each time buildParam runs, not at
        // construction.
        operationDishTO.orderId = getTableInfo().getOrderId();
        operationDishTO.orderVersion = getTableInfo().getOrderVersion();
        // The list reference is shared with the caller, not copied.
        operationDishTO.dishList = dishItems;
        return operationDishTO;
    }
}
