/*
 * Places one buffet order off the main thread and reports the outcome. The constructor gets the
 * order and message APIs from the component holder and keeps the message, and run() later sends it
 * to the order API in a blocking call. The response's failure flag and code then pick one of five
 * outcomes. Each outcome posts an RxBus event, and every outcome except refusal also sends a
 * success or fail notice over the socket, carrying the message id, type and table id. Exceptions
 * raised while placing are logged, not propagated.
 */
package com.sankuai.erp.waiter.scanorder.dispatcher;

import android.os.Message;
import android.support.annotation.WorkerThread;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.net.service.MessageApi;
import com.sankuai.erp.waiter.net.service.OrderApi;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMNSInstruction;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageConfirm;
import com.sankuai.erp.waiter.scanorder.bean.BuffetPrePlaceResp;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.event.OrderAcceptedEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.OrderFailedEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DuplicateOrderEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.DishAddedEvent;
import com.sankuai.erp.waiter.scanorder.rxbus.event.MessageAddEvent;
import com.sankuai.erp.waiter.util.JsonUtils;

import core.utils.NumberUtils;

/**
 * Places a buffet order on a worker thread and dispatches the result
 * to the event bus and the socket channel.
 */
public class BuffetOrderPlaceProcessor extends Thread {


    private static final String TAG = "Buffet_OrderPlaceProcessor";
    private static final int WHAT_ORDER_SUCCESS = 1;
    private static final int WHAT_ORDER_CONFIRM = 2;
    private static final int WHAT_ORDER_FAIL = 3;
    private static final int WHAT_ORDER_REFUSE = 4;
    private static final int WHAT_CALL_WAITER = 5;
    /**
     * Codes read from the pre-place response; CODE_TIPS means confirm when the order did not fail
     * and call-waiter when it did.
     */
    private static final int CODE_REFUSE = 1008;
    private static final int CODE_TIPS = 1001;

    private BuffetMessage buffetMessage;

    public OrderApi placeOrderService;

    public MessageApi orderQueryService;

    /**
     * Both APIs are resolved here, so the component graph must exist before construction; the
     * message is only processed once start() runs run().
     */
    public BuffetOrderPlaceProcessor(BuffetMessage msg) {
        placeOrderService = ComponentHolder.getComponent().getOrderApi();
        orderQueryService = ComponentHolder.getComponent().getMessageApi();
        buffetMessage = msg;
    }

    @Override
    public void run() {
        try {
            processMessage(buffetMessage);
        } catch (Exception e) {
            ErpLog.error(TAG, "place dc order ListMoreTable error: " + e.getMessage());
        }
    }

    @WorkerThread
    private void processMessage(BuffetMessage mes) {
        try {
            ErpLog.trace(TAG, "startFlow current Thread：" + Thread.currentThread().getName());
            BuffetMessage msg = mes;
            // A null message ends the flow with a trace log and dispatches no outcome, so no event
            // or socket notice is produced.
            if (msg == null) {
                ErpLog.trace(TAG, "buffetMessage is null, return.");
                return;
            }
            placeOrder(msg);
        } catch (Exception e) {
            ErpLog.error(TAG, "place dc order error", e);
        }
    }

    private void placeOrder(final BuffetMessage msg) throws Exception {
        // execute() blocks for the network call, which is why this runs on the worker thread; an
        // exception thrown here reaches processMessage and is logged, and no outcome is
        // dispatched.
        ApiResponse<BuffetPrePlaceResp> baseResponse = placeOrderService.placeBuffetOrder(msg).execute().body();
        // A null body, an unsuccessful envelope or missing data all count as a plain failure.
        if (baseResponse != null && baseResponse.isSuccess() && baseResponse.getData() != null) {
            BuffetPrePlaceResp res = baseResponse.getData();
            int code = res.getCode();
            // Example mapping: failure false with code 1001 gives confirm, failure false with any
            // other code gives success, failure true with 1008 gives refuse, failure true with
            // 1001 gives call-waiter, and any other failing code gives fail.
            if (!res.isFailure()) {
                if (code == CODE_TIPS) {
                    dispatchResult(msg, WHAT_ORDER_CONFIRM);
                } else {
                    dispatchResult(msg, WHAT_ORDER_SUCCESS);
                }
            } else {
                if (code == CODE_REFUSE) {
                    dispatchResult(msg, WHAT_ORDER_REFUSE);
                } else if (code == CODE_TIPS) {
                    // Tips are copied onto the message before dispatch so the MessageAddEvent
                    // carries them.
                    msg.setTips(baseResponse.getData().getTips());
                    dispatchResult(msg, WHAT_CALL_WAITER);
                } else {
                    dispatchResult(msg, WHAT_ORDER_FAIL);
                }
            }
        } else {
            dispatchResult(msg, WHAT_ORDER_FAIL);
        }
    }

    private void dispatchResult(BuffetMessage msg, int result) {
        // The Message only holds the outcome in what for the switch; it is not handed to a Handler
        // here.
        Message m = new Message();
        m.what = result;

        // This instruction, serialized to JSON, is the socket payload; the numeric message id is
        // sent as a string.
        BuffetMNSInstruction buffetMNSIns = new BuffetMNSInstruction();
        buffetMNSIns.setMessageId(String.valueOf(msg.getId()));
        buffetMNSIns.setType(msg.getType());
        buffetMNSIns.setTableId(msg.getTableId());

        switch (m.what) {
            case WHAT_ORDER_SUCCESS:
                RxBus.getInstance().post(new DishAddedEvent(msg, true));
                BuffetSocketMessenger.sendOrderSuccess(JsonUtils.toJson(buffetMNSIns));
                break;
            case WHAT_ORDER_CONFIRM:
                RxBus.getInstance().post(new OrderAcceptedEvent(msg, true));
                BuffetSocketMessenger.sendOrderSuccess(JsonUtils.toJson(buffetMNSIns));
                break;
            case WHAT_ORDER_FAIL:
                RxBus.getInstance().post(new OrderFailedEvent(msg, true));
                BuffetSocketMessenger.sendOrderFail(JsonUtils.toJson(buffetMNSIns));
                break;
            // Refusal only posts a DuplicateOrderEvent and sends nothing over the socket.
            case WHAT_ORDER_REFUSE:
                RxBus.getInstance().post(new DuplicateOrderEvent(msg, true));
                break;
            // Call-waiter posts a MessageAddEvent but reports failure over the socket.
            case WHAT_CALL_WAITER:
                RxBus.getInstance().post(new MessageAddEvent(msg, true));
                BuffetSocketMessenger.sendOrderFail(JsonUtils.toJson(buffetMNSIns));
                break;
            default:
                break;
        }
    }

    /**
     * Copies code, failure flag, tips and dishes from the pre-place response into a PlaceOrder,
     * converting the dc order id to a long, and returns it as JSON.
     */
    private String toConfirmJson(BuffetPrePlaceResp res) {
        BuffetMessageConfirm.PlaceOrder place = new BuffetMessageConfirm.PlaceOrder();
        place.setCode(res.getCode());
        place.setFailure(res.isFailure());
        place.setOrderId(NumberUtils.toLong(res.getDcOrderId()));
        place.setTips(res.getTips());
        place.setLists(res.getDishes());
        return JsonUtils.toJson(place);
    }

}
