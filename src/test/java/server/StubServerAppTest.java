package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.common.horn.HornClient;
import com.meituan.android.common.performance.serialize.NetReport;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.NetworkModule;
import com.meituan.epassport.network.interceptor.HostSwitchInterceptor;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.sankuai.erp.domain.bean.to.action.LSOpenTableTO;
import com.sankuai.erp.platform.TestEnvironment;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.net.base.ErrorDeserializer;
import com.sankuai.erp.waiter.action.bean.DishTO;
import com.sankuai.erp.waiter.action.bean.PlaceOrderTO;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.bean.ordernew.OrderCheckoutTO;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.ordernew.PayTO;
import com.sankuai.erp.waiter.bean.table.TableStatusTO;
import com.sankuai.erp.waiter.net.interceptor.UrlHostInterceptor;
import com.sankuai.erp.waiter.net.service.OrderApi;
import com.sankuai.erp.waiter.net.service.TableApi;
import com.sankuai.erp.domain.bean.to.action.TableOperationTO;
import com.sankuai.erp.permission.Permission;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.bean.table.TableSectionTO;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.checkoutnew.PayTypeHelper;
import com.sankuai.erp.waiter.checkoutnew.main.PayTypeVO;
import com.sankuai.erp.waiter.env.config.PosSettingsConfigLoader;
import com.sankuai.erp.waiter.net.service.DeviceNoticeApi;
import com.sankuai.erp.waiter.permission.PermissionChecker2;
import com.sankuai.erp.waiter.printer.api.helper.RetrofitHelper;
import com.sankuai.erp.waiter.printer.api.impl.PrintTaskQueryApi;
import com.sankuai.erp.waiter.printer.api.impl.PrinterAddApi;
import com.sankuai.erp.waiter.printer.api.impl.PrinterClientAddApi;
import com.sankuai.erp.waiter.printer.api.impl.PrinterListApi;
import com.sankuai.erp.waiter.printer.api.impl.PrinterUpdateApi;
import com.sankuai.erp.waiter.printer.bean.parameter.PrinterAddParameter;
import com.sankuai.erp.waiter.printer.bean.parameter.PrinterClientAddParameter;
import com.sankuai.erp.waiter.printer.bean.parameter.PrinterListParameter;
import com.sankuai.erp.waiter.printer.bean.parameter.PrinterUpdateParameter;
import com.sankuai.erp.waiter.printer.bean.result.PrinterInfoResult;
import com.sankuai.erp.waiter.printer.push.PrintTaskManager;
import devices.printer.NetworkPrinter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's own interfaces, beans and host switches against the replacement servers on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StubServerAppTest {
    private static StubServer server;
    private static OrderApi orderApi;
    private static TableApi tableApi;
    private static Retrofit retrofit; // the app's Gson: for its other interfaces (notices, printers)
    private static int cloudPort; // free ports: the host switches keep a request's port, 80 needs root, others may run

    @Before
    public void start() throws IOException {
        if (server != null) return; // one server for the class (Retrofit needs the main looper, so not in @BeforeClass)
        Map<String, String> settings = new HashMap<>();
        int posPort;
        try (java.net.ServerSocket s = new java.net.ServerSocket(0); java.net.ServerSocket p = new java.net.ServerSocket(0);
             java.net.ServerSocket io = new java.net.ServerSocket(0)) {
            cloudPort = s.getLocalPort();
            posPort = p.getLocalPort();
            settings.put("socketPort", String.valueOf(io.getLocalPort()));
        }
        settings.put("posPort", String.valueOf(posPort));
        settings.put("cloudPort", String.valueOf(cloudPort));
        server = new StubServer(settings).start();
        // the app's Gson as NetModule.provideGson makes it, and its Retrofit interfaces for the master POS
        Gson gson = new GsonBuilder().serializeNulls().registerTypeAdapter(ApiResponse.Error.class, new ErrorDeserializer()).create();
        retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + posPort + "/").addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        orderApi = retrofit.create(OrderApi.class);
        tableApi = retrofit.create(TableApi.class);
    }

    @AfterClass
    public static void stop() {
        if (server != null) server.stop();
    }

    private static ApiResponse<Table> request(int tableId, int customers) {
        LSOpenTableTO to = new LSOpenTableTO();
        to.setTableId(tableId);
        to.setCustomer(customers);
        return orderApi.openTable(to, null).toBlocking().first();
    }

    private static Table open(int tableId, int customers) {
        ApiResponse<Table> response = request(tableId, customers);
        assertTrue(response.toString(), response.isSuccess());
        return response.getData();
    }

    private static TableStatusTO status(int tableId) throws IOException {
        return tableApi.getTableStatus(tableId, 0).execute().body().getData();
    }

    private static void order(Table table, int skuId, int count, int price) {
        PlaceOrderTO order = new PlaceOrderTO();
        order.orderId = table.orderId;
        order.orderVersion = table.orderVersion;
        order.orderDishes = Collections.singletonList(DishTO.builder().skuId(skuId).name("Dish " + skuId).count(count).price(price).build());
        order.orderCampaigns = Collections.emptyList();
        assertTrue(orderApi.placeDinnerOrder(order, null).toBlocking().first().getData().isSuccess);
    }

    @Test
    public void cloudHostReachesTheReplacementThroughTheTestEnvironmentSwitch() throws Exception {
        TestEnvironment.enableTest();
        TestEnvironment.addParam("cloud-erp.example", "http://127.0.0.1");
        try {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new UrlHostInterceptor()).build();
            String body = client.newCall(new Request.Builder().url("http://cloud-erp.example:" + cloudPort + "/api/v1/pay/tradeno").build())
                    .execute().body().string();
            assertTrue(body, body.contains("\"code\":200"));
        } finally { // the switch is static: leave it off for the tests that follow
            Field enabled = TestEnvironment.class.getDeclaredField("testEnabled"), params = TestEnvironment.class.getDeclaredField("params");
            enabled.setAccessible(true);
            params.setAccessible(true);
            enabled.setBoolean(null, false);
            ((List<?>) params.get(null)).clear();
        }
    }

    @Test
    public void signInThroughTheLoginSdksHostAcceptsOnlyTheDataFilesAccounts() {
        HostSwitchInterceptor.currentHost = "127.0.0.1";
        HostSwitchInterceptor.currentScheme = "http";
        try {
            PassportApi passport = new Retrofit.Builder().baseUrl(HttpUrl.parse(NetworkModule.PROD_BASE_URL).newBuilder().port(cloudPort).build())
                    .client(new OkHttpClient.Builder().addInterceptor(new HostSwitchInterceptor()).build())
                    .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build().create(PassportApi.class);
            Map<String, String> form = new HashMap<>();
            form.put("login", "waiter01");
            form.put("password", "wrong");
            assertFalse(passport.loginV5(form).toBlocking().first().isSuccess());
            form.put("password", "pass1234");
            BizApiResponse<User> user = passport.loginV5(form).toBlocking().first();
            assertTrue(user.isSuccess());
            assertEquals("waiter01", user.getData().getLogin());
        } finally {
            HostSwitchInterceptor.currentHost = null;
            HostSwitchInterceptor.currentScheme = null;
        }
    }

    /**
     * The SDKs' collectors: a crash report is taken (the reporter drops the crash on status 200); a remote config key
     * gets the data file's config, and the log of that fetch is taken.
     */
    @Test
    public void crashReportsAndRemoteConfigAreAnsweredAsTheSdksRead() throws Exception {
        System.setProperty("performance.host", "127.0.0.1:" + cloudPort);
        System.setProperty("horn.host", "127.0.0.1:" + cloudPort);
        try {
            AtomicInteger taken = new AtomicInteger();
            NetReport.reportCrash("http://report.example/data/collect.json", "type=stat&content="
                    + URLEncoder.encode("{\"evs\":[{\"nm\":\"crash\",\"val\":{\"log\":\"boom\"}}]}", "UTF-8"), taken::set);
            assertEquals(200, taken.get());
            BlockingQueue<String> babel = new LinkedBlockingQueue<>();
            HornClient.init(RuntimeEnvironment.getApplication());
            HornClient.register("babel", (enable, config) -> babel.add(enable + " " + config));
            assertEquals("true {}", babel.poll(10, TimeUnit.SECONDS));
            for (int i = 0; i < 100 && server.received("/horn/v1/log") == 0; i++) Thread.sleep(50);
            assertEquals(1, server.received("/horn/v1/log"));
        } finally {
            System.clearProperty("performance.host");
            System.clearProperty("horn.host");
        }
    }

    @Test
    public void openTable() throws IOException {
        Table table = open(201, 6);
        TableStatusTO status = status(201);
        assertEquals(2, status.getStatus());
        assertEquals(table.orderId, status.getLocalOrderId());
        assertEquals(6, status.getCustomersCount());
        assertEquals(400, request(201, 1).getCode()); // a table in use is not opened twice
    }

    @Test
    public void placeOrderAndReadItBackOnTheTable() throws IOException {
        Table table = open(202, 2);
        order(table, 1211, 3, 1000);
        TableStatusTO status = status(202);
        assertEquals(200, status.getOrderStatus());
        OrderTO order = tableApi.getCheckoutInfo(status.getLocalOrderId()).execute().body().getData();
        assertEquals(1, order.orderDishes.size());
        assertEquals(3, order.orderDishes.get(0).count);
        assertEquals(3000, order.orderBase.amount);
    }

    @Test
    public void checkOut() throws IOException {
        Table table = open(103, 1);
        order(table, 1111, 1, 3800);
        PayTO cash = new PayTO();
        cash.payed = 3800;
        OrderCheckoutTO checkout = new OrderCheckoutTO(table.orderId, status(103).getOrderVersion(), null, null, null,
                Collections.singletonList(cash), null, null, null);
        ApiResponse<Boolean> response = orderApi.dinnerCheckout(checkout, null).toBlocking().first();
        assertTrue(response.toString(), response.isSuccess());
        assertEquals(300, status(103).getOrderStatus()); // on its table (autoCleanTable 0) until it is cleared
        assertEquals(300, tableApi.getCheckoutInfo(table.orderId).execute().body().getData().orderBase.status);
        TableOperationTO clear = new TableOperationTO();
        clear.setOrderId(table.orderId);
        clear.setTableId(103);
        clear.setVirtualNum(0);
        assertTrue(orderApi.clearTable(clear, null).toBlocking().first().isSuccess());
        assertEquals(1, status(103).getStatus());
    }

    /** "My tables" saves table ids (TableManagerFragment): the map then shows those tables alone. */
    @Test
    public void theMapShowsTheTablesSavedAsMyTables() {
        assertTrue(orderApi.saveWaiterTables(Arrays.asList(101, 202)).toBlocking().first().getData());
        List<Integer> shown = new ArrayList<>();
        for (TableSectionTO section : orderApi.getWaiterTables().toBlocking().first().getData()) {
            for (TableStatusTO t : section.getTableStatusList()) shown.add(t.getTableId());
        }
        assertEquals(Arrays.asList(101, 202), shown);
    }

    /** The POS settings as the splash applies them: the checkout's pay types, and the waiter's role grants changing tables. */
    @Test
    public void posSettingsGiveTheCheckoutItsPayTypesAndTheWaiterItsPermissions() throws IOException {
        ErpLog.addPrinter((level, tag, msg, error) -> { }); // the app's log, as its start adds one: the campaigns are logged
        PosSettingsConfigLoader settings = new PosSettingsConfigLoader();
        settings.setData(tableApi.getPosConfig(14).execute().body().getData());
        settings.apply();
        List<String> payTypes = new ArrayList<>();
        for (PayTypeVO type : PayTypeHelper.getPayTypes()) payTypes.add(type.alias);
        WaiterDataCache.getInstance().setPayments(null);
        ComponentHolder.resetComponent(); // the cache made the app's component, which has no app here: later tests make their own
        assertEquals(Arrays.asList("现金", "扫码", "扫码", "银行卡", "美团验券", "其它", "会员储值"), payTypes);
        assertTrue(PermissionChecker2.checkPermission(Permission.Table.TRANSFER_TABLE, "TransferTable", 3001));
        assertFalse(PermissionChecker2.checkPermission(Permission.Table.TRANSFER_TABLE, "TransferTable", 3002));
    }

    /** NoticesPresenter asks status 0: every notice, the unread (status 1) stock notice too. */
    @Test
    public void noticesOfStatusZeroAreEveryNotice() {
        assertEquals(1, retrofit.create(DeviceNoticeApi.class).getNotices(0, 20, 2, 0, 2001).toBlocking().first().getData().size());
    }

    /** PrinterSettingsFragment changes the paper width with the printer id alone: the address stays. */
    @Test
    public void aPaperWidthChangeKeepsThePrintersAddress() throws IOException {
        PrinterUpdateParameter width = new PrinterUpdateParameter();
        width.printerID = "P1";
        width.standard = 58;
        assertTrue(retrofit.create(PrinterUpdateApi.class).updatePrinterProperty(width).execute().body().getData().isSuccess);
        PrinterInfoResult p1 = retrofit.create(PrinterListApi.class).queryPrinters(new PrinterListParameter()).execute().body().getData().get(0);
        assertEquals("127.0.0.1:9100", p1.puid);
        assertEquals(58, p1.width);
    }

    /** PrinterAddActivity adds a network printer by its IP alone (no brand): the list names it by its IP. */
    @Test
    public void aPrinterAddedByIpIsNamedByItsIp() throws IOException {
        PrinterAddParameter added = new PrinterAddParameter();
        added.IP = "127.0.0.1";
        assertTrue(retrofit.create(PrinterAddApi.class).addNetworkPrinter(added).execute().body().getData().isSuccess);
        List<String> names = new ArrayList<>();
        for (PrinterInfoResult p : retrofit.create(PrinterListApi.class).queryPrinters(new PrinterListParameter()).execute().body().getData()) {
            names.add(p.name);
        }
        assertTrue(names.toString(), names.contains("127.0.0.1"));
    }

    /** A waiter's own printer gets the kitchen ticket: its device pulls the job and PrintTaskManager prints it to the job's target. */
    @Test
    public void aWaitersPrinterPrintsTheKitchenTicketItsDevicePulls() throws Exception {
        ErpLog.addPrinter((level, tag, msg, error) -> { }); // the app's log, as its start adds one
        NetworkPrinter printer = new NetworkPrinter(0);
        PrinterClientAddParameter mine = new PrinterClientAddParameter();
        mine.puid = "127.0.0.1:" + printer.getPort();
        mine.deviceID = "waiter-device";
        retrofit.create(PrinterClientAddApi.class).registerClientPrinter(mine).execute();
        order(open(102, 2), 1111, 1, 3800);
        RetrofitHelper.setRetrofit(retrofit);
        PrintTaskManager.start(RuntimeEnvironment.getApplication());
        try {
            PrintTaskManager.enqueue(retrofit.create(PrintTaskQueryApi.class).queryPrintTasks("waiter-device", 0).execute().body().getData());
            String ticket = "";
            for (int i = 0; i < 100 && !ticket.contains("Dish 1111 × 1"); i++) {
                Thread.sleep(100);
                ticket = new String(printer.received(), "GBK");
            }
            assertTrue(ticket, ticket.contains("Kitchen") && ticket.contains("A2") && ticket.contains("Dish 1111 × 1") && !ticket.contains("fault"));
        } finally {
            PrintTaskManager.stop();
            synchronized (PrintTaskManager.getDoneQueue()) {
                PrintTaskManager.getDoneQueue().notifyAll(); // its stopped status loop waits here: let it end
            }
            printer.close();
        }
    }
}
