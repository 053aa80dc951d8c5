/*
 * Subscribes one static listener to the message bus and turns each pull-control message into a
 * call on PrintTaskPullHelper: pause, resume, or a single background pull. register and unregister
 * are synchronized on the class and can be called repeatedly.
 */
package com.sankuai.erp.waiter.printer.push;

import com.sankuai.message.lib.MessageBus;
import com.sankuai.message.lib.MessageSubscriber;
import com.sankuai.erp.waiter.printer.message.PullControlMessage;

/**
 * 打印控制类(暂停/重启) (消费拉取设置指令)
 */
public final class PrintControlReceiver {

    /**
     * 拉取控制订阅者
     */
    private static final MessageSubscriber<PullControlMessage> listener = new MessageSubscriber<PullControlMessage>() {
        @Override
        public void onMessage(PullControlMessage message) {
            if (message == null) {
                return;
            }

            // Unknown types, including the default 0, fall through every branch and are ignored.
            if (message.type == PullControlMessage.TYPE_PAUSE) {
                PrintTaskPullHelper.pause();
            } else if (message.type == PullControlMessage.TYPE_RESUME) {
                PrintTaskPullHelper.resume();
            } else if (message.type == PullControlMessage.TYPE_PULL) {
                PrintTaskPullHelper.pullInBackground();
            }
        }

        @Override
        public Class<PullControlMessage> getType() {
            return PullControlMessage.class;
        }
    };

    /**
     * 订阅拉取控制消息
     */
    public static synchronized void register() {
        // Removing the listener first keeps a repeated register call from subscribing it twice.
        unregister();
        MessageBus.register(listener);
    }

    /**
     * 取消订阅
     */
    public static synchronized void unregister() {
        MessageBus.unregister(listener);
    }

}
