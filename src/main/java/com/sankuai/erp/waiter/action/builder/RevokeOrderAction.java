/*
 * Revokes the table's order: buildRevokeOrderTO makes an OrderOperationTO from the order id and
 * version, and request unpacks its id, version and reason into the API's cancelOrder call. The
 * result and failure hooks show success or failure toasts, and the action uses a revoke-specific
 * loading string.
 */
package com.sankuai.erp.waiter.action.builder;

import android.text.TextUtils;

import com.sankuai.erp.domain.bean.to.action.OrderOperationTO;
import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.widget.ToastUtils;

public abstract class RevokeOrderAction extends BaseOrderAction<OrderOperationTO, Integer> {
    public RevokeOrderAction(TableInfo tableInfo, ConnectableView host) {
        super(tableInfo, host);
    }

    @Override
    public int getActionType() {
        return ActionType.REVOKE_ORDER.getActionTypeId();
    }

    @Override
    public int getLoadingResId() {
        return R.string.w_revoke_order_loading;
    }

    @Override
    public void onResult(Integer integer) {
        // The Integer from the response is passed on, but showRevokeSuccess does not use it.
        showRevokeSuccess(integer);
    }

    public void showRevokeSuccess(Integer integer) {
        ToastUtils.showSuccessToast(R.string.w_revoke_order_success);
    }

    @Override
    public void showMessage(String message) {

        // A null or zero-length message falls back to the fixed revoke-failed title string.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showFailToast(message);
        } else {
            ToastUtils.showFailToast(R.string.w_revoke_order_fail_title);
        }
    }

    @Override
    public rx.Observable<ApiResponse<Integer>> request(OrderOperationTO operationTO) {
        return requestRevokeOrder(operationTO);
    }

    public rx.Observable<ApiResponse<Integer>> requestRevokeOrder(OrderOperationTO operationTO) {
        // The reason is read from the body, but buildRevokeOrderTO never sets it, so it stays at
        // whatever OrderOperationTO holds by default unless a subclass builds its own body.
        return getApiService().cancelOrder(operationTO.orderId, operationTO.orderVersion, operationTO
                .getReason(), null);
    }

    @Override
    public OrderOperationTO buildParam() {
        return buildRevokeOrderTO();
    }

    public OrderOperationTO buildRevokeOrderTO() {
        OrderOperationTO operationTO = new OrderOperationTO(getTableInfo().getOrderId());
        operationTO.setOrderVersion(getTableInfo().getOrderVersion());
        return operationTO;
    }
}
