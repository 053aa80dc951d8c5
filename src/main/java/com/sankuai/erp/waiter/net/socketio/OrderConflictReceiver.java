/*
 * Reacts to business-operation broadcasts that concern the order id given at construction by
 * asking the RefreshDialogCallback to show a conflict dialog. Type 7 is checked against both the
 * broadcast's order id and its merged order id. Every other type is checked only against the order
 * id and mapped to a resource string, a cancelable flag, a button mode and a highlight flag. Types
 * with no mapping produce no dialog.
 */
package com.sankuai.erp.waiter.net.socketio;

import android.support.annotation.StringRes;

import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.util.ObjectUtils;
import com.sankuai.erp.waiter.R;

public class OrderConflictReceiver implements SocketIOBroadcastReceiver.RefreshListener {
    /**
     * The order this listener guards. It is compared to broadcast ids with
     * ObjectUtils.nullSafeEquals.
     */
    private String orderId;
    private RefreshDialogCallback callback;

    public OrderConflictReceiver(String orderId, RefreshDialogCallback callback) {
        this.orderId = orderId;
        this.callback = callback;
    }

    @Override
    public void onRefresh(BroadcastBusinessOperationTO broadcastData) {
        // The two checks are independent. If orderId equals both the order id and the merged order
        // id, the callback is called twice. Both calls request a non-cancelable dialog with button
        // mode 2.
        if (broadcastData.getType() == 7) {
            if (ObjectUtils.nullSafeEquals(orderId, broadcastData.getOrderId())) {//主订单
                String showContent = getResString(R.string.conflict_error_merge_order);
                callback.showRefreshDialog(showContent, false, 2, false);
            }
            if (ObjectUtils.nullSafeEquals(orderId, broadcastData.getMergedOrderId())) {//被并单
                String showContent = getResString(R.string.conflict_error_merged_order);
                callback.showRefreshDialog(showContent, false, 2, false);
            }
        } else {
            //当前操作的订单收到的消息
            if (ObjectUtils.nullSafeEquals(orderId, broadcastData.getOrderId())) {
                String tipsContent;
                int buttonMode;
                boolean cancelable;
                boolean isHighLight = false;
                switch (broadcastData.getType()) {
                    case 4:
                        tipsContent = getResString(R.string.conflict_error_checkout_ing);
                        buttonMode = 1;
                        cancelable = true;
                        break;
                    case 40:
                        tipsContent = getResString(R.string.conflict_error_checkouted);
                        buttonMode = 2;
                        cancelable = false;
                        break;
                    case 8:
                        tipsContent = getResString(R.string.conflict_error_cancel_order);
                        buttonMode = 2;
                        cancelable = false;
                        break;
                    case 3:
                    // Types 3, 6, 10 and 11 share the change-order text and are the only cases
                    // with highlight set.
                    case 6:
                    case 10:
                    case 11:
                        tipsContent = getResString(R.string.conflict_error_change_order);
                        buttonMode = 1;
                        cancelable = true;
                        isHighLight = true;
                        break;
                    case 50:
                        tipsContent = getResString(R.string.conflict_error_transform_table);
                        buttonMode = 2;
                        cancelable = false;
                        break;
                    case 14:
                        tipsContent = getResString(R.string.w_checkout_refund);
                        buttonMode = 2;
                        cancelable = false;
                        break;
                    case 15:
                        tipsContent = getResString(R.string.w_checkout_online);
                        buttonMode = 2;
                        cancelable = false;
                        break;
                    // Types not listed here return before the callback, so no dialog appears.
                    default:
                        return;
                }
                //显示提示框
                callback.showRefreshDialog(tipsContent, cancelable, buttonMode, isHighLight);
            }
        }
    }


    /**
     * Looks the string up through the application instance's resources, not an activity's, so it
     * needs no UI context.
     */
    public String getResString(@StringRes int resId) {
        return BaseApplication.getInstance().getResources().getString(resId);
    }

}
