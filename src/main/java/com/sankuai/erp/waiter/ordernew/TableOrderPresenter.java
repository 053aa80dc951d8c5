/*
 * Connects an order screen to its OrderRepository: the screen is held only through a WeakReference
 * and is looked up again with getView in every callback, so UI work is dropped once it is gone.
 * Loads of order detail, table meta and the table list go through orderModel with ApiCallback
 * handlers that pair showLoading with dismissLoading. On codes 100 or -1, a load offers a dialog
 * whose dismissal runs the same load again. Order edits start through ActionManager as anonymous
 * action subclasses whose onResult and showMessage show toasts and often reload with
 * showTableInfo. Most methods and callbacks first let PatchProxy redirect them through
 * changeQuickRedirect before their own body runs.
 */
package com.sankuai.erp.waiter.ordernew;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.permission.Permission;
import com.sankuai.erp.permission.PermissionJudgment;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.UuidUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.action.ActionManager;
import com.sankuai.erp.waiter.action.bean.OperationDishItemTO;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.action.bean.TransferDishTO;
import com.sankuai.erp.waiter.action.builder.CancelDishAction;
import com.sankuai.erp.waiter.action.builder.ChangeOrderAction;
import com.sankuai.erp.waiter.action.builder.ChangeTableAction;
import com.sankuai.erp.waiter.action.builder.MergeOrderBuilder;
import com.sankuai.erp.waiter.action.builder.SeparateTableBuilder;
import com.sankuai.erp.waiter.action.builder.TransferDishAction;
import com.sankuai.erp.waiter.action.builder.UrgeDishAction;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.table.LocalServerTable;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.bean.table.TableMetaTO;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.printer.api.helper.ApiCallback;
import com.sankuai.erp.waiter.util.NetStatusMonitor.DismissChecker;
import com.sankuai.erp.waiter.widget.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscriber;

/**
 * Implements OrderContract.OrderView but stores an OrderContract.OrderPresenter as its screen. The
 * methods below are the calls coming into this object, and the calls made on getView() are the
 * only way results go back out to the screen.
 */
public class TableOrderPresenter implements OrderContract.OrderView {
    /**
     * Static slot that each PatchProxy.isSupport and isSupportConstructor check consults; whenever
     * a check reports support, the call goes to accessDispatch and the body written here is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = TableOrderPresenter.class.getSimpleName();
    /**
     * Weak so this object does not keep the screen reachable on its own. Any asynchronous callback
     * may find it cleared, which is why every result path reads it again through getView instead
     * of capturing the view up front.
     */
    private WeakReference<OrderContract.OrderPresenter> viewRef;
    /**
     * Source of every remote load used here: order detail by order id, table meta, the table list
     * for a table id, and message subscriptions.
     */
    private OrderRepository orderModel;

    public TableOrderPresenter(OrderContract.OrderPresenter view, OrderRepository repository) {
        // When the constructor is redirected, the early return leaves viewRef and orderModel
        // unassigned and setPresenter is never called, so getView then returns null and the
        // guarded methods stop early.
        if (PatchProxy.isSupportConstructor(new Object[]{view, repository},
                this, changeQuickRedirect, false, "8592c025f286c3f4fe72ba6b36afbdfa",
                new Class[]{OrderContract.OrderPresenter.class, OrderRepository.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, repository},
                    this, changeQuickRedirect, false, "8592c025f286c3f4fe72ba6b36afbdfa",
                    new Class[]{OrderContract.OrderPresenter.class, OrderRepository.class},
                    void.class);
            return;
        }
        viewRef = new WeakReference<>(view);
        orderModel = repository;
        // Runs only after both fields are assigned, so if the view calls straight back into this
        // object during setPresenter, getView and orderModel are already usable.
        view.setPresenter(this);
    }

    /**
     * Nothing to start: the view asks for each load, and the view reference is weak.
     */
    @Override
    public void start() {
        //nothing to do
    }

