/*
 * Builds the transfer-dish order action. buildParam returns the TransferDishTO given at
 * construction, and request casts that parameter back and sends it, with the target table id,
 * through the API service's transferDish call, whose response carries an Integer.
 */
package com.sankuai.erp.waiter.action.builder;

import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.action.bean.TransferDishTO;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.table.TableInfo;

/**
 * 转菜
 */
public abstract class TransferDishAction extends BaseOrderAction<Object, Integer> {
    private String targetTableId;

    private TransferDishTO transferDish;

    public TransferDishAction(TableInfo currentTable, ConnectableView actionHost, TransferDishTO transferDish, String targetTableId) {
        super(currentTable, actionHost);
        this.transferDish = transferDish;
        this.targetTableId = targetTableId;
    }

    @Override
    public int getActionType() {
        return ActionType.TRANSFER_DISH.getActionTypeId();
    }

    @Override
    public rx.Observable request(Object actionParam) {
        // The cast expects the object from buildParam; any other type throws ClassCastException.
        return transfer((TransferDishTO) actionParam);
    }

    public rx.Observable<ApiResponse<Integer>> transfer(final TransferDishTO transferDishTO) {
        // The target table comes from the constructor field, not from the transfer object.
        return getApiService().transferDish(transferDishTO, targetTableId);
    }

    @Override
    public Object buildParam() {
        return getTransferDish();
    }

    public TransferDishTO getTransferDish() {
        return transferDish;
    }
}
