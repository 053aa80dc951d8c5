/*
 * Connects message-bus events to PrinterService. A connection message makes the service dispatch a
 * control message carrying the current component's state type. A job status message stores a new
 * PrintSegment as the current printer request. Both subscribers are static fields and receive
 * nothing until registerListeners runs.
 */
package com.sankuai.erp.waiter.printer;

import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.WaiterUser;
import com.sankuai.erp.waiter.printer.bean.PrintSegment;
import com.sankuai.erp.waiter.printer.message.ConnectionMessage;
import com.sankuai.erp.waiter.printer.message.JobStatusMessage;
import com.sankuai.message.lib.MessageBus;
import com.sankuai.message.lib.MessageSubscriber;

public class PrinterEventRegistrar {
    private static final MessageSubscriber<ConnectionMessage> printResultListener = new MessageSubscriber<ConnectionMessage>() {
        @Override
        public void onMessage(ConnectionMessage message) {
            // The message content is not read; only the component's current state type is
            // forwarded.
            PrinterService.getInstance().postStateEvent(ComponentHolder.getComponent().getStateType());
        }

        @Override
        public Class<ConnectionMessage> getType() {
            return ConnectionMessage.class;
        }
    };

    private static final MessageSubscriber<JobStatusMessage> printerInfoListener = new MessageSubscriber<JobStatusMessage>() {
        @Override
        public void onMessage(JobStatusMessage message) {
            PrintSegment sourceRequest = new PrintSegment();
            // The segment fields carry identity here: content holds the device UUID, size the POI
            // id and kind the user id.
            sourceRequest.content = DeviceInfo2.getDeviceUuid();
            sourceRequest.size = WaiterUser.getInstance().getPoiId();
            sourceRequest.kind = WaiterUser.getInstance().getId();
            PrinterService.getInstance().saveRequest(sourceRequest);
        }

        @Override
        public Class<JobStatusMessage> getType() {
            return JobStatusMessage.class;
        }
    };

    /**
     * Registers both subscribers with the message bus.
     */
    public static void registerListeners() {
        MessageBus.register(printResultListener);
        MessageBus.register(printerInfoListener);
    }
}
