package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + posPort + "/").addConverterFactory(GsonConverterFactory.create(gson))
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
        order.orderDishes = Collections.singletonList(DishTO.builder().skuId(skuId).count(count).price(price).build());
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
        assertEquals(1, status(103).getStatus());
        assertEquals(300, tableApi.getCheckoutInfo(table.orderId).execute().body().getData().orderBase.status);
    }
}
