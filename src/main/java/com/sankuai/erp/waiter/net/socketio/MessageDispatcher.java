/*
 * Handles incoming socket messages on one background thread. dispatch posts each non-null message
 * as a DispatchTask to a HandlerThread-backed handler, so tasks run one at a time in the order
 * they were posted. Each task looks up the message's MessageEnum and drops messages that came from
 * this device unless the enum allows them. It then logs the message, rebroadcasts business data
 * locally, signals the printer service, or passes buffet messages to BuffetMessageManager. A
 * static map from config type to time is shared state: reset and clearCacheAsync empty it, and
 * promptConfigRefresh can restart the app at the splash screen after wiping its data.
 */
package com.sankuai.erp.waiter.net.socketio;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.socketio.Message;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.ObjectUtils;
import com.sankuai.erp.platform.util.StringUtil;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.env.bean.BroadcastConfigTO;
import com.sankuai.erp.waiter.printer.PrinterService;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMNSInstruction;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.dispatcher.BuffetSocketMessageEnum;
import com.sankuai.erp.waiter.scanorder.message.BuffetMessageManager;
import com.sankuai.erp.waiter.splash.SplashActivity;
import com.sankuai.erp.waiter.util.ActivityTracker;
import com.sankuai.erp.waiter.util.AppMaintenance;
import com.sankuai.erp.waiter.util.JsonUtils;
import com.sankuai.erp.waiter.util.LocalBroadcasts;
import com.sankuai.erp.waiter.util.NetStatusMonitor;
import com.sankuai.erp.waiter.util.WaiterDialogUtil;

import java.text.MessageFormat;
import java.util.List;

/**
 * 消息分发器.
 */

public class MessageDispatcher {
    private static final String TAG = "MessageDispatcher";
    private static final String refreshConfigDialogTag = "TAG_REFRESH_CONFIG_DIALOG";

    /**
     * Maps each config type to the time last stored for it. An empty map means there is no
     * baseline yet.
     */
    private static LongSparseArray<Long> configTimes;
    private static HandlerThread workerThread;

    /**
     * Bound to the worker thread's looper, so every task posted here, whether dispatch or cache
     * clearing, runs serially off the main thread.
     */
    private static Handler handler;

    static {
        configTimes = new LongSparseArray<>();

        workerThread = new HandlerThread(TAG);
        workerThread.start();
        handler = new Handler(workerThread.getLooper());
    }

    public MessageDispatcher() {
    }

    /**
     * Clearing first means the next list given to processConfigJson is stored as a fresh baseline
     * without a second prompt.
     */
    public static void reset() {
        resetAndPromptRefresh();
    }

    /**
     * Returns the shared map itself, so a caller's changes act directly on the state that
     * processConfigJson compares against.
     */
    public static LongSparseArray getConfigTimes() {
        return configTimes;
    }

    /**
     * A null message is ignored. Any other message is queued, not handled on the caller's thread.
     */
    public static void dispatch(Message message) {
        if (message == null) {
            return;
        }

        handler.post(new DispatchTask(message));
    }

    private static void resetAndPromptRefresh() {
        configTimes.clear();
        promptConfigRefresh();
    }

    //处理配置变更信息
    private static void processConfigJson(String data) {
        // The JSON array is parsed with the application's Gson into config entries of type and
        // time.
        List<BroadcastConfigTO> list = StringUtil.fromJsonList(ComponentHolder.getComponent().getGson(), data, BroadcastConfigTO.class);
        // The first list seen while the map is empty only becomes the baseline and never prompts.
        if (configTimes.size() == 0) {
            storeConfigTimes(list);
            return;
        }

        // A refresh is needed when the list is empty or its size differs. Otherwise a per-type
        // mismatch decides. For example, with stored {1:100, 2:200} and incoming [(1,100),
        // (2,250)], the sizes match but type 2 gives 200 ≠ 250, so a refresh is needed. A type
        // missing from the map yields -1L and so also counts as a change.
        boolean isNeedRefresh = CollectionUtils.isEmpty(list) || (configTimes.size() != list.size());
        for (BroadcastConfigTO config : list) {
            if (configTimes.get(config.getType(), -1L).longValue() != config.getTime()) {
                isNeedRefresh = true;
                break;
            }
        }

        if (isNeedRefresh) {
            // The new times are stored before prompting, so receiving the same list again finds no
            // difference and does not prompt a second time.
            storeConfigTimes(list);
            promptConfigRefresh();
        }
    }

