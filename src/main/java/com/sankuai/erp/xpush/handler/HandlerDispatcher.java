/*
 * Routes parsed push messages to handler classes registered by business type, and getInstance()
 * gives one shared instance. dispatchMessage first checks the global ack setting. When it is on,
 * it records the uniqueId in the MsgStore, dispatches only when the stored state allows it, and
 * acks the fetched id through the pull API. When it is off, it dispatches at once.
 * dispatchToHandlers builds a fresh handler for the exact type and another for the catch-all type,
 * and handleWithErrorHandler does the same for the one error handler class.
 */
package com.sankuai.erp.xpush.handler;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.erp.xpush.XPushManager;
import com.sankuai.erp.xpush.bean.PushMessage2;
import com.sankuai.erp.xpush.net.ApiSubscriber;
import com.sankuai.erp.xpush.net.RetrofitClient;
import com.sankuai.erp.xpush.pull.db.MsgStore;
import com.sankuai.erp.xpush.pull.db.MsgStoreImpl;
import com.sankuai.erp.xpush.tunnel.IPushTunnel;
import com.sankuai.erp.xpush.util.LazyValue;
import com.sankuai.erp.xpush.util.Logger;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HandlerDispatcher implements MsgHandlerRegistry {

    private static final String TAG = HandlerDispatcher.class.getSimpleName();

    /**
     * Used in place of an empty or null businessType in dispatchToHandlers, so a handler
     * registered under this key receives untyped messages.
     */
    public static final String DEFAULT_BUSINESS_TYPE = "business_type_none_$Wx2fct8@";

    /**
     * Catch-all key: a handler registered under "-1" runs for every dispatched message, after the
     * type-specific one.
     */
    public static final String ALL_BUSINESS_TYPE = "-1";

    /**
     * create() supplies the shared instance that getInstance() returns; the public constructor
     * still allows separate instances, each with its own map.
     */
    private static final LazyValue<HandlerDispatcher> instanceHolder =
            new LazyValue<HandlerDispatcher>() {
                @Override
                public HandlerDispatcher create() {
                    return new HandlerDispatcher();
                }
            };

    /**
     * Handler classes keyed by business type; registering again under the same key replaces the
     * earlier class.
     */
    private Map<String, Class<? extends MessageHandler>> handlerMap;

    private Class<? extends ActionHandler> errorHandlerClass;

    private MsgStore messageStore;

    public HandlerDispatcher() {
        handlerMap = new HashMap<>();
        messageStore = MsgStoreImpl.getInstance();
    }

    public static HandlerDispatcher getInstance() {
        return instanceHolder.get();
    }

    @Override
    public void registerHandler(@NonNull String businessType, @NonNull Class<? extends MessageHandler> clz) {
        handlerMap.put(businessType, clz);
    }

    @Override
    public void unregisterHandler(@NonNull String businessType, @NonNull Class<? extends MessageHandler> clz) {
        // Removes whatever class is mapped to businessType; clz is not compared.
        handlerMap.remove(businessType);
    }

    @Override
    public void setErrorHandler(@NonNull Class<? extends ActionHandler> clz) {
        this.errorHandlerClass = clz;
    }

    @Override
    public Class<? extends MessageHandler> getHandler(@NonNull String businessType) {
        // Returns null both when nothing is registered and when businessType has no entry.
        if (handlerMap != null && !handlerMap.isEmpty()) {
            return handlerMap.get(businessType);
        }
        return null;
    }

    /**
     * Dispatch goes through getInstance(), so the shared instance's handler map is used even when
     * this is called on another instance.
     */
    public void dispatchMessage(PushMessage2 msg, String rawMsg, IPushTunnel.TunnelType tunnelType) {
        if (XPushManager.getInstance().getGlobalConfig().isAckEnabled()) {
            List<String> fetchSuccessList = new ArrayList<>();
            int status;
            // Re-read the stored state until it is 1, 2 or 3
            do {
                // When addIfAbsent returns false, the message is handled here at once, marked
                // fetched and queued for ack, with no status read.
                boolean isDbExist = messageStore.addIfAbsent(msg.uniqueId);
                if (!isDbExist) {
                    HandlerDispatcher.getInstance().dispatchToHandlers(msg.businessType, msg.data, rawMsg, tunnelType);
                    messageStore.markFetched(msg.uniqueId);
                    fetchSuccessList.add(msg.uniqueId);
                    break;
                }
                // Stored state 1 dispatches and acks like a new entry, 2 only acks without
                // dispatching, and 3 ends the loop with neither; any other value repeats
                // addIfAbsent and the read.
                status = messageStore.getStatus(msg.uniqueId);
                if (status == 1) {
                    HandlerDispatcher.getInstance().dispatchToHandlers(msg.businessType, msg.data.toString(), rawMsg,
                            tunnelType);
                    messageStore.markFetched(msg.uniqueId);
                    fetchSuccessList.add(msg.uniqueId);
                    break;
                }
                if (status == 2) {
                    fetchSuccessList.add(msg.uniqueId);
                    break;
                }
            } while (status != 3);
            // At most one id is ever added, so the list holds this uniqueId or nothing, and an
            // empty list sends no request.
            ackMessages2(fetchSuccessList);

        } else {
            HandlerDispatcher.getInstance().dispatchToHandlers(msg.businessType, msg.data, rawMsg, tunnelType);
        }
    }

    /**
     * Subscribes and observes on Schedulers.immediate(), so no thread switch is added here; only a
     * true response marks the ids acked, and both failure callbacks leave the store untouched.
     */
    private void ackMessages2(List<String> fetchSuccessList) {
        if (fetchSuccessList == null || fetchSuccessList.isEmpty()) {
            return;
        }
        final List<String> finalIdList = fetchSuccessList;
        RetrofitClient.getInstance().getPullApiService().ackMessages(fetchSuccessList)
                .subscribeOn(rx.schedulers.Schedulers.immediate())
                .observeOn(rx.schedulers.Schedulers.immediate())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        if (isSuccess) {
                            getMessageStore(HandlerDispatcher.this).markAcked(finalIdList);
                            Logger.wtf(getTag(), MessageFormat.format("ack messages succeed:{0}", finalIdList));
                        } else {
                            Logger.wtf(getTag(), MessageFormat.format("ack messages failed: {0}", finalIdList));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String message) {
                    }
                });
    }

    /**
     * Handler objects are created with newInstance() on every call, so handler classes need an
     * accessible no-argument constructor and keep no instance state between messages.
     */
    public void dispatchToHandlers(String businessType, String msg, String rawMsg, IPushTunnel.TunnelType tunnelType) {
        Logger.i(TAG, "dispatchMsg businessType : " + businessType + " msg: " + msg);
        // With no handlers registered at all, nothing runs, not even the catch-all.
        if (handlerMap == null || handlerMap.isEmpty()) {
            Logger.e(TAG, "msg handler is empty");
            return;
        }
        if (TextUtils.isEmpty(businessType)) {
            businessType = DEFAULT_BUSINESS_TYPE;
        }

        Class<? extends MessageHandler> clz = handlerMap.get(businessType);
        // Example: for type "order" with classes under "order" and "-1", both run and the specific
        // one goes first; a message whose type is "-1" runs that class twice, since both lookups
        // return it.
        Class<? extends MessageHandler> clzAll = handlerMap.get(ALL_BUSINESS_TYPE);
        if (clz != null) {
            // Each handler is caught separately, so a failing specific handler does not stop the
            // catch-all.
            try {
                clz.newInstance().handleMessage(msg, rawMsg, tunnelType);
            } catch (Exception e) {
                Logger.e(TAG, "handler handle msg error: " + e.getMessage());
            }
        } else {
            Logger.i(TAG, "no msg handler registered for businessType: " + businessType);
        }
        if (clzAll != null) {
            try {
                clzAll.newInstance().handleMessage(msg, rawMsg, tunnelType);
            } catch (Exception e) {
                Logger.e(TAG, "handler handle msg error: " + e.getMessage());
            }
        } else {
            Logger.i(TAG, "no msg handler registered for businessType all");
        }
    }

    /**
     * Does nothing when no error handler is set; any failure, including construction, is logged
     * and printed, never thrown.
     */
    public void handleWithErrorHandler(String msg, String rawMsg, IPushTunnel.TunnelType tunnelType) {
        if (errorHandlerClass != null) {
            try {
                errorHandlerClass.newInstance().handleMessage(msg, rawMsg, tunnelType);
            } catch (InstantiationException e) {
                Logger.e(TAG, "create error handler new instance error: " + e.getMessage());
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                Logger.e(TAG, "create error handler new instance error: " + e.getMessage());
                e.printStackTrace();
            } catch (Exception e) {
                Logger.e(TAG, "create error handler new instance error: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public static MsgStore getMessageStore(HandlerDispatcher handerDispatcher) {
        return handerDispatcher.messageStore;
    }

    public static String getTag() {
        return TAG;
    }
}
