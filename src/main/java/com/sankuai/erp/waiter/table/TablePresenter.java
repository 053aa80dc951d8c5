/*
 * Drives the waiter's table screen. It fetches table sections from the order API and flattens them
 * into list items: section headers, single tables, and grouped share tables. It pushes those items
 * into the view and routes taps on them to open, detail or closed screens according to table and
 * order status. While the view is started, one subscription polls tables every 10 seconds and
 * another polls the unread notice count every 300 seconds. Socket refresh broadcasts also trigger
 * a reload, and each table action run through ActionManager overrides its callbacks to toast
 * results and usually reload tables. The socket receiver is created in start() and registered in
 * onViewStart(), so start() must run first.
 */
package com.sankuai.erp.waiter.table;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.erp.permission.Permission;
import com.sankuai.erp.permission.PermissionJudgment;
import com.sankuai.erp.platform.component.loader.ResponseCallback;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.util.ClickThrottle;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.UuidUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.erp.waiter.action.ActionManager;
import com.sankuai.erp.waiter.action.RequestActionHelper;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.action.builder.ChangeTableAction;
import com.sankuai.erp.waiter.action.builder.ClearTableAction;
import com.sankuai.erp.waiter.action.builder.OpenTableBuilder;
import com.sankuai.erp.waiter.action.builder.PrePrintBillBuilder;
import com.sankuai.erp.waiter.action.builder.RevokeOrderAction;
import com.sankuai.erp.waiter.action.builder.SeparateTableBuilder;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.bean.table.TableMetaTO;
import com.sankuai.erp.waiter.bean.table.TableSectionTO;
import com.sankuai.erp.waiter.bean.table.TableStatusTO;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.net.NetChannelUtil;
import com.sankuai.erp.waiter.net.service.MessageApi;
import com.sankuai.erp.waiter.net.socketio.BroadcastBusinessOperationTO;
import com.sankuai.erp.waiter.net.socketio.MessageDispatcher;
import com.sankuai.erp.waiter.net.socketio.SocketIOBroadcastReceiver;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageStatusEnum;
import com.sankuai.erp.waiter.scanorder.bean.MessagesRsp;
import com.sankuai.erp.waiter.scanorder.message.BuffetMessageManager;
import com.sankuai.erp.waiter.scanorder.net.RequestHelper;
import com.sankuai.erp.waiter.scanorder.net.ResponseSubscriber;
import com.sankuai.erp.waiter.util.JsonUtils;
import com.sankuai.erp.waiter.util.LocalBroadcasts;
import com.sankuai.erp.waiter.util.NetStatusMonitor;
import com.sankuai.erp.waiter.util.ResourceUtils;
import com.sankuai.erp.waiter.widget.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TablePresenter implements SocketIOBroadcastReceiver.RefreshListener, TableContract.TablePresenter {
    /**
     * 短时间轮询间隔
     */
    private static final long shortPollIntervalSeconds = 10;
    /**
     * 长时间轮询间隔
     */
    private static final long longPollIntervalSeconds = 300;
    private static final String TAG = "TablePresenter";
    /**
     * Shared by every callback below. Most asynchronous callbacks check view.isDetached() before
     * touching it, because responses can arrive after the fragment has gone.
     */
    private TableContract.TableView view;

    private TableModel repository;
    private Gson gson;
    private MessageApi buffetMessageService;
    /**
     * 定时轮询任务
     */
    private Subscription tablePollSubscription;
    /**
     * 定时轮询任务
     */
    private Subscription unreadPollSubscription;
    /**
     * 请求桌台数据任务
     */
    private Subscription tableRequestSubscription;
    /**
     * 请求未读消息任务
     */
    private Subscription messageCountSubscription;
    /**
     * Socket接收器
     */
    private SocketIOBroadcastReceiver socketReceiver;
    /**
     * 目标桌台ID
     */
    private int selectedTableId;

    /**
     * Wires the presenter both ways: the view receives this instance through setPresenter, and
     * Gson and the message API come from the shared component graph.
     */
    public TablePresenter(TableContract.TableView view, TableModel repository) {
        this.view = view;
        this.repository = repository;
        this.gson = ComponentHolder.getComponent().getGson();
        this.buffetMessageService = ComponentHolder.getComponent().getMessageApi();
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // Only builds the receiver; it does not listen until onViewStart registers it for
        // "action.socket.io" and onViewStop unregisters it.
        socketReceiver = new SocketIOBroadcastReceiver(this);
    }

    @Override
    public void onRefresh(BroadcastBusinessOperationTO socketMessage) {
        // Other socket message types are ignored. Refresh types reload only while the table screen
        // is visible.
        if (MessageDispatcher.isRefreshMessageType(socketMessage.getType())) {
            if (view != null && view.isFragmentVisible()) {
                loadTables();
            }
        }
    }

    @Override
    public void loadTables() {
        requestTables(false);
    }

    /**
     * 目标桌台 优先级分配
     */
    private void selectTableFromList(ArrayList<TableItem> areaItems) {
        // Zero means no share table has been chosen; selectedTableId is only set when a share
        // table is tapped in handleTableClick.
        if (selectedTableId == 0) {
            return;
        }
        // The first item whose id matches wins. A share table shows its grouped children; for
        // example, id 5 holding two orders refreshes with those two items. A plain table is
        // wrapped in a one-element list, so the view always receives a list.
        for (TableItem item : areaItems) {
            if (item.getTableId() == selectedTableId) {
                if (item.isShareTable()) {
                    view.refreshTableItems(item.getItems());
                } else {
                    ArrayList<TableItem> list = new ArrayList<>();
                    list.add(item);
                    view.refreshTableItems(list);
                }
                break;
            }
        }
    }

    @Override
    public void clearTable(final TableInfo tableInfo) {
        // Anonymous subclass keeps the default success handling from super and then reloads, so a
        // cleared table shows its new status without waiting for the next poll tick.
        ActionManager.start(new ClearTableAction(tableInfo, view) {
            @Override
            public void showClearSuccess(Table table) {
                super.showClearSuccess(table);
                loadTables();
            }
        });

    }

    @Override
    public void revokeOrder(final TableInfo tableInfo) {
        ActionManager.start(new RevokeOrderAction(tableInfo, view) {
            @Override
            public void showRevokeSuccess(Integer tableId) {
                // Skips both the default success UI and the reload once the fragment is detached.
                if (view.isDetached()) {
                    return;
                }
                super.showRevokeSuccess(tableId);
                loadTables();
            }
        });
    }

    @Override
    public void unselectTableItem(TableItem tableItem) {
        // Shared entry for tables that can be opened: handleTableClick reaches it for status 1,
        // and selectTableItem reaches it for a fresh status other than 2. The Wi‑Fi check shows
        // its own toast and short-circuits the call.
        if (tableItem != null && LocalServerUtil.checkWifiAndShowToast()) {
            TableInfo tableInfo = TableInfo.convertBean(tableItem);
            view.showTableOpened(tableInfo);
        }
    }

    @Override
    public void mergeTable(TableItem tableItem) {
        if (tableItem == null || !LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        view.showTableDetail(tableItem);
    }

    @Override
    public void changeTable(TableItem tableItem) {
        if (tableItem == null || !LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        // Both filters are passed as null; TableListCallback keeps only tables whose status is 1
        // and hands them to the view as transfer targets.
        Call<ApiResponse<TableMetaTO>> tableMetaCall = ComponentHolder.getComponent().getTableApi().getTableMetadata(null, null);
        view.showWarning(ResourceUtils.getText(R.string.w_loading));
        tableMetaCall.enqueue(new TableListCallback(TableInfo.convertBean(tableItem)));
    }

    @Override
    public void selectTableItem(final TableItem tableItem) {
        if (tableItem == null || !LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        // Re-reads the single table's status from the repository instead of trusting the possibly
        // stale list item, then branches on the fresh value.
        repository.loadTableStatus(tableItem.getTableId(), new ResponseCallback<TableStatusTO>() {
            @Override
            public void onBegin() {
                view.showWarning(ResourceUtils.getText(R.string.w_check_table_status_loading));
            }

            @Override
            public void onResult(ApiResponse<TableStatusTO> response) {
                if (view.isDetached()) {
                    return;
                }
                view.hideLoading();
                if (response.isSuccess()) {
                    // On status 2 the fresh fields are copied into the list item in place; any
                    // other status opens the open-table screen with a TableInfo converted from the
                    // item.
                    if (2 == response.getData().getStatus()) {
                        applyTableStatus(tableItem, response.getData());

                        view.hideLoading();
                    } else {
                        TableInfo tableInfo = TableInfo.convertBean(tableItem);
                        view.showTableOpened(tableInfo);
                    }
                } else {
                    // The error dialog's dismiss hook retries by calling selectTableItem again
                    // with the same item. Returning true tells the checker the dismissal was
                    // handled here.
                    RequestActionHelper.showResponseError(response, view, new NetStatusMonitor.DismissChecker() {
                        @Override
                        public boolean intercept(DialogInterface dialog) {
                            dialog.dismiss();
                            selectTableItem(tableItem);
                            return true;
                        }
                    });
                }
            }
        });
    }

    @Override
    public void openTable(final TableInfo tableInfo) {
        // On success the returned order fields are copied into the caller's TableInfo, so the same
        // object passed to view.setTableSelected carries the new order id, version and seats. A
        // null table leaves the view untouched.
        ActionManager.start(new OpenTableBuilder(tableInfo, view) {
            @Override
            public void onResult(Table table) {
                if (view.isDetached()) {
                    return;
                }
                ErpLog.trace(TAG, "[uploadOpenTable] " + "开台 == " + gson.toJson(table));
                if (table != null) {
                    tableInfo.setOrderId(table.orderId);
                    tableInfo.setTableSeat(table.seats);
                    tableInfo.setOrderVersion(table.orderVersion);
                    tableInfo.setCustomersCount(table.customerCount);
                    tableInfo.setOpenTime(table.createTime);
                    tableInfo.setOrderNo("" + table.no);
                    tableInfo.setOrderStatus(table.orderStatus);
                    view.setTableSelected(tableInfo, true);
                }
            }

            @Override
            public void showMessage(String msg) {
                if (view.isDetached()) {
                    return;
                }
                // A server message takes precedence; an empty or null one falls back to the
                // generic open-failure string.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showFailToast(msg);
                } else ToastUtils.showFailToast(R.string.open_table_fail);
            }
        });
    }

    @Override
    public void seatCustomers(final TableInfo tableInfo, final int customersCount) {
        // Mirrors openTable but also resets the order comment to empty and copies virtualNum, and
        // passes false instead of true to setTableSelected. A null table is only logged.
        ActionManager.start(new SeparateTableBuilder(tableInfo, customersCount, view) {

            @Override
            public void onResult(Table table) {
                if (view.isDetached()) {
                    return;
                }
                if (table == null) {
                    ErpLog.error(TAG, "[uploadOpenTable] " + "拼桌异常，tables==null");
                } else {
                    tableInfo.setOrderComment("");
                    tableInfo.setOrderId(table.orderId);
                    tableInfo.setOrderVersion(table.orderVersion);
                    tableInfo.setTableSeat(table.seats);
                    tableInfo.setVirtualNum(table.virtualNum);
                    tableInfo.setCustomersCount(table.customerCount);
                    tableInfo.setOpenTime(table.createTime);
                    tableInfo.setOrderNo("" + table.no);
                    tableInfo.setOrderStatus(table.orderStatus);
                    view.setTableSelected(tableInfo, false);
                }
            }

            @Override
            public void showMessage(String msg) {
                if (view.isDetached()) {
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showFailToast(msg);
                } else ToastUtils.showFailToast(R.string.merge_table_fail);
            }
        });
    }

    @Override
    public void transferTable(final TableInfo tableInfo, final Table table) {
        // The target id comes from the chosen free table. Tables reload on success and on failure,
        // so the grid reflects whatever the server applied either way.
        ActionManager.start(new ChangeTableAction(tableInfo, view, table.tableId) {
            @Override
            public void onResult(Table table) {
                ToastUtils.showSuccessToast(R.string.change_table_success);
                loadTables();
            }

            @Override
            public void showMessage(String msg) {
                if (view.isDetached()) {
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showFailToast(msg);
                } else ToastUtils.showFailToast(R.string.change_table_fail);
                loadTables();
            }
        });
    }

    private void applyTableStatus(TableItem tableItem, TableStatusTO tableStatus) {
        // Null guard keeps selectTableItem from overwriting fields when the status payload is
        // missing; only status, order and customer fields are copied, while identity and section
        // stay as built.
        if (tableItem == null || tableStatus == null) {
            return;
        }
        tableItem.setOrderStatus(tableStatus.getOrderStatus());
        tableItem.setStatus(tableStatus.getStatus());
        tableItem.setCustomersCount(tableStatus.getCustomersCount());
        tableItem.setLocalOrderId(tableStatus.getLocalOrderId());
        tableItem.setOpenTableTime(tableStatus.getOpenTableTime());
        tableItem.setVirtualNum(tableStatus.getVirtualNum());
    }

    @Override
    public ArrayList<TableItem> buildTableItems(List<TableSectionTO> tableSectionTOS) {
        ArrayList<TableItem> tableItems = new ArrayList<>();
        if (tableSectionTOS == null) {
            return tableItems;
        }
        // Header rows are added only when there is more than one section. With a single area the
        // list holds tables alone.
        int sectionNumber = tableSectionTOS.size();
        for (TableSectionTO tableSectionTO : tableSectionTOS) {
            if (sectionNumber > 1) {
                TableItem headerItem = new TableItem(tableSectionTO);
                tableItems.add(headerItem);
            }
            List<TableStatusTO> tableStatusTOS = tableSectionTO.getTableStatusList();
            if (tableStatusTOS == null) {
                continue;
            }
            // Grouping happens per section and keeps first-seen order. For example, statuses with
            // ids 5, 7, 5 produce a share item for 5 holding two entries, followed by a plain item
            // for 7. The same id in two different sections is never merged.
            LinkedHashMap<Integer, ArrayList<TableItem>> temp = new LinkedHashMap<>();
            for (TableStatusTO tableStatusTO : tableStatusTOS) {
                int tableId = tableStatusTO.getTableId();
                // The first entry for an id and every later one are built the same way; only the
                // map bucket differs, and the bucket size later decides plain versus share.
                if (!temp.containsKey(tableId)) {
                    ArrayList<TableItem> items = new ArrayList<>();
                    TableItem normalItem = new TableItem(tableSectionTO, tableStatusTO);
                    items.add(normalItem);
                    temp.put(tableId, items);
                } else {
                    TableItem shareItem = new TableItem(tableSectionTO, tableStatusTO);
                    temp.get(tableId).add(shareItem);
                }
            }
            // A bucket of one becomes a normal tile; two or more become one share tile wrapping
            // the whole list, the form that selectTableFromList and handleTableClick expand later.
            for (Map.Entry<Integer, ArrayList<TableItem>> items : temp.entrySet()) {
                ArrayList<TableItem> itemZ = items.getValue();
                if (itemZ == null) {
                    return null;
                } else if (itemZ.size() == 1) {
                    TableItem normalTableItem = itemZ.get(0);
                    tableItems.add(normalTableItem);
                } else if (itemZ.size() > 1) {
                    TableItem shareTableItem = new TableItem(true, itemZ);
                    tableItems.add(shareTableItem);
                }
            }
        }
        return tableItems;
    }

    @Override
    public void handleTableClick(TableItem tableItem) {
        // Throttled under a fixed key so a rapid double tap cannot start two dialogs or requests;
        // the throttle check runs even before the null check.
        if (!ClickThrottle.allowClick("TablePresenterclickTable")) {
            return;
        }
        if (tableItem == null) {
            return;
        }
        // Tapping a share tile remembers its id so later refreshes in selectTableFromList re-show
        // the same children, then appends those children to the view.
        if (tableItem.isShareTable()) {
            this.selectedTableId = tableItem.getTableId();
            ArrayList<TableItem> items = tableItem.getItems();
            if (!CollectionUtils.isEmpty(items)) {
                view.appendTableItems(items);
            }
        } else {
            TableInfo tableInfo = TableInfo.convertBean(tableItem);
            int status = tableItem.getStatus();
            // Status 1 goes to the open-table path and status 2 is routed by order status; any
            // other value is only logged.
            if (1 == status) {
                unselectTableItem(tableItem);
            } else if (2 == status) {
                dispatchTableStatus(tableItem.getOrderStatus(), tableInfo);
            } else {
                ErpLog.error(TAG, "状态状态异常，桌台状态：" + status);
            }
        }
    }

    @Override
    public void onViewStart() {
        // interval(0, ...) fires immediately, so together with the loadTables in onViewResume a
        // start-plus-resume issues two table requests back to back.
        startPolling();
        LocalBroadcasts.registerReceiver2(socketReceiver, "action.socket.io");
    }

    @Override
    public void onViewResume() {
        loadTables();
    }

    @Override
    public void onViewStop() {
        // Cancels both timers and any request still in flight before unregistering, so no response
        // reaches the view after stop.
        stopPolling();
        LocalBroadcasts.unregisterReceiver2(socketReceiver);
    }

    @Override
    public void onTablesFirstLoaded(List<TableItem> selectedItems) {
        // collectTableIds returns null rather than an empty list when there are no items, so the
        // message manager receives null in that case.
        BuffetMessageManager.getInstance().setTableIds(collectTableIds(selectedItems));
    }

    private List<Integer> collectTableIds(List<TableItem> items) {
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }
        List<Integer> ids = new ArrayList<>();
        for (TableItem item : items) {
            ids.add(item.getTableId());
        }
        return ids;
    }

    @Override
    public void printPrepay(final TableInfo tableInfo, String requestId) {
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        // 未传入时生成新的请求标识
        String printRequestId = requestId == null ? UuidUtils.generateUuid() : requestId;
        ActionManager.start(new PrePrintBillBuilder(tableInfo, view, printRequestId) {
            @Override
            public void onResult(Boolean success) {
                // A false result uses the fail toast style.
                if (success) {
                    // success is a boxed Boolean and is unboxed here.
                    ToastUtils.showSuccessToast(R.string.w_print_prepay_success);
                } else {
                    ToastUtils.showFailToast(R.string.w_print_fail_msg);
                }
            }

            @Override
            public void showMessage(String msg) {
                // The server message is appended after a comma to the generic print-failure text.
                ToastUtils.showFailToast(ResourceUtils.getText(R.string.w_print_fail_msg) + "," + msg);
            }
        });
    }

    @Override
    public void release() {
        ErpLog.trace("execute getMessageUnread");
        // Runs after every table request is subscribed, whatever its outcome. The flag passed to
        // showEmptyView is true when the application has new messages, is in debug mode, or is not
        // yet ready.
        if (!view.isDetached()) {
            boolean needLoadMessage = WaiterApplication.hasNewMessage || WaiterApplication.isDebugMode || !WaiterApplication.isReady;
            view.showEmptyView(needLoadMessage);
        }
    }

    private void dispatchTableStatus(int orderStatus, final TableInfo tableInfo) {
        // Order status codes map to three screens: 100 marks the table selected with the same flag
        // openTable uses; 200, 250 and 400 show table info; 300, 500 and 600 show the closed view.
        // Unknown codes are only logged.
        switch (orderStatus) {
            case 100:
                view.setTableSelected(tableInfo, true);
                break;
            case 200:
                view.showTableInfo(tableInfo);
                break;
            case 250:
                view.showTableInfo(tableInfo);
                break;
            case 300:
                view.showTableClosed(tableInfo);
                break;
            case 400:
                view.showTableInfo(tableInfo);
                break;
            case 500:
                view.showTableClosed(tableInfo);
                break;
            case 600:
                view.showTableClosed(tableInfo);
                break;
            default:
                ErpLog.error(TAG, "桌台点击未知订单状态-orderStatus：" + orderStatus);
                break;
        }
    }

    private void startPolling() {
        // Cancelling first means a repeated onViewStart replaces the timers instead of stacking a
        // second pair.
        stopPolling();
        // 定时轮询获取桌台最新信息
        tablePollSubscription = Observable.interval(0, shortPollIntervalSeconds, TimeUnit
                .SECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        requestTables(true);
                    }
                });

        // In that channel only the table poll runs; unreadPollSubscription stays null, which
        // stopPolling tolerates.
        if (NetChannelUtil.isNotWaiterApp()) {
            ErpLog.error(TAG, "lqk版本收银和服务员需要屏蔽运营类push消息");
        } else {
            // 定时轮询获取未读消息
            unreadPollSubscription = Observable.interval(0,
                    longPollIntervalSeconds, TimeUnit.SECONDS)
                    .onBackpressureDrop()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // The stored poi id, 0 if absent, is forwarded as the area id for the
                            // unread count.
                            int poiId = ComponentHolder.getComponent().getSharedPreferences().getInt("key_poi_id", 0);
                            selectArea(poiId);
                        }
                    });
        }
    }

    private void stopPolling() {
        // Each check skips null and already-finished subscriptions, so stopping before any start,
        // or twice, is harmless.
        if (tablePollSubscription != null && !tablePollSubscription.isUnsubscribed()) {
            tablePollSubscription.unsubscribe();
        }
        if (unreadPollSubscription != null && !unreadPollSubscription.isUnsubscribed()) {
            unreadPollSubscription.unsubscribe();
        }
        if (tableRequestSubscription != null && !tableRequestSubscription.isUnsubscribed()) {
            tableRequestSubscription.unsubscribe();
        }
        if (messageCountSubscription != null && !messageCountSubscription.isUnsubscribed()) {
            messageCountSubscription.unsubscribe();
        }
    }

    private void requestTables(boolean isPolling) {
        // 刷新桌台状态
        tableRequestSubscription = RequestHelper.subscribeWith(
                ComponentHolder.getComponent().getOrderApi().getWaiterTables(), new ResponseSubscriber<ApiResponse<List<TableSectionTO>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<TableSectionTO>> tableSectionTOs) {
                        processTableResponse(tableSectionTOs);
                    }

                    @Override
                    public boolean shouldSuppressError() {
                        // Errors are suppressed from the user and only logged, so a failed poll
                        // leaves the current grid on screen until the next tick.
                        return true;
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ErpLog.trace(TAG, "-----startRequestTable----" + e.getMessage());
                    }
                });
        release();
    }

    private void processTableResponse(ApiResponse<List<TableSectionTO>> response) {
        ErpLog.trace(TAG, "[onFinished]\nLoad table success:\n" + gson.toJson(response));
        // The message manager's table ids are updated before the detached check, so they stay
        // current even when no view is shown.
        BuffetMessageManager.getInstance().updateTableIds(response.getData());
        if (view.isDetached()) {
            ErpLog.trace(TAG, "processTableResponse isFragmentDetach == true");
            return;
        }

        // A non-success response changes nothing on screen; only success with data rebuilds the
        // list.
        if (response.isSuccess()) {
            List<TableSectionTO> tableSectionTOS = response.getData();

            // An empty or null section list shows the empty view (no tables chosen yet).
            if (CollectionUtils.isEmpty(tableSectionTOS)) {
                view.showEmpty();
                return;
            }
            // 构建完整的桌台列表
            final ArrayList<TableItem> items = buildTableItems(tableSectionTOS);
            // 展示刷新数据
            view.showTableItems(items);

            // 按照当前选中的目标TableId进行定位
            selectTableFromList(items);
        }
    }

    @Override
    public void selectArea(int areaId) {
        // Stored so stopPolling can cancel it. The count is delivered with true as the second
        // argument, while refreshMessages uses false for its count.
        messageCountSubscription = RequestHelper.subscribeWith(
                ComponentHolder.getComponent().getDeviceNoticeApi().getUnreadCount(2, areaId),
                new ResponseSubscriber<ApiResponse<Integer>>() {
                    @Override
                    public void onSuccess(ApiResponse<Integer> response) {
                        // Unboxes the response's Integer data directly into an int.
                        int count = response.getData();
                        view.updateTableStatus(count, true);
                    }

                    @Override
                    public boolean shouldSuppressError() {
                        return true;
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    @Override
    public void refreshMessages() {
        // Asks for messages in the NEW_MESSAGE status for the tables tracked by
        // BuffetMessageManager, with the id queue sent as a JSON string.
        Queue<Integer> tableIds = BuffetMessageManager.getInstance().getTableIds();
        Observable<MessagesRsp<List<BuffetMessage>>> requestBuffetMessageObservably = buffetMessageService.getMessages(
                BuffetMessageStatusEnum.NEW_MESSAGE.getStatus(),
                JsonUtils.toJson(tableIds),
                1,
                100);
        RequestHelper.subscribeWith(requestBuffetMessageObservably, new ResponseSubscriber<MessagesRsp<List<BuffetMessage>>>() {
            @Override
            public void onSuccess(MessagesRsp<List<BuffetMessage>> response) {
                List<BuffetMessage> dataList = response.getData();
                if (dataList != null) {
                    // The view receives the size of the returned list, or 0 when the data is null.
                    view.updateTableStatus(dataList.size(), false);
                } else {
                    view.updateTableStatus(0, false);
                }
            }

            @Override
            public boolean shouldSuppressError() {
                return true;
            }

            @Override
            public void onFailure(Throwable e) {
                ErpLog.trace(TAG, "getBuffetNewMessageList---error = " + e.getMessage());
            }
        });
    }

    @Override
    public boolean checkPermission(Permission.PermissionType permissionType, String spuId, int requestCode) {
        // The spuId argument is passed as the device id; the check result is returned unchanged to
        // the caller.
        return new PermissionJudgment.Builder().setPermission(permissionType)
                .setRequestCode(requestCode)
                .setDeviceId(spuId)
                .check();
    }

    /**
     * Callback for the changeTable metadata request. It carries the table being moved so that the
     * view can pair it with the free targets.
     */
    class TableListCallback implements Callback<ApiResponse<TableMetaTO>> {

        private TableInfo pendingTableInfo;

        public TableListCallback(TableInfo tableInfo) {
            pendingTableInfo = tableInfo;
        }

        @Override
        public void onResponse(Call<ApiResponse<TableMetaTO>> call, Response<ApiResponse<TableMetaTO>> response) {
            // Loading is hidden before any branch, so the spinner is cleared for both success and
            // server errors.
            view.hideLoading();
            ApiResponse<TableMetaTO> tableResponse = response.body();
            if (tableResponse != null && tableResponse.isSuccess()) {
                List<Table> tables = tableResponse.getData().getTables();
                List<Table> freeTables = new ArrayList<>();
                // Only status 1 tables are offered as targets; an empty result still opens the
                // detail view with an empty list.
                for (Table table : tables) {
                    if (1 == table.status) {
                        freeTables.add(table);
                    }
                }
                view.showTableDetail(pendingTableInfo, freeTables);
            } else {
                // A missing body falls back to the fixed failure text; otherwise the server's
                // error message is used with the same text as its default.
                String msg = tableResponse == null ? "空闲桌台数据获取失败" : tableResponse.getErrorMsg("空闲桌台数据获取失败");
                ToastUtils.showFailToast(msg);
            }
        }

        @Override
        public void onFailure(Call<ApiResponse<TableMetaTO>> call, Throwable t) {
            ErpLog.error("换桌：获取桌台列表失败" + t);
            view.hideLoading();
            RequestActionHelper.showNoConnectDialog(view, new NetStatusMonitor.DismissChecker() {
                @Override
                public boolean intercept(DialogInterface dialog) {
                    dialog.dismiss();
                    view.showWarning(ResourceUtils.getText(R.string.w_loading));
                    // A Retrofit Call can be executed only once, so the retry clones it and
                    // re-enqueues this same callback with the same pending table.
                    call.clone().enqueue(TableListCallback.this);
                    return true;
                }
            });
        }
    }
}