    /**
     * Replaces the whole map, so types absent from the new list are dropped.
     */
    private static void storeConfigTimes(List<BroadcastConfigTO> list) {
        configTimes.clear();

        for (BroadcastConfigTO config : list) {
            configTimes.put(config.getType(), config.getTime());
        }
    }

    private static void promptConfigRefresh() {
        //当poi发生变化，不弹框更新
        if (NetStatusMonitor.getInstance().isPoiChangeDialogActive()) {
            Log.i("xzy", "MessageDispatcher --> isPoiChange()");
            return;
        }
        //弹框提示
        Activity curActivity = ActivityTracker.getInstance().getCurrentActivity();
        if (curActivity == null) {
            return;
        }
        // Only a FragmentActivity has the support FragmentManager the dialog needs. Any other
        // activity gets no prompt, only a log line.
        FragmentActivity curFragmentActivitY = FragmentActivity.class.isInstance(curActivity) ? (FragmentActivity) curActivity : null;
        if (curFragmentActivitY == null) {
            Log.i("xzy", "MessageDispatcher --> curActivity is null");
        } else {
            final FragmentActivity host = curFragmentActivitY;
            // refreshConfigDialogTag is the fragment tag used to tell whether this dialog is
            // already showing.
            WaiterDialogUtil.showDialogIfAbsent(
                curFragmentActivitY.getSupportFragmentManager(),
                "温馨提示", "配置信息变更，需要重新拉取配置", "立即更新",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // App data is reset before the restart, so SplashActivity starts from a
                        // cleared state.
                        AppMaintenance.resetAppData();

                        dialog.dismiss();
                        Intent intent = new Intent(host, SplashActivity.class);
                        // NEW_TASK together with CLEAR_TASK starts the splash screen in a fresh
                        // task and clears the activities already in it. The host is then finished.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        host.startActivity(intent);
                        host.finish();
                    }
                },
                refreshConfigDialogTag);
        }
    }

    /**
     * True only for types 3, 4, 5, 7, 8, 40 and 50. Any other value returns false.
     */
    public static boolean isRefreshMessageType(int type) {
        return type == 5
                || type == 50
                || type == 4
                || type == 40
                || type == 3
                || type == 7
                || type == 8;
    }

    /**
     * Posted to the same handler as dispatch tasks, so the clear happens after every message
     * already queued.
     */
    public static void clearCacheAsync() {
        handler.post(new ClearCacheTask());
    }


    private static class ClearCacheTask implements Runnable {
        @Override
        public void run() {
            getConfigTimes().clear();
        }
    }

    private static class DispatchTask implements Runnable {
        private Message message;

        DispatchTask(Message message) {
            this.message = message;
        }

        @Override
        public void run() {
            ErpLog.debug(TAG, message.toString());

            // Message types without a MessageEnum entry are dropped silently.
            MessageEnum messageEnum = MessageEnum.getByType(message.getMsgType());
            if (messageEnum == null) {
                return;
            }

            boolean isIncludeMyself = messageEnum.isIncludeMyself();

            // 是否是从当前设备过来的通道
            if (isFromThisDevice(message) && !isIncludeMyself) {
                return;
            }

            switch (messageEnum) {
                // DISH_SELLING_OFF is only logged here.
                case DISH_SELLING_OFF:
                    ErpLog.trace(TAG, "收到估清变化通知 刷新估清");
                    break;
                case MASTER_CONFIG_CHANGE:
                    ErpLog.trace(TAG, "收到配置变化通知 提示更新配置");
                    // A master config change clears the stored times and shows the refresh prompt.
                    reset();
                    break;
                case BUSINESS_OPERATION:
                case MERGE_ORDER: {
                    ErpLog.trace(TAG, MessageFormat.format("收到业务变化通知 {0}", message));
                    // The data is parsed with the application Gson. When the result is null,
                    // nothing is broadcast.
                    BroadcastBusinessOperationTO data = StringUtil.fromJson(ComponentHolder.getComponent().getGson(),
                            message.getData(), BroadcastBusinessOperationTO.class);
                    ErpLog.info("业务变化数据BroadcastBusinessOperationTO：" + data);
                    if (data != null) {
                        LocalBroadcasts.sendParcelable("action.socket.io", "key_broadcast_message", data);
                    }
                    break;
                }
                case PRINT_TASK_NEW:
                    //打印机任务消息
                    PrinterService.getInstance().postStateEvent(3);
                    break;
                case PRINTER_STATUS_CHANGE:
                case PRINTER_LIST_UPDATE:
                    PrinterService.getInstance().postPushEvent(3);
                    break;
                default:
                    // Every other enum value goes to dispatchBuffetEvent, which ignores values it
                    // does not list.
                    dispatchBuffetEvent(messageEnum);
                    break;
            }
        }

        /**
         * Each buffet case parses the message data into a BuffetMNSInstruction. It then calls a
         * different BuffetMessageManager method, passing the type of the matching
         * BuffetSocketMessageEnum. When parsing fails, null is passed on.
         */
        private void dispatchBuffetEvent(MessageEnum messageEnum) {

            switch (messageEnum) {
                case WCT_NEW_ORDER_MESSAGE:
                    ErpLog.trace(TAG, "微餐厅 新订单");
                    BuffetMessageManager.getInstance().openMessageDetail(parseBuffetInstruction(message), BuffetSocketMessageEnum.WCT_NEW_ORDER_MESSAGE.getType());
                    break;
                case WCT_CALL_WAITER_NEW:
                    ErpLog.trace(TAG, "微餐厅 呼叫服务员");
                    BuffetMessageManager.getInstance().openMessageDetailById(parseBuffetInstruction(message), BuffetSocketMessageEnum.WCT_CALL_WAITER_NEW.getType());
                    break;
                case WCT_CALL_WAITER_CONFIRM:
                    ErpLog.trace(TAG, "微餐厅 服务铃消息已被处理");
                    BuffetMessageManager.getInstance().notifyMessageUpdate(parseBuffetInstruction(message), BuffetSocketMessageEnum.WCT_CALL_WAITER_CONFIRM.getType());
                    break;
                case WCT_ORDER_SUCCESS:
                    ErpLog.trace(TAG, "微餐厅 接单成功");
                    BuffetMessageManager.getInstance().notifyMessageChange(parseBuffetInstruction(message), BuffetSocketMessageEnum.WCT_ORDER_SUCCESS.getType());
                    break;
                case WCT_ORDER_FAIL:
                    ErpLog.trace(TAG, "微餐厅 接单失败");
                    BuffetMessageManager.getInstance().notifyMessageAlert(parseBuffetInstruction(message), BuffetSocketMessageEnum.WCT_ORDER_FAIL.getType());
                    break;
                case WCT_REFUSE_ORDER:
                    ErpLog.trace(TAG, "微餐厅 已拒单");
                    BuffetMessageManager.getInstance().notifyMessageAck(parseBuffetInstruction(message), BuffetSocketMessageEnum.WCT_REFUSE_ORDER.getType());
                    break;
                default:
                    break;
            }
        }

        private BuffetMessage parseBuffetMessage(Message message) {
            BuffetMessage buffetMessage = null;
            try {
                buffetMessage = JsonUtils.fromJson(message.getData(), BuffetMessage.class);
            } catch (Exception e) {
                ErpLog.error(e);
            }
            return buffetMessage;
        }

        /**
         * Parse exceptions are logged and not rethrown. The method then returns null.
         */
        private BuffetMNSInstruction parseBuffetInstruction(Message message) {
            BuffetMNSInstruction buffetInstruction = null;
            try {
                buffetInstruction = JsonUtils.fromJson(message.getData(), BuffetMNSInstruction.class);
            } catch (Exception e) {
                ErpLog.error(e);
            }
            return buffetInstruction;
        }


        /**
         * Compares the sender's device id with this device's UUID using
         * ObjectUtils.nullSafeEquals.
         */
        private boolean isFromThisDevice(Message message) {
            return ObjectUtils.nullSafeEquals(message.getDeviceId(), DeviceInfo2.getDeviceUuid());
        }
    }
}
