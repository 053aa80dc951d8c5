package com.sankuai.erp.waiter.action;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sankuai.erp.domain.bean.to.action.LSMergeTableTO;
import com.sankuai.erp.domain.bean.to.action.LSOpenTableTO;
import com.sankuai.erp.domain.bean.to.action.LSTransferTableTO;
import com.sankuai.erp.domain.bean.to.action.TableOperationTO;
import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.action.bean.ModifyOrderTO;
import com.sankuai.erp.waiter.action.bean.OperationDishItemTO;
import com.sankuai.erp.waiter.action.bean.OperationDishTO;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.action.builder.CancelDishAction;
import com.sankuai.erp.waiter.action.builder.ChangeOrderAction;
import com.sankuai.erp.waiter.action.builder.ChangeTableAction;
import com.sankuai.erp.waiter.action.builder.ClearTableAction;
import com.sankuai.erp.waiter.action.builder.MergeOrderBuilder;
import com.sankuai.erp.waiter.action.builder.OpenTableBuilder;
import com.sankuai.erp.waiter.action.builder.RevokeOrderAction;
import com.sankuai.erp.waiter.action.builder.SeparateTableBuilder;
import com.sankuai.erp.waiter.action.builder.UrgeDishAction;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.dao.RequestAction;
import com.sankuai.erp.waiter.dao.RequestActionDao;
import com.sankuai.erp.waiter.net.service.OrderApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The table operations: each builder's request and endpoint, and the REQUEST_ACTION rows that
 * ActionManager keeps of them.
 */
@RunWith(RobolectricTestRunner.class)
public class TableActionsTest {
    private final List<Object[]> calls = new ArrayList<>();
    private final OrderApi api = (OrderApi) Proxy.newProxyInstance(OrderApi.class.getClassLoader(),
            new Class[]{OrderApi.class}, (proxy, method, args) -> {
                calls.add(new Object[]{method.getName(), args});
                return Observable.empty();
            });
    private final ConnectableView view = (ConnectableView) Proxy.newProxyInstance(ConnectableView.class.getClassLoader(),
            new Class[]{ConnectableView.class}, (proxy, method, args) -> null);
    private TableInfo table;

    @Before
    public void setUp() {
        table = new TableInfo();
        table.setTableId(12);
        table.setVirtualNum(1);
        table.setTableName("A12");
        table.setCustomersCount(4);
        table.setOrderId("order-7");
        table.setOrderVersion(3);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ComponentHolder.getComponent().getDaoSession().getRequestActionDao().deleteAll();
    }

    private Object[] lastCall(String method) {
        Object[] call = calls.get(calls.size() - 1);
        assertEquals(method, call[0]);
        return (Object[]) call[1];
    }

    @Test
    public void eachTableOperationSendsItsRequestToItsEndpoint() {
        new OpenTableBuilder(table, view) {
            public OrderApi getApiService() { return api; }
            public void onResult(Table t) { }
            public void showMessage(String m) { }
        }.getObservable();
        LSOpenTableTO open = (LSOpenTableTO) lastCall("openTable")[0];
        assertEquals(12, open.getTableId());
        assertEquals(4, open.getCustomer());

        new SeparateTableBuilder(table, 2, view) {
            public OrderApi getApiService() { return api; }
            public void onResult(Table t) { }
            public void showMessage(String m) { }
        }.getObservable();
        LSMergeTableTO share = (LSMergeTableTO) lastCall("mergeTable")[0];
        assertEquals(12, share.getTableId());
        assertEquals(2, share.getCustomer());

        new ChangeTableAction(table, view, 15) {
            public OrderApi getApiService() { return api; }
            public void onResult(Table t) { }
            public void showMessage(String m) { }
        }.getObservable();
        LSTransferTableTO move = (LSTransferTableTO) lastCall("transferTable")[0];
        assertEquals("order-7", move.getOrderId());
        assertEquals(3, move.getOrderVersion());
        assertEquals(15, move.getTargetTableId());

        new RevokeOrderAction(table, view) {
            public OrderApi getApiService() { return api; }
        }.getObservable();
        assertEquals(Arrays.asList("order-7", 3, null, null), Arrays.asList(lastCall("cancelOrder")));

        new MergeOrderBuilder(table, view, "order-9", "uuid-1") {
            public OrderApi getApiService() { return api; }
            public void onResult(Integer v) { }
            public void showMessage(String m) { }
        }.getObservable();
        assertEquals(Arrays.asList("order-7", 3, "order-9", "uuid-1"), Arrays.asList(lastCall("mergeOrder")));

        new ClearTableAction(table, view) {
            public OrderApi getApiService() { return api; }
        }.getObservable();
        TableOperationTO clear = (TableOperationTO) lastCall("clearTable")[0];
        assertEquals("order-7", clear.getOrderId());
        assertEquals(Integer.valueOf(12), clear.getTableId());
        assertEquals(Integer.valueOf(1), clear.getVirtualNum());
    }

