/*
 * Turns incoming buffet instructions into BuffetMessage objects, posts them as RxBus events and
 * manages the matching system notifications. Every public method that takes an instruction first
 * goes through buildMessage. That call drops the instruction when scan ordering is off, when its
 * table is not in the watched set, or when the same message ID and extra string was already
 * handled. The watched set must be filled through updateTableIds or setTableIds before
 * instructions arrive, or all of them are filtered out. A bus subscription made in the constructor
 * cancels the notification of each message that comes back as a dish or message event, and release
 * ends that subscription and drops the singleton.
 */
package com.sankuai.erp.waiter.scanorder.message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.table.TableSectionTO;
import com.sankuai.erp.waiter.bean.table.TableStatusTO;
import com.sankuai.erp.waiter.scanorder.MessageDetailActivity;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMNSInstruction;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.net.RequestHelper;
import com.sankuai.erp.waiter.scanorder.net.ResponseSubscriber;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.event.*;
import com.sankuai.erp.waiter.scanorder.utils.MessageLinkedHashMap;
import com.sankuai.erp.waiter.scanorder.utils.NotificationHelper;
import com.sankuai.erp.waiter.util.DeviceManager;
import com.sankuai.erp.waiter.util.ResultCallback;

import core.utils.NumberUtils;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BuffetMessageManager {
    private static final String TAG = "WaiterBuffetMessageManager";
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance; release sets it back to null.
     */
    private static volatile BuffetMessageManager instance = null;
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Kept only so release can remove the constructor's listener from RxBus.
     */
    private Subscription busSubscription;
    /**
     * Table IDs whose instructions are accepted. Being a queue, it keeps duplicates from
     * overlapping sections, and contains in shouldHandleInstruction scans it element by element.
     */
    private Queue<Integer> tableIds;
    /**
     * Keys already handled by buildMessage, each the message ID joined with the extra string.
     * Values are always stored as null, so only containsKey matters.
     */
    private MessageLinkedHashMap<String, BuffetMNSInstruction> pendingMessages;

    private static long[] retryDelays;

    static {
        // When a Robust patch is registered for this block, PatchProxy runs the patch and the else
        // branch is skipped; every method below opens with the same check.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "6435c5c4ffe7a10bd90cae53374a2fa8", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "6435c5c4ffe7a10bd90cae53374a2fa8", new Class[0], Void.TYPE);
        } else {
            retryDelays = new long[]{0, 100, 150, 100};
        }
    }

    public BuffetMessageManager() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "76bcb8bf4588cb3dcc8bf3b0e05c905f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "76bcb8bf4588cb3dcc8bf3b0e05c905f", new Class[0], Void.TYPE);
        } else {
            // A concurrent queue lets the clear-and-refill in the setters run while contains
            // checks iterate, without a ConcurrentModificationException.
            tableIds = new ConcurrentLinkedQueue<>();
            pendingMessages = new MessageLinkedHashMap<>(10);
            // Listens to every BuffetMessageEvent on the bus, including the ones this class posts
            // from its notify methods, and handles them on the Android main thread.
            busSubscription = RxBus.getInstance().toObservable(BuffetMessageEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void call(Object event) {
                            handleEvent((BuffetMessageEvent) event);
                        }

                        // Cancels the notification whose ID is the event's message ID, but only
                        // for the listed dish and message event types; other subtypes fall through
                        // and cancel nothing. For example, notifyMessageUpdate for message 42
                        // posts a DishRemovedEvent, and this branch then cancels notification 42.
                        public void handleEvent(BuffetMessageEvent event) {
                            if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "e4ae3c241eedf595440beb51ba6c37d3", new Class[]{BuffetMessageEvent.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "e4ae3c241eedf595440beb51ba6c37d3", new Class[]{BuffetMessageEvent.class}, Void.TYPE);
                            } else if (event instanceof DishAddedEvent || event instanceof DishStatusEvent
                                    || event instanceof DishRemovedEvent || event instanceof DishUpdatedEvent
                                    || event instanceof MessageAddEvent) {
                                // 取消服务员消息通知
                                BuffetMessage msg = event.getMessage();
                                NotificationHelper.getInstance().cancelNotification(msg.getId());
                            } else if (event instanceof MessageInsertEvent) {
                                // 取消服务员消息通知
                                BuffetMessage msg = event.getMessage();
                                NotificationHelper.getInstance().cancelNotification(msg.getId());
                            }
                        }
                    }, new Action1() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void call(Object throwable) {
                            handleError((Throwable) throwable);
                        }

                        // Errors on the bus stream are only logged. In RxJava an onError ends the
                        // subscription, so after this runs the listener above receives no further
                        // events.
                        public void handleError(Throwable throwable) {
                            if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "03d76ccac8f3fdc82c926a1ddead1f3b", new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "03d76ccac8f3fdc82c926a1ddead1f3b", new Class[]{Throwable.class}, Void.TYPE);
                            } else {
                                ErpLog.error(TAG, TAG + "---error = " + throwable.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * The unlocked null check keeps the common path free of locking. The second check inside the
     * lock stops two threads that both saw null from each building an instance with its own bus
     * subscription.
     */
    public static BuffetMessageManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "554a8baa98de7e6c29e68fb8925d6208", new Class[0], BuffetMessageManager.class)) {
            return (BuffetMessageManager) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "554a8baa98de7e6c29e68fb8925d6208", new Class[0], BuffetMessageManager.class);
        } else {
            if (instance == null) {
                synchronized (BuffetMessageManager.class) {
                    if (instance == null) {
                        instance = new BuffetMessageManager();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Rebuilds the watched set from every table in every section: sections holding tables 3 and 7,
     * and then 9, give 3, 7, 9. A null list leaves the previous set in place. An empty list clears
     * it, so every later instruction fails the table check.
     */
    public void updateTableIds(List<TableSectionTO> tableSectionTOS) {
        if (PatchProxy.isSupport(new Object[]{tableSectionTOS}, this, patchRedirect, false, "86142a42ede4b620ce4b6020bf294085", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableSectionTOS}, this, patchRedirect, false, "86142a42ede4b620ce4b6020bf294085", new Class[]{List.class}, Void.TYPE);
        } else if (tableSectionTOS != null) {
            tableIds.clear();
            for (TableSectionTO tableSection : tableSectionTOS) {
                for (TableStatusTO tableStatusTO : tableSection.getTableStatusList()) {
                    tableIds.add(tableStatusTO.getTableId());
                }
            }
        }
    }

    public boolean isScanOrderEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c2e4415f1e08a715d370f32e07d53ce0", new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c2e4415f1e08a715d370f32e07d53ce0", new Class[0], Boolean.TYPE);
        } else {
            return DeviceManager.getInstance().isScanOrderSupported();
        }
    }

    // 设置待监听的桌台
    public void setTableIds(List<Integer> tableIds) {
        if (PatchProxy.isSupport(new Object[]{tableIds}, this, patchRedirect, false, "767e00af56153bc18cc992b9d2452f63", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableIds}, this, patchRedirect, false, "767e00af56153bc18cc992b9d2452f63", new Class[]{List.class}, Void.TYPE);
        } else if (tableIds != null) {
            // Clearing first makes the queue hold exactly the given IDs; as in updateTableIds, a
            // null list keeps the old set.
            this.tableIds.clear();
            this.tableIds.addAll(tableIds);
        }
    }

    /**
     * Returns the live queue rather than a copy, so callers see, and can change, the set that
     * shouldHandleInstruction checks.
     */
    public Queue<Integer> getTableIds() {
        return tableIds;
    }

    /**
     * Accepts the instruction, posts a BuffetStatusEvent with the value 1, then fetches the full
     * message from the server. On success it shows a notification that opens
     * MessageDetailActivity. A duplicate or filtered instruction does nothing at all.
     */
    public void openMessageDetail(BuffetMNSInstruction instruction, String cookie) {
        if (PatchProxy.isSupport(new Object[]{instruction, cookie}, this, patchRedirect, false, "9831187c247b8cbccb1053b835e757eb", new Class[]{BuffetMNSInstruction.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instruction, cookie}, this, patchRedirect, false, "9831187c247b8cbccb1053b835e757eb", new Class[]{BuffetMNSInstruction.class, String.class}, Void.TYPE);
        } else {
            final BuffetMessage message = buildMessage(instruction, cookie);
            if (message != null) {
                // Posted after the key is recorded but before the fetch, so listeners hear of the
                // message even when the fetch later fails and no notification follows.
                RxBus.getInstance().post(new BuffetStatusEvent(message, 1));
                fetchMessage(String.valueOf(instruction.getMessageId()), new ResultCallback<BuffetMessage>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onResult(BuffetMessage msg) {
                        if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, "ed27931ae2379179eb2b52d5a2470738", new Class[]{BuffetMessage.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect, false, "ed27931ae2379179eb2b52d5a2470738", new Class[]{BuffetMessage.class}, Void.TYPE);
                        } else {
                            // Built from the fetched message, not the local one, which carries
                            // only the ID and table ID.
                            BuffetMessageItem item = new BuffetMessageItem(msg);
                            NotificationHelper.getInstance().showNotification(item, MessageDetailActivity.class);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same flow as openMessageDetail, except that getMessageId is passed to fetchMessage without
     * String.valueOf.
     */
    public void openMessageDetailById(BuffetMNSInstruction instruction, String cookie) {
        if (PatchProxy.isSupport(new Object[]{instruction, cookie}, this, patchRedirect, false, "39d6d2835006197563dd1d1317f08892", new Class[]{BuffetMNSInstruction.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instruction, cookie}, this, patchRedirect, false, "39d6d2835006197563dd1d1317f08892", new Class[]{BuffetMNSInstruction.class, String.class}, Void.TYPE);
        } else {
            final BuffetMessage message = buildMessage(instruction, cookie);
            if (message != null) {
                RxBus.getInstance().post(new BuffetStatusEvent(message, 1));
                fetchMessage(instruction.getMessageId(), new ResultCallback<BuffetMessage>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onResult(BuffetMessage msg) {
                        if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, "14eded4767b6157f5cd94146cef9ac6c", new Class[]{BuffetMessage.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect, false, "14eded4767b6157f5cd94146cef9ac6c", new Class[]{BuffetMessage.class}, Void.TYPE);
                        } else {
                            BuffetMessageItem item = new BuffetMessageItem(msg);
                            NotificationHelper.getInstance().showNotification(item, MessageDetailActivity.class);
                        }
                    }
                });
            }
        }
    }

    /**
     * Posts a DishRemovedEvent for an accepted instruction. The constructor's subscriber receives
     * it and cancels that message's notification.
     */
    public void notifyMessageUpdate(BuffetMNSInstruction instruction, String cookie) {
        if (PatchProxy.isSupport(new Object[]{instruction, cookie}, this, patchRedirect, false, "9503cfac164cd7fe207318ee77a401bc", new Class[]{BuffetMNSInstruction.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instruction, cookie}, this, patchRedirect, false, "9503cfac164cd7fe207318ee77a401bc", new Class[]{BuffetMNSInstruction.class, String.class}, Void.TYPE);
        } else {
            BuffetMessage message = buildMessage(instruction, cookie);
            if (message != null) {
                RxBus.getInstance().post(new DishRemovedEvent(message));
            }
        }
    }

    /**
     * Posts a DishAddedEvent for an accepted instruction, which also makes the constructor's
     * subscriber cancel the message's notification.
     */
    public void notifyMessageChange(BuffetMNSInstruction instruction, String cookie) {
        if (PatchProxy.isSupport(new Object[]{instruction, cookie}, this, patchRedirect, false, "46f419fc6cceddb8d12743dcda56b419", new Class[]{BuffetMNSInstruction.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instruction, cookie}, this, patchRedirect, false, "46f419fc6cceddb8d12743dcda56b419", new Class[]{BuffetMNSInstruction.class, String.class}, Void.TYPE);
        } else {
            BuffetMessage message = buildMessage(instruction, cookie);
            if (message != null) {
                RxBus.getInstance().post(new DishAddedEvent(message));
            }
        }
    }

    /**
     * Posts a MessageAddEvent. That type is in the subscriber's cancel list, so the message's
     * notification is removed as well.
     */
    public void notifyMessageAlert(BuffetMNSInstruction instruction, String cookie) {
        if (PatchProxy.isSupport(new Object[]{instruction, cookie}, this, patchRedirect, false, "84b44654f6fec832fcc9d2ef0e067cd3", new Class[]{BuffetMNSInstruction.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instruction, cookie}, this, patchRedirect, false, "84b44654f6fec832fcc9d2ef0e067cd3", new Class[]{BuffetMNSInstruction.class, String.class}, Void.TYPE);
        } else {
            BuffetMessage message = buildMessage(instruction, cookie);
            if (message != null) {
                RxBus.getInstance().post(new MessageAddEvent(message));
            }
        }
    }

    /**
     * Posts a DishStatusEvent for an accepted instruction; the subscriber cancels the notification
     * with the same message ID.
     */
    public void notifyMessageAck(BuffetMNSInstruction instruction, String cookie) {
        if (PatchProxy.isSupport(new Object[]{instruction, cookie}, this, patchRedirect, false, "d835e5912caa786d852180810b3595c9", new Class[]{BuffetMNSInstruction.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instruction, cookie}, this, patchRedirect, false, "d835e5912caa786d852180810b3595c9", new Class[]{BuffetMNSInstruction.class, String.class}, Void.TYPE);
        } else {
            BuffetMessage message = buildMessage(instruction, cookie);
            if (message != null) {
                RxBus.getInstance().post(new DishStatusEvent(message));
            }
        }
    }

    /**
     * Builds the message that every public instruction method depends on. It returns null when the
     * instruction is filtered out or its key was seen before. Example: message ID 88 with extra
     * "ck1" gives key "88ck1". The first call stores that key and returns a message with ID 88. A
     * repeat with the same pair returns null, while 88 with "ck2" passes again. A null extra
     * becomes the text "null" in the key.
     */
    private BuffetMessage buildMessage(BuffetMNSInstruction instruction, String extra) {
        if (PatchProxy.isSupport(new Object[]{instruction, extra}, this, patchRedirect, false, "7f5dcd045e30c5c096b1a71cb889310c", new Class[]{BuffetMNSInstruction.class, String.class}, BuffetMessage.class)) {
            return (BuffetMessage) PatchProxy.accessDispatch(new Object[]{instruction, extra}, this, patchRedirect, false, "7f5dcd045e30c5c096b1a71cb889310c", new Class[]{BuffetMNSInstruction.class, String.class}, BuffetMessage.class);
        } else if (!shouldHandleInstruction(0, instruction)) {
            return null;
        } else {
            // 同一消息ID加附加串只处理一次
            String key = instruction.getMessageId() + extra;
            // The null check on the map makes buildMessage return null rather than throw.
            if (this.pendingMessages == null || this.pendingMessages.containsKey(key)) {
                return null;
            }
            // The key is recorded before the message is built or posted, so the same pair is never
            // handled again by this instance, even if the caller goes no further.
            this.pendingMessages.put(key, null);
            ErpLog.trace(TAG, "messageLinkedHashMap:" + this.pendingMessages.toString());

            BuffetMessage message = new BuffetMessage();
            // Only the numeric ID and table ID are set; details come from fetchMessage where a
            // caller needs them.
            message.setId(NumberUtils.toLong(instruction.getMessageId()));
            message.setTableId(instruction.getTableId());
            return message;
        }
    }

    /**
     * Returns false for a null argument, or when DeviceManager reports scan ordering unsupported,
     * which is checked again on every call. Operation 0, the only one buildMessage passes, needs
     * the instruction's table to be in the watched set: with tables 3 and 7, table 7 passes and
     * table 5 fails. Operations 1 and 2 accept any non-null argument, and any other value rejects.
     */
    private boolean shouldHandleInstruction(int operation, Object arg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(operation), arg}, this, patchRedirect, false, "31ac6197ab73e7e2306da45c6808db47", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(operation), arg}, this, patchRedirect, false, "31ac6197ab73e7e2306da45c6808db47", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        } else if (arg == null || !isScanOrderEnabled()) {
            return false;
        }
        boolean isValid = false;
        switch (operation) {
            case 0:
                BuffetMNSInstruction instruction = (BuffetMNSInstruction) arg;
                isValid = getTableIds().contains(instruction.getTableId());
                break;
            case 1:
                isValid = true;
                break;
            case 2:
                isValid = true;
                break;
            default:
                break;
        }
        return isValid;
    }

    /**
     * Requests the message detail by its numeric ID. The callback runs only when the response data
     * and the callback are both non-null. A failure is logged at trace level and the callback is
     * never called.
     */
    private void fetchMessage(String messageId, final ResultCallback<BuffetMessage> callback) {
        if (PatchProxy.isSupport(new Object[]{messageId, callback}, this, patchRedirect, false, "e05e134de865e304e23d138f10cee740", new Class[]{String.class, ResultCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{messageId, callback}, this, patchRedirect, false, "e05e134de865e304e23d138f10cee740", new Class[]{String.class, ResultCallback.class}, Void.TYPE);
        } else {
            RequestHelper.subscribeWith(ComponentHolder.getComponent().getMessageApi()
                    .getMessageDetail(NumberUtils.toLong(messageId)), new ResponseSubscriber<ApiResponse<BuffetMessage>>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onSuccess(ApiResponse<BuffetMessage> response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "730af3401ae763071830be408f344b35", new Class[]{ApiResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "730af3401ae763071830be408f344b35", new Class[]{ApiResponse.class}, Void.TYPE);
                    } else {
                        BuffetMessage message = response.getData();
                        if (message != null && callback != null) {
                            callback.onResult(message);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "b22c37a9c7c95fc7fbd69a9ae600c1ca", new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "b22c37a9c7c95fc7fbd69a9ae600c1ca", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        ErpLog.trace(TAG, TAG + "---error = " + throwable.getMessage());
                    }
                }

                @Override
                public boolean shouldSuppressError() {
                    return true;
                }
            });
        }
    }


    /**
     * Unsubscribes from the bus, cancels all notifications and drops the singleton. The next
     * getInstance then builds a fresh manager with an empty watched set and no handled keys, while
     * code still holding this instance keeps its old state.
     */
    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5ee85d9a6a29d79ef0379b20115d738d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5ee85d9a6a29d79ef0379b20115d738d", new Class[0], Void.TYPE);
        } else {
            // Skips the bus call when there is no subscription or it has already ended.
            if (busSubscription != null && !busSubscription.isUnsubscribed()) {
                RxBus.getInstance().unsubscribe(busSubscription);
            }

            NotificationHelper.getInstance().cancelAllNotifications();
            instance = null;
        }
    }
}