    /**
     * Loads the order of tableInfo and shows it. After the null and connectivity guards it shows
     * loading and fetches by order id. It then writes the fetched version, comment and customer
     * count back into tableInfo before handing an OrderDetail to the view. The action callbacks
     * below use it as their reload step, and its own retry dialog calls it again with the same
     * tableInfo.
     */
    @Override
    public void showTableInfo(final TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{tableInfo},
                this, changeQuickRedirect, false, "49bf496a4d30cb0e89f6ffee31b075ec",
                new Class[]{TableInfo.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo},
                    this, changeQuickRedirect, false, "49bf496a4d30cb0e89f6ffee31b075ec",
                    new Class[]{TableInfo.class},
                    void.class);
            return;
        }
        // A null tableInfo is logged as an empty string so the trace itself cannot fail; the guard
        // on the next line is what actually stops the load.
        ErpLog.trace("[getOrderInfo]，tableInfo=" + (tableInfo == null ? "" : tableInfo.toString()));
        // Returns silently on a null tableInfo. It also returns when checkWifiAndShowToast gives
        // false, and then no loading indicator is shown, so nothing is left to dismiss.
        if (!isNotNull(tableInfo) || !LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        OrderContract.OrderPresenter view = getView();
        if (!isNotNull(view)) {
            return;
        }
        // Reached only with a live view. Both callbacks below call dismissLoading on whatever view
        // they find at that time, so the indicator is closed only if the screen is still alive.
        view.showLoading();
        // The fetch key is tableInfo.getOrderId(), so a tableInfo whose order id was replaced (as
        // updateCustomerCount does) loads the new order.
        orderModel.fetchOrder(tableInfo.getOrderId(), new ApiCallback<OrderTO>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(OrderTO orderTO) {
                if (PatchProxy.isSupport(new Object[]{orderTO},
                        this, changeQuickRedirect, false, "11bc19b14c51c9b73cbf6d49bfca31bb",
                        new Class[]{OrderTO.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{orderTO},
                            this, changeQuickRedirect, false, "11bc19b14c51c9b73cbf6d49bfca31bb",
                            new Class[]{OrderTO.class},
                            void.class);
                    return;
                }
                // OrderDetail is built from the raw transfer object, and its version, comment and
                // customer count are copied into the caller's tableInfo before the view check.
                // Later calls that read tableInfo, such as the transfer in showDishes, therefore
                // see the fetched version even if the screen has been collected.
                OrderDetail orderDetail = new OrderDetail(orderTO);
                tableInfo.setOrderVersion(orderDetail.getOrderVersion());
                tableInfo.setOrderComment(orderDetail.getOrderComment());
                tableInfo.setCustomersCount(orderDetail.getCustomerCount());

                OrderContract.OrderPresenter view = getView();
                if (isNotNull(view)) {
                    view.dismissLoading();
                    view.showOrderDetail(orderDetail);
                    // On success, releaseResources comes after showOrderDetail; the failure path
                    // calls it right after dismissLoading instead.
                    view.releaseResources();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), message},
                        this, changeQuickRedirect, false, "ac9a120f2687c1b278dc6cbd0552eb1f",
                        new Class[]{Integer.TYPE, String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), message},
                            this, changeQuickRedirect, false, "ac9a120f2687c1b278dc6cbd0552eb1f",
                            new Class[]{Integer.TYPE, String.class},
                            void.class);
                    return;
                }
                OrderContract.OrderPresenter view = getView();
                if(isNotNull(view)) {
                    view.dismissLoading();
                    view.releaseResources();
                    // Only the codes 100 and -1 open the dialog from showPosNoConnectDialog; every
                    // other code shows message as a fail toast. For example, errorCode 100 leads
                    // to the dialog, while 500 leads to a toast with the server text.
                    if (errorCode == 100 || errorCode == -1) {
                        view.showPosNoConnectDialog(new DismissChecker() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public boolean intercept(DialogInterface dialog) {
                                if (PatchProxy.isSupport(new Object[]{dialog},
                                        this, changeQuickRedirect, false, "d18adb1df4f739c3dba1c6c6df8531fd",
                                        new Class[]{DialogInterface.class},
                                        Boolean.TYPE)) {
                                    return (Boolean) PatchProxy.accessDispatch(new Object[]{dialog},
                                            this, changeQuickRedirect, false, "d18adb1df4f739c3dba1c6c6df8531fd",
                                            new Class[]{DialogInterface.class},
                                            Boolean.TYPE);
                                }
                                dialog.dismiss();
                                showTableInfo(tableInfo);
                                return true;
                            }
                        });
                     } else {
                        ToastUtils.showFailToast(message);
                    }
                }
            }
        });
    }

    /**
     * Passes the table and subscriber straight to the repository; this object keeps no reference
     * to the subscriber, so unsubscribing is up to whoever holds it.
     */
    @Override
    public void subscribeTo(TableInfo info, Subscriber subscription) {
        if (PatchProxy.isSupport(new Object[]{info, subscription},
                this, changeQuickRedirect, false, "60fe69cab98800b2c5830d087b9b6311",
                new Class[]{TableInfo.class, Subscriber.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{info, subscription},
                    this, changeQuickRedirect, false, "60fe69cab98800b2c5830d087b9b6311",
                    new Class[]{TableInfo.class, Subscriber.class},
                    void.class);
            return;
        }
        // Delegation only; which messages arrive and on which thread is decided by
        // orderModel.loadNewMessages.
        orderModel.loadNewMessages(info, subscription);
    }

    /**
     * Asks the view to load the given table again; when the view has been collected, nothing
     * happens and no error is reported.
     */
    @Override
    public void onTableCleared(TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{tableInfo},
                this, changeQuickRedirect, false, "f86d73cfef2ee93f29d7b5a13f7cd784",
                new Class[]{TableInfo.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo},
                    this, changeQuickRedirect, false, "f86d73cfef2ee93f29d7b5a13f7cd784",
                    new Class[]{TableInfo.class},
                    void.class);
            return;
        }
        OrderContract.OrderPresenter view = getView();
        if (isNotNull(view)) {
            // The same tableInfo instance is handed over unchanged; this method neither validates
            // nor copies it.
            view.loadTable(tableInfo);
        }
    }

    /**
     * Opens checkout on the view unless isCampaignUnsupported reports true, in which case only the
     * warning toast is shown and checkout is not opened.
     */
    @Override
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0],
                this, changeQuickRedirect, false, "d26992f64242214302c069accfab815c",
                new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(new Object[0],
                    this, changeQuickRedirect, false, "d26992f64242214302c069accfab815c",
                    new Class[0],
                    void.class);
            return;
        }
        if (isCampaignUnsupported()) {
            ToastUtils.showToast(R.string.warning_has_not_support_campaign);
        } else {
            // The view is looked up only in this branch, so the warning toast path works even when
            // the screen is gone.
            OrderContract.OrderPresenter view = getView();
            if (isNotNull(view)) {
                view.openCheckout();
            }
        }
    }

    private boolean isCampaignUnsupported(){
        return false;
    }

    /**
     * Starts an UrgeDishAction for the items in to, with null as its third argument. A non-null
     * result version toasts success and reloads, a null version only toasts failure, and a message
     * toasts and reloads.
     */
    @Override
    public void addDishes(final TableInfo tableInfo, List<OperationDishItemTO> to) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, to},
                this, changeQuickRedirect, false, "ad66351e451d543642ff348fd1a66ff2",
                new Class[]{TableInfo.class, List.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, to},
                    this, changeQuickRedirect, false, "ad66351e451d543642ff348fd1a66ff2",
                    new Class[]{TableInfo.class, List.class},
                    void.class);
            return;
        }
        // ActionManager.start receives an anonymous subclass; the action's work happens inside it,
        // and this object only reacts through the two overrides below.
        ActionManager.start(new UrgeDishAction(tableInfo, getView(), null, to) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(Integer orderVersion) {
                if (PatchProxy.isSupport(new Object[]{orderVersion},
                        this, changeQuickRedirect, false, "57169a126305386a65dcaf30968ec3c1",
                        new Class[]{Integer.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{orderVersion},
                            this, changeQuickRedirect, false, "57169a126305386a65dcaf30968ec3c1",
                            new Class[]{Integer.class},
                            void.class);
                    return;
                }
                // A null version is the failure signal here: it shows urge_dish_fail and does not
                // reload. A non-null version shows success and reloads so tableInfo picks up the
                // new order version.
                if (orderVersion != null) {
                    ToastUtils.showSuccessToast(R.string.urge_dish_success);
                    showTableInfo(tableInfo);
                } else {
                    ToastUtils.showFailToast(R.string.urge_dish_fail);
                }
            }

            @Override
            public void showMessage(String message) {
                if (PatchProxy.isSupport(new Object[]{message},
                        this, changeQuickRedirect, false, "4e5bca6e68acdda929b75d9969974e1e",
                        new Class[]{String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{message},
                            this, changeQuickRedirect, false, "4e5bca6e68acdda929b75d9969974e1e",
                            new Class[]{String.class},
                            void.class);
                    return;
                }
                ToastUtils.showFailToast(message);
                showTableInfo(tableInfo);
            }
        });
    }

    /**
     * Starts a CancelDishAction with the items and the remark. A non-null version toasts cancel
     * success and reloads, a null version only toasts cancel failure, and a message toasts and
     * reloads.
     */
    @Override
    public void addDishesWithRemark(final TableInfo tableInfo, String remark, List<OperationDishItemTO> to) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, remark, to},
                this, changeQuickRedirect, false, "c7eb76c388bce93eddd56bc6b9c1049c",
                new Class[]{TableInfo.class, String.class, List.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, remark, to},
                    this, changeQuickRedirect, false, "c7eb76c388bce93eddd56bc6b9c1049c",
                    new Class[]{TableInfo.class, String.class, List.class},
                    void.class);
            return;
        }
        // getView() is evaluated once here and may already be null; the action then receives null,
        // and the overrides below still run their toasts and reloads.
        ActionManager.start(new CancelDishAction(tableInfo, getView(), to, remark) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(Integer orderVersion) {
                if (PatchProxy.isSupport(new Object[]{orderVersion},
                        this, changeQuickRedirect, false, "46567b9d33ccaa154677b95c38827908",
                        new Class[]{Integer.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{orderVersion},
                            this, changeQuickRedirect, false, "46567b9d33ccaa154677b95c38827908",
                            new Class[]{Integer.class},
                            void.class);
                    return;
                }
                // As in addDishes, only a non-null version counts as success, and only that case
                // reloads; a null version leaves the current order on screen.
                if (orderVersion != null) {
                    ToastUtils.showSuccessToast(R.string.cancel_dish_success);
                    showTableInfo(tableInfo);
                } else {
                    ToastUtils.showFailToast(R.string.cancel_dish_fail);
                }
            }

            @Override
            public void showMessage(String message) {
                if (PatchProxy.isSupport(new Object[]{message},
                        this, changeQuickRedirect, false, "f3df9f3c5af809d0985a6ea888f2cc88",
                        new Class[]{String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{message},
                            this, changeQuickRedirect, false, "f3df9f3c5af809d0985a6ea888f2cc88",
                            new Class[]{String.class},
                            void.class);
                    return;
                }
                ToastUtils.showFailToast(message);
                showTableInfo(tableInfo);
            }
        });

    }

    /**
     * Moves the given order items to the table identified by targetTableId and
     * targetTableVirtualNum. The items are converted, packed with the order id and the version
     * currently held in tableInfo, and sent through a TransferDishAction whose outcomes toast and,
     * on success or message, reload.
     */
    @Override
    public void showDishes(final TableInfo tableInfo, int targetTableId, int targetTableVirtualNum, List<OrderItem> list) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, new Integer(targetTableId), new Integer(targetTableVirtualNum), list},
                this, changeQuickRedirect, false, "ba3ffa475985e7fddf02ecdf52be447d",
                new Class[]{TableInfo.class, Integer.TYPE, Integer.TYPE, List.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, new Integer(targetTableId), new Integer(targetTableVirtualNum), list},
                    this, changeQuickRedirect, false, "ba3ffa475985e7fddf02ecdf52be447d",
                    new Class[]{TableInfo.class, Integer.TYPE, Integer.TYPE, List.class},
                    void.class);
            return;
        }
        // OrderDishConverter turns the screen's OrderItem list into the OperationDishItemTO list
        // that the transfer builder expects.
        List<OperationDishItemTO> dishItemTOList = OrderDishConverter.convertItems(list);
        final TransferDishTO.TransferDishTOBuilder builder = TransferDishTO.builder();
        // The order version is read from tableInfo, which showTableInfo rewrites after each
        // successful fetch, so the request carries whatever version tableInfo holds at this
        // moment. transferCampaignRelatedDishes is set to true for every call.
        builder.orderId(tableInfo.getOrderId()).
                orderVersion(tableInfo.getOrderVersion()).
                targetTableId(targetTableId).
                targetTableVirtualNum(targetTableVirtualNum).
                transferCampaignRelatedDishes(true).
                dishList(dishItemTOList);
        // A new UUID is generated on each call, so two transfers started one after another get
        // their own identifiers.
        final String uuid = UuidUtils.generateUuid();
        ActionManager.start(new TransferDishAction(tableInfo, getView(), builder.build(), uuid) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(Integer orderVersion) {
                if (PatchProxy.isSupport(new Object[]{orderVersion},
                        this, changeQuickRedirect, false, "d37244b82d92dc00cacb43d5c729a5f3",
                        new Class[]{Integer.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{orderVersion},
                            this, changeQuickRedirect, false, "d37244b82d92dc00cacb43d5c729a5f3",
                            new Class[]{Integer.class},
                            void.class);
                    return;
                }
                // The null-version check mirrors the other dish actions: success reloads, while a
                // null version only shows transfer_dish_fail.
                if (orderVersion != null) {
                    ToastUtils.showSuccessToast(R.string.transfer_dish_success);
                    showTableInfo(tableInfo);
                } else {
                    ToastUtils.showFailToast(R.string.transfer_dish_fail);
                }

            }

            @Override
            public void showMessage(String message) {
                if (PatchProxy.isSupport(new Object[]{message},
                        this, changeQuickRedirect, false, "3e1dc229b2396c3c4666e9f34d46f9ec",
                        new Class[]{String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{message},
                            this, changeQuickRedirect, false, "3e1dc229b2396c3c4666e9f34d46f9ec",
                            new Class[]{String.class},
                            void.class);
                    return;
                }
                ToastUtils.showFailToast(message);
                showTableInfo(tableInfo);
            }
        });
    }

    /**
     * Builds a PermissionJudgment from the permission type, request code and device id and returns
     * its check() result directly; this object keeps no record of the outcome.
     */
    @Override
    public boolean checkPermission(Permission.PermissionType permissionType, String deviceId, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{permissionType, deviceId, new Integer(requestCode)},
                this, changeQuickRedirect, false, "d3b98b5f47aad29c99b72d13cd63b386",
                new Class[]{Permission.PermissionType.class, String.class, Integer.TYPE},
                Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{permissionType, deviceId, new Integer(requestCode)},
                    this, changeQuickRedirect, false, "d3b98b5f47aad29c99b72d13cd63b386",
                    new Class[]{Permission.PermissionType.class, String.class, Integer.TYPE},
                    Boolean.TYPE);
        }
        return new PermissionJudgment.Builder().setPermission(permissionType)
                .setRequestCode(requestCode)
                .setDeviceId(deviceId)
                .check();
    }

    /**
     * Loads table meta to offer transfer targets for items. It uses the same guards, loading
     * indicator and retry dialog as showTableInfo, removes the current table from the list, and
     * passes the rest with items to loadTableDishes.
     */
    @Override
    public void removeDishes(final TableInfo tableInfo, final List<OrderItem> items) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, items},
                this, changeQuickRedirect, false, "30d5e0adc70bc21635aee5145188575d",
                new Class[]{TableInfo.class, List.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, items},
                    this, changeQuickRedirect, false, "30d5e0adc70bc21635aee5145188575d",
                    new Class[]{TableInfo.class, List.class},
                    void.class);
            return;
        }
        ErpLog.trace("[getTransferableTables]，tableInfo=" + (tableInfo == null ? "" : tableInfo.toString()));
        if (!isNotNull(tableInfo) || !LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        OrderContract.OrderPresenter view = getView();
        if (!isNotNull(view)) {
            return;
        }
        view.showLoading();
        // The meta request takes no table argument, so the whole table list comes back and
        // filtering happens on this side.
        orderModel.fetchTableMeta(new ApiCallback<TableMetaTO>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(TableMetaTO meta) {
                if (PatchProxy.isSupport(new Object[]{meta},
                        this, changeQuickRedirect, false, "ae80920b09dbd73e660ef2b6ae5086ef",
                        new Class[]{TableMetaTO.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{meta},
                            this, changeQuickRedirect, false, "ae80920b09dbd73e660ef2b6ae5086ef",
                            new Class[]{TableMetaTO.class},
                            void.class);
                    return;
                }
                List<Table> tables = meta.getTables();
                // Removal goes through the iterator, because removing from the list inside a
                // for-each loop would throw ConcurrentModificationException.
                Iterator<Table> iter = tables.iterator();

                // the current table cannot be a transfer target
                while (iter.hasNext()) {
                    Table t = iter.next();
                    // Both id and virtual number must match. For example, current table 12 with
                    // virtual number 0 removes the entry (12, 0) but keeps (12, 1). The loop runs
                    // to the end, so every matching entry is removed, not just the first.
                    if (t.tableId == tableInfo.getTableId() &&
                            t.virtualNum == tableInfo.getVirtualNum()) {
                        iter.remove();
                    }
                }

                OrderContract.OrderPresenter view = getView();
                if (view != null) {
                    view.dismissLoading();
                    // The items passed in are forwarded untouched, so the screen gets back the
                    // same selection it asked about together with the filtered targets.
                    view.loadTableDishes(tableInfo, tables, items);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage},
                        this, changeQuickRedirect, false, "0d9483de8c215a99dd091a0addc82ccd",
                        new Class[]{Integer.TYPE, String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage},
                            this, changeQuickRedirect, false, "0d9483de8c215a99dd091a0addc82ccd",
                            new Class[]{Integer.TYPE, String.class},
                            void.class);
                    return;
                }
                // Unlike the failure path of showTableInfo, this one calls dismissLoading but not
                // releaseResources.
                OrderContract.OrderPresenter view = getView();
                if(isNotNull(view)) {
                    view.dismissLoading();
                    if (errorCode == 100 || errorCode == -1) {
                        view.showPosNoConnectDialog(new DismissChecker() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public boolean intercept(DialogInterface dialog) {
                                if (PatchProxy.isSupport(new Object[]{dialog},
                                        this, changeQuickRedirect, false, "a6780d37349c3436c7cf0d704797eaa9",
                                        new Class[]{DialogInterface.class},
                                        Boolean.TYPE)) {
                                    return (Boolean) PatchProxy.accessDispatch(new Object[]{dialog},
                                            this, changeQuickRedirect, false, "a6780d37349c3436c7cf0d704797eaa9",
                                            new Class[]{DialogInterface.class},
                                            Boolean.TYPE);
                                }
                                dialog.dismiss();
                                // The retry runs removeDishes again with the same tableInfo and
                                // items, which fetches a fresh table list rather than reusing the
                                // failed one.
                                removeDishes(tableInfo, items);
                                return true;
                            }
                        });
                     } else {
                        ToastUtils.showFailToast(errorMessage);
                    }
                }
            }
        });
    }

    /**
     * Starts a SeparateTableBuilder for tableInfo and customerCount. When it yields a Table, the
     * fields of tableInfo are overwritten from that table and the order menus open for it. When it
     * fails, only a toast is shown and nothing reloads.
     */
    @Override
    public void updateCustomerCount(TableInfo tableInfo, int customerCount) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, new Integer(customerCount)},
                this, changeQuickRedirect, false, "548967a60cd67e2958b5360f81c7a675",
                new Class[]{TableInfo.class, Integer.TYPE},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, new Integer(customerCount)},
                    this, changeQuickRedirect, false, "548967a60cd67e2958b5360f81c7a675",
                    new Class[]{TableInfo.class, Integer.TYPE},
                    void.class);
            return;
        }
        ActionManager.start(new SeparateTableBuilder(tableInfo, customerCount, getView()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(Table table) {
                if (PatchProxy.isSupport(new Object[]{table},
                        this, changeQuickRedirect, false, "101c321bf40e78e4338e0e0db15b0862",
                        new Class[]{Table.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{table},
                            this, changeQuickRedirect, false, "101c321bf40e78e4338e0e0db15b0862",
                            new Class[]{Table.class},
                            void.class);
                    return;
                }
                // The comment is reset because the fields copied from table below do not include
                // one; without this, tableInfo would keep the earlier order's comment.
                tableInfo.setOrderComment("");
                tableInfo.setOrderId(table.orderId);
                tableInfo.setOrderVersion(table.orderVersion);
                tableInfo.setTableSeat(table.seats);
                tableInfo.setVirtualNum(table.virtualNum);
                tableInfo.setCustomersCount(table.customerCount);
                tableInfo.setOpenTime(table.createTime);
                // Concatenation with an empty string turns no into its String form, which is what
                // setOrderNo receives.
                tableInfo.setOrderNo(table.no + "");
                tableInfo.setOrderStatus(table.orderStatus);
                tableInfo.setTableAreaName(table.areaName);

                OrderContract.OrderPresenter view = getView();
                if (isNotNull(view)) {
                    // openOrderMenus receives the caller's own tableInfo object after the
                    // overwrite, so any other holder of that reference also sees the new order id
                    // and version.
                    view.openOrderMenus(tableInfo);
                }
            }

            @Override
            public void showMessage(String message) {
                if (PatchProxy.isSupport(new Object[]{message},
                        this, changeQuickRedirect, false, "c0efb3ba7739f7a0d7cc10f1eea88997",
                        new Class[]{String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{message},
                            this, changeQuickRedirect, false, "c0efb3ba7739f7a0d7cc10f1eea88997",
                            new Class[]{String.class},
                            void.class);
                    return;
                }
                // A null or empty message falls back to the merge_table_fail string; neither
                // branch reloads the order.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showFailToast(message);
                } else {
                    ToastUtils.showFailToast(R.string.merge_table_fail);
                }
            }
        });
    }

    /**
     * Starts a ChangeTableAction for info with customNum. Success toasts and asks the view to
     * submitOrder, failure shows the message or change_table_fail, and neither outcome reloads the
     * order here.
     */
    @Override
    public void updateDishCount(TableInfo info, int customNum) {

        if (PatchProxy.isSupport(new Object[]{info, new Integer(customNum)},
                this, changeQuickRedirect, false, "85f975ce814bd7113c93b28f3dbb4856",
                new Class[]{TableInfo.class, Integer.TYPE},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{info, new Integer(customNum)},
                    this, changeQuickRedirect, false, "85f975ce814bd7113c93b28f3dbb4856",
                    new Class[]{TableInfo.class, Integer.TYPE},
                    void.class);
            return;
        }

        ActionManager.start(new ChangeTableAction(info, getView(), customNum) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(Table to) {
                if (PatchProxy.isSupport(new Object[]{to},
                        this, changeQuickRedirect, false, "8c0601cbd64937aee84bead8ab7b2923",
                        new Class[]{Table.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{to},
                            this, changeQuickRedirect, false, "8c0601cbd64937aee84bead8ab7b2923",
                            new Class[]{Table.class},
                            void.class);
                    return;
                }
                // The success toast and submitOrder both sit inside the view check, so if the
                // screen was collected, a successful change produces no feedback at all.
                OrderContract.OrderPresenter view = getView();
                if (isNotNull(view)) {
                    ToastUtils.showSuccessToast(R.string.change_table_success);
                    view.submitOrder();
                }
            }

            @Override
            public void showMessage(String message) {
                if (PatchProxy.isSupport(new Object[]{message},
                        this, changeQuickRedirect, false, "be6f2f192d32d5bbbe85b875ae145295",
                        new Class[]{String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{message},
                            this, changeQuickRedirect, false, "be6f2f192d32d5bbbe85b875ae145295",
                            new Class[]{String.class},
                            void.class);
                    return;
                }
                // TextUtils.isEmpty treats both null and "" as empty, so either one selects the
                // change_table_fail resource.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showFailToast(message);
                } else {
                    ToastUtils.showFailToast(R.string.change_table_fail);
                }
            }
        });

    }

    /**
     * Starts a MergeOrderBuilder for tableInfo with the orderIds string and a new UUID per call.
     * Any onResult call toasts success and reloads, whatever Integer it carries, and showMessage
     * toasts the text or merge_order_fail without reloading.
     */
    @Override
    public void showTableStatus(final TableInfo tableInfo, String orderIds) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, orderIds},
                this, changeQuickRedirect, false, "483940abf547b7ea21f8d02ebb7b08b9",
                new Class[]{TableInfo.class, String.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, orderIds},
                    this, changeQuickRedirect, false, "483940abf547b7ea21f8d02ebb7b08b9",
                    new Class[]{TableInfo.class, String.class},
                    void.class);
            return;
        }
        final String uuid = UuidUtils.generateUuid();
        ActionManager.start(new MergeOrderBuilder(tableInfo, getView(), orderIds, uuid) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(Integer to) {
                if (PatchProxy.isSupport(new Object[]{to},
                        this, changeQuickRedirect, false, "8381806537fcee3360111420d8e22f6f",
                        new Class[]{Integer.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{to},
                            this, changeQuickRedirect, false, "8381806537fcee3360111420d8e22f6f",
                            new Class[]{Integer.class},
                            void.class);
                    return;
                }
                // The Integer result is never dereferenced, so a null value still counts as
                // success and triggers the reload.
                OrderContract.OrderPresenter view = getView();
                if (isNotNull(view)) {
                    ToastUtils.showSuccessToast(R.string.merge_order_success);
                    showTableInfo(tableInfo);
                }
            }

            @Override
            public void showMessage(String message) {
                if (PatchProxy.isSupport(new Object[]{message},
                        this, changeQuickRedirect, false, "1cdeed86dbe21baa988b415f3d7094ec",
                        new Class[]{String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{message},
                            this, changeQuickRedirect, false, "1cdeed86dbe21baa988b415f3d7094ec",
                            new Class[]{String.class},
                            void.class);
                    return;
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showFailToast(message);
                } else {
                    ToastUtils.showFailToast(R.string.merge_order_fail);
                }
            }
        });
    }

    /**
     * Starts a ChangeOrderAction for tableInfo with customerCount. A true result toasts success
     * and reloads, a false result changes nothing visible, and showMessage always reloads after
     * its toast.
     */
    @Override
    public void showOrderCount(final TableInfo tableInfo, int customerCount) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, new Integer(customerCount)},
                this, changeQuickRedirect, false, "e8571d0341d62b18cd51265b9879cb39",
                new Class[]{TableInfo.class, Integer.TYPE},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, new Integer(customerCount)},
                    this, changeQuickRedirect, false, "e8571d0341d62b18cd51265b9879cb39",
                    new Class[]{TableInfo.class, Integer.TYPE},
                    void.class);
            return;
        }
        ActionManager.start(new ChangeOrderAction(tableInfo, getView(), customerCount) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(Boolean to) {
                if (PatchProxy.isSupport(new Object[]{to},
                        this, changeQuickRedirect, false, "23973a99216014bd80764bea37a4fece",
                        new Class[]{Boolean.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{to},
                            this, changeQuickRedirect, false, "23973a99216014bd80764bea37a4fece",
                            new Class[]{Boolean.class},
                            void.class);
                    return;
                }
                OrderContract.OrderPresenter view = getView();
                // Needs both a live view and a true result; with false, neither the toast nor the
                // reload happens.
                if (isNotNull(view) && to) {
                    ToastUtils.showSuccessToast(R.string.change_order_success);
                    showTableInfo(tableInfo);
                }
            }

            @Override
            public void showMessage(String message) {
                if (PatchProxy.isSupport(new Object[]{message},
                        this, changeQuickRedirect, false, "f666ac87712511b902578ac3b6d17444",
                        new Class[]{String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{message},
                            this, changeQuickRedirect, false, "f666ac87712511b902578ac3b6d17444",
                            new Class[]{String.class},
                            void.class);
                    return;
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showFailToast(message);
                } else {
                    ToastUtils.showFailToast(R.string.change_order_fail);
                }
                // Unlike the merge and table actions, this message path reloads the order whether
                // or not any text was given.
                showTableInfo(tableInfo);
            }
        });
    }

    /**
     * Plain null test used by the guards; some callbacks compare view against null directly, with
     * the same effect.
     */
    private boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Returns null when viewRef was never assigned or when the screen has been collected. Callers
     * have to check the result each time, because two lookups a moment apart can differ.
     */
    private OrderContract.OrderPresenter getView() {
        if (PatchProxy.isSupport(new Object[0],
                this, changeQuickRedirect, false, "aea15783d28ad610a27d3c9050913faa",
                new Class[0],
                OrderContract.OrderPresenter.class)) {
            return (OrderContract.OrderPresenter) PatchProxy.accessDispatch(new Object[0],
                    this, changeQuickRedirect, false, "aea15783d28ad610a27d3c9050913faa",
                    new Class[0],
                    OrderContract.OrderPresenter.class);
        }
        return viewRef != null ? viewRef.get() : null;
    }

    /**
     * Computes the seats still free at the table. It fetches the LocalServerTable entries for the
     * table id of tableInfo, subtracts their customer counts from the seat count in tableInfo, and
     * passes the remainder to deleteItem.
     */
    @Override
    public void showCheckout(final TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{tableInfo},
                this, changeQuickRedirect, false, "01a6b6ffd37ce57999ae899dead9c91f",
                new Class[]{TableInfo.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo},
                    this, changeQuickRedirect, false, "01a6b6ffd37ce57999ae899dead9c91f",
                    new Class[]{TableInfo.class},
                    void.class);
            return;
        }
        ErpLog.trace("[getRemainSeat]，tableInfo=" + (tableInfo == null ? "" : tableInfo.toString()));
        if (!isNotNull(tableInfo) || !LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        OrderContract.OrderPresenter view = getView();
        if (!isNotNull(view)) {
            return;
        }

        view.showLoading();
        // Uses the same null, connectivity and view guards as the other loads; the request is
        // keyed by table id, not order id.
        orderModel.fetchTables(tableInfo.getTableId(),
                new ApiCallback<List<LocalServerTable>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(List<LocalServerTable> data) {
                        if (PatchProxy.isSupport(new Object[]{data},
                                this, changeQuickRedirect, false, "767c734f9e0efa0166eed12088c8f583",
                                new Class[]{List.class},
                                void.class)) {
                            PatchProxy.accessDispatch(new Object[]{data},
                                    this, changeQuickRedirect, false, "767c734f9e0efa0166eed12088c8f583",
                                    new Class[]{List.class},
                                    void.class);
                            return;
                        }
                        // The base comes from tableInfo, not from the fetched data, so the entries
                        // only ever subtract from the seat count held locally.
                        int remainSeat = tableInfo.getTableSeat();
                        // When data is null, the loading indicator is dismissed and the method
                        // returns here without calling deleteItem.
                        if (null == data) {
                            OrderContract.OrderPresenter view = getView();
                            if (isNotNull(view)) {
                                view.dismissLoading();
                            }
                            return;
                        }
                        // For example, 8 seats with entries of 3 and 2 customers gives 8 - 3 - 2 =
                        // 3. The result is not bounded, so 4 seats with 3 and 3 customers gives
                        // -2, and an empty list leaves the full seat count.
                        for (LocalServerTable table : data) {
                            remainSeat -= table.getCustomerCount();
                        }

                        OrderContract.OrderPresenter view = getView();
                        if (isNotNull(view)) {
                            view.dismissLoading();
                            // deleteItem receives the remainder only after the loading indicator
                            // is gone, and only when the view is still alive.
                            view.deleteItem(remainSeat);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage},
                                this, changeQuickRedirect, false, "93038b12039d92f4b694b36000d936f9",
                                new Class[]{Integer.TYPE, String.class},
                                void.class)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage},
                                    this, changeQuickRedirect, false, "93038b12039d92f4b694b36000d936f9",
                                    new Class[]{Integer.TYPE, String.class},
                                    void.class);
                            return;
                        }
                        OrderContract.OrderPresenter view = getView();
                        if(isNotNull(view)) {
                            view.dismissLoading();
                            if (errorCode == 100 || errorCode == -1) {
                                view.showPosNoConnectDialog(new DismissChecker() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public boolean intercept(DialogInterface dialog) {
                                        if (PatchProxy.isSupport(new Object[]{dialog},
                                                this, changeQuickRedirect, false, "54edda80223d5f90d3219d2bdb226180",
                                                new Class[]{DialogInterface.class},
                                                Boolean.TYPE)) {
                                            return (Boolean) PatchProxy.accessDispatch(new Object[]{dialog},
                                                    this, changeQuickRedirect, false, "54edda80223d5f90d3219d2bdb226180",
                                                    new Class[]{DialogInterface.class},
                                                    Boolean.TYPE);
                                        }
                                        dialog.dismiss();
                                        // The retry runs showCheckout again, so the seat base is
                                        // read again from the same tableInfo and the list is
                                        // fetched anew.
                                        showCheckout(tableInfo);
                                        return true;
                                    }
                                });
                                } else {
                                ToastUtils.showFailToast(errorMessage);
                            }
                        }
                    }
                });
    }

    /**
     * Loads table meta, keeps only the tables whose status is 1 in their original order, and hands
     * them with tableInfo to loadTableOrders. Unlike removeDishes, the current table is not
     * excluded here.
     */
    @Override
    public void showTableDetails(final TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{tableInfo},
                this, changeQuickRedirect, false, "caaa4ba8146b955e5bdace098321e983",
                new Class[]{TableInfo.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo},
                    this, changeQuickRedirect, false, "caaa4ba8146b955e5bdace098321e983",
                    new Class[]{TableInfo.class},
                    void.class);
            return;
        }
        ErpLog.trace("[getChangeableTables]，tableInfo=" + (tableInfo == null ? "" : tableInfo.toString()));
        if (!isNotNull(tableInfo) || !LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        OrderContract.OrderPresenter view = getView();
        if (!isNotNull(view)) {
            return;
        }
        view.showLoading();
        orderModel.fetchTableMeta(new ApiCallback<TableMetaTO>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(TableMetaTO to) {
                if (PatchProxy.isSupport(new Object[]{to},
                        this, changeQuickRedirect, false, "65b3292ee727506559cdbccb62dc91b0",
                        new Class[]{TableMetaTO.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{to},
                            this, changeQuickRedirect, false, "65b3292ee727506559cdbccb62dc91b0",
                            new Class[]{TableMetaTO.class},
                            void.class);
                    return;
                }
                List<Table> tables = to.getTables();
                // A new list is built, so the list returned by getTables is read but not changed.
                List<Table> occupiedTables = new ArrayList<>();
                for (Table table : tables) {
                    // The status is compared as a raw number. For example, statuses 1, 3, 1 keep
                    // the first and third entries.
                    if (table.status == 1) {
                        occupiedTables.add(table);
                    }
                }

                OrderContract.OrderPresenter view = getView();
                if (view != null) {
                    view.dismissLoading();
                    // An empty result list is still delivered, so the screen decides how to show
                    // the case where no table has status 1.
                    view.loadTableOrders(tableInfo, occupiedTables);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage},
                        this, changeQuickRedirect, false, "288f0eaeb320a8969761a870ae7e0af4",
                        new Class[]{Integer.TYPE, String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage},
                            this, changeQuickRedirect, false, "288f0eaeb320a8969761a870ae7e0af4",
                            new Class[]{Integer.TYPE, String.class},
                            void.class);
                    return;
                }
                OrderContract.OrderPresenter view = getView();
                if(isNotNull(view)) {
                    view.dismissLoading();
                    if (errorCode == 100 || errorCode == -1) {
                        view.showPosNoConnectDialog(new DismissChecker() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public boolean intercept(DialogInterface dialog) {
                                if (PatchProxy.isSupport(new Object[]{dialog},
                                        this, changeQuickRedirect, false, "bd8a55c8b6a2e45aeab0d0adaacfb6b5",
                                        new Class[]{DialogInterface.class},
                                        Boolean.TYPE)) {
                                    return (Boolean) PatchProxy.accessDispatch(new Object[]{dialog},
                                            this, changeQuickRedirect, false, "bd8a55c8b6a2e45aeab0d0adaacfb6b5",
                                            new Class[]{DialogInterface.class},
                                            Boolean.TYPE);
                                }
                                dialog.dismiss();
                                // The retry runs showTableDetails again with the same tableInfo,
                                // repeating its guards and fetching a fresh table list.
                                showTableDetails(tableInfo);
                                return true;
                            }
                        });
                    } else {
                        ToastUtils.showFailToast(errorMessage);
                    }
                }
            }
        });
    }

    /**
     * Loads table meta, keeps the tables whose status is 3 other than the current table, and hands
     * them with tableInfo to updateTables; failures follow the same dialog-or-toast split as the
     * other loads.
     */
    @Override
    public void showDishesServed(final TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{tableInfo},
                this, changeQuickRedirect, false, "c2844a29bac17618155ba4f398eb3c4c",
                new Class[]{TableInfo.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo},
                    this, changeQuickRedirect, false, "c2844a29bac17618155ba4f398eb3c4c",
                    new Class[]{TableInfo.class},
                    void.class);
            return;
        }
        ErpLog.trace("[getMergeableTables]，tableInfo=" + (tableInfo == null ? "" : tableInfo.toString()));
        if (!isNotNull(tableInfo) || !LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        OrderContract.OrderPresenter view = getView();
        if (!isNotNull(view)) {
            return;
        }
        view.showLoading();
        orderModel.fetchTableMeta(new ApiCallback<TableMetaTO>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(TableMetaTO to) {
                if (PatchProxy.isSupport(new Object[]{to},
                        this, changeQuickRedirect, false, "9fc0f4f741950fec92e2f2d65abd998b",
                        new Class[]{TableMetaTO.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{to},
                            this, changeQuickRedirect, false, "9fc0f4f741950fec92e2f2d65abd998b",
                            new Class[]{TableMetaTO.class},
                            void.class);
                    return;
                }
                List<Table> tables = to.getTables();
                // A new list is built as in showTableDetails, so the list returned by getTables is
                // left unchanged.
                List<Table> servedTables = new ArrayList<>();
                for (Table table : tables) {
                    // A table is dropped as the current one only when both id and virtual number
                    // match. With current (5, 0), an entry (5, 2) with status 3 is kept and (5, 0)
                    // is dropped, and entries with any other status are always dropped.
                    if (table.status == 3
                            && (tableInfo.getTableId() != table.tableId || tableInfo.getVirtualNum() != table.virtualNum)) {
                        servedTables.add(table);
                    }
                }

                OrderContract.OrderPresenter view = getView();
                if (view != null) {
                    view.dismissLoading();
                    // Delivered even when empty, after dismissLoading, and only to a view that is
                    // still alive.
                    view.updateTables(tableInfo, servedTables);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage},
                        this, changeQuickRedirect, false, "b55341da7e5fa06b1845af27d9ea0e73",
                        new Class[]{Integer.TYPE, String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage},
                            this, changeQuickRedirect, false, "b55341da7e5fa06b1845af27d9ea0e73",
                            new Class[]{Integer.TYPE, String.class},
                            void.class);
                    return;
                }
                OrderContract.OrderPresenter view = getView();
                if(isNotNull(view)) {
                    view.dismissLoading();
                    // Only codes 100 and -1 lead to the retry dialog; every other code shows
                    // errorMessage as a fail toast and stops.
                    if (errorCode == 100 || errorCode == -1) {
                        view.showPosNoConnectDialog(new DismissChecker() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public boolean intercept(DialogInterface dialog) {
                                if (PatchProxy.isSupport(new Object[]{dialog},
                                        this, changeQuickRedirect, false, "a5ad47184992f0f0604b60c62d015dd7",
                                        new Class[]{DialogInterface.class},
                                        Boolean.TYPE)) {
                                    return (Boolean) PatchProxy.accessDispatch(new Object[]{dialog},
                                            this, changeQuickRedirect, false, "a5ad47184992f0f0604b60c62d015dd7",
                                            new Class[]{DialogInterface.class},
                                            Boolean.TYPE);
                                }
                                dialog.dismiss();
                                // The retry runs showDishesServed again with the same tableInfo,
                                // so the filter is applied to a freshly fetched table list.
                                showDishesServed(tableInfo);
                                return true;
                            }
                        });
                    } else {
                        ToastUtils.showFailToast(errorMessage);
                    }
                }
            }
        });
    }
}