    @Test
    public void eachOrderOperationSendsItsRequestToItsEndpoint() {
        OperationDishItemTO item = new OperationDishItemTO();
        item.dishId = "dish-1";
        item.count = 1;
        List<OperationDishItemTO> dishes = Arrays.asList(item);

        new UrgeDishAction(table, view, "staff-5", dishes) {
            public OrderApi getApiService() { return api; }
            public void onResult(Integer v) { }
            public void showMessage(String m) { }
        }.getObservable();
        Object[] urge = lastCall("urgeDish");
        assertEquals("order-7", ((OperationDishTO) urge[0]).orderId);
        assertEquals(dishes, ((OperationDishTO) urge[0]).dishList);
        assertEquals("staff-5", urge[1]);

        new CancelDishAction(table, view, dishes, "cold") {
            public OrderApi getApiService() { return api; }
            public void onResult(Integer v) { }
            public void showMessage(String m) { }
        }.getObservable();
        OperationDishTO retreat = (OperationDishTO) lastCall("retreatDish")[0];
        assertEquals(3, retreat.orderVersion);
        assertEquals("cold", retreat.comment);

        new ChangeOrderAction(table, view, 6) {
            public OrderApi getApiService() { return api; }
            public void onResult(Boolean v) { }
            public void showMessage(String m) { }
        }.getObservable();
        ModifyOrderTO guests = (ModifyOrderTO) lastCall("modifyOrderCustomer")[0];
        assertEquals(Arrays.asList("order-7", 3, 6), Arrays.asList(guests.getOrderId(), guests.getOrderVersion(), guests.getCustomerNumber()));
    }

    private RequestAction runAndRecord(final Observable<ApiResponse<Table>> answer) throws InterruptedException {
        final Table[] result = new Table[1];
        ActionManager.start(new ClearTableAction(table, view) {
            public Observable<ApiResponse<Table>> getObservable() { return answer; }
            public void onResult(Table t) { result[0] = t; }
            public void showMessage(String m) { }
            public void onLocalServerDown() { }
        });
        RequestActionDao dao = ComponentHolder.getComponent().getDaoSession().getRequestActionDao();
        for (int i = 0; i < 200 && dao.count() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<RequestAction> rows = dao.loadAll();
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void aSuccessfulActionIsRecordedWithItsTableAndResult() throws Exception {
        ApiResponse<Table> ok = new ApiResponse<>();
        ok.setCode(ApiResponse.SUCCESS_CODE);
        ok.setData(new Table());
        RequestAction row = runAndRecord(Observable.just(ok));
        assertEquals(Integer.valueOf(ActionType.CLEAR_TABLE.getActionTypeId()), row.getActionType());
        assertEquals(12, row.getTableId());
        assertEquals("order-7", row.getOrderId());
        assertEquals("A12", row.getTableName());
        assertTrue(row.getHasResponse());
        assertTrue(row.getData().contains("order-7"));
    }

    @Test
    public void aFailedActionIsRecordedUnansweredAndLaterTimesOut() throws Exception {
        RequestAction row = runAndRecord(Observable.<ApiResponse<Table>>error(new java.io.IOException("no pos")));
        assertFalse(row.getHasResponse());
        assertEquals(ActionResponseType.SEND_POS, RequestActionHelper.getResponseType(row));

        RequestActionDao dao = ComponentHolder.getComponent().getDaoSession().getRequestActionDao();
        row.setRequestTime(row.getRequestTime() - RequestActionHelper.TIMEOUT_MS);
        dao.update(row);
        RequestActionHelper.markTimeouts(ComponentHolder.getComponent().getDaoSession());
        assertEquals(ActionResponseType.TIME_OUT, RequestActionHelper.getResponseType(
                ComponentHolder.getComponent().getDaoSession().getRequestActionDao().loadAll().get(0))); // a new session: each has its own cache

        assertNull(RequestActionHelper.getResponseType(null));
    }

    /** The operation history (SystemActivity) gives a timed-out action its reason, 请求超时. */
    @Test
    public void theHistoryNamesATimedOutAction() throws Exception {
        RequestAction row = runAndRecord(Observable.<ApiResponse<Table>>error(new java.io.IOException("no pos")));
        row.setRequestTime(row.getRequestTime() - RequestActionHelper.TIMEOUT_MS);
        ComponentHolder.getComponent().getDaoSession().getRequestActionDao().update(row);
        RequestActionHelper.markTimeouts(ComponentHolder.getComponent().getDaoSession());

        android.widget.ListView history = org.robolectric.Robolectric.buildActivity(com.sankuai.erp.waiter.system.SystemActivity.class)
                .setup().get().findViewById(com.sankuai.erp.waiter.R.id.lv_system);
        for (int i = 0; i < 200 && history.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        android.view.View line = history.getAdapter().getView(0, null, history);
        assertEquals("请求超时", ((android.widget.TextView) line.findViewById(com.sankuai.erp.waiter.R.id.tv_msg_error)).getText().toString());
    }
}
