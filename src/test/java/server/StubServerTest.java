package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The replacement servers at the HTTP and socket.io level: the jobs of the master POS, sign-in, pay and update. */
public class StubServerTest {
    // one server for the class: each test works on tables of its own
    private static StubServer server;
    private static String base;
    private static int socketPort;
    private final OkHttpClient http = new OkHttpClient();

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @BeforeClass
    public static void start() throws IOException {
        int pos = freePort();
        socketPort = freePort();
        Map<String, String> settings = new HashMap<>();
        settings.put("posPort", String.valueOf(pos));
        settings.put("cloudPort", "0");
        settings.put("socketPort", String.valueOf(socketPort));
        server = new StubServer(settings).start();
        base = "http://127.0.0.1:" + pos;
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private JsonObject call(String method, String path, String json) throws IOException {
        RequestBody body = json == null ? (method.equals("GET") ? null : RequestBody.create(null, new byte[0])) : RequestBody.create(MediaType.parse(
                json.contains("=") && !json.startsWith("{") ? "application/x-www-form-urlencoded" : "application/json"), json);
        Request request = new Request.Builder().url(base + path).method(method, body).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private JsonObject data(JsonObject response) {
        assertEquals(response.toString(), 200, response.get("code").getAsInt());
        return response.getAsJsonObject("data");
    }

    private JsonObject tableStatus(int tableId) throws IOException {
        return data(call("GET", "/api/v1/waiters/tables/status?tableId=" + tableId + "&virtualNum=0", null));
    }

    @Test
    public void openOrderCheckOutAndHandledCallsChangeStateAndAreBroadcast() throws Exception {
        BlockingQueue<JsonObject> messages = new LinkedBlockingQueue<>();
        CountDownLatch connected = new CountDownLatch(1);
        Socket socket = IO.socket("http://127.0.0.1:" + socketPort + "/?deviceId=other&deviceType=WAITER_APP");
        socket.on(Socket.EVENT_CONNECT, args -> connected.countDown());
        socket.on("message", args -> messages.add(new JsonParser().parse(args[0].toString()).getAsJsonObject()));
        socket.connect();
        try {
            assertTrue(connected.await(10, TimeUnit.SECONDS));
            JsonObject table = data(call("POST", "/api/v1/table/open?uuid=me", "{\"tableId\":101,\"customer\":3}"));
            String orderId = table.get("currentOrderId").getAsString();
            JsonObject message = messages.poll(10, TimeUnit.SECONDS);
            assertEquals("BUSINESS_OPERATION", message.get("msgType").getAsString());
            assertEquals("me", message.get("deviceId").getAsString());
            JsonObject op = new JsonParser().parse(message.get("data").getAsString()).getAsJsonObject();
            assertEquals(orderId, op.get("orderId").getAsString());
            assertEquals(100, tableStatus(101).get("orderStatus").getAsInt());

            int version = table.get("orderVersion").getAsInt();
            JsonObject placed = data(call("POST", "/api/v1/dinner/dish/ordering", "{\"orderId\":\"" + orderId + "\",\"orderVersion\":"
                    + version + ",\"orderDishes\":[{\"skuId\":1111,\"name\":\"Braised pork\",\"count\":2,\"price\":3800}]}"));
            assertTrue(placed.get("isSuccess").getAsBoolean());
            JsonObject status = tableStatus(101);
            assertEquals(200, status.get("orderStatus").getAsInt());
            JsonObject order = data(call("GET", "/api/v3/pos/order/checkoutInfo?localId=" + orderId, null));
            assertEquals(7600, order.getAsJsonObject("orderBase").get("amount").getAsInt());
            assertEquals(2, order.getAsJsonArray("orderDishes").get(0).getAsJsonObject().get("count").getAsInt());

            version = status.get("orderVersion").getAsInt();
            String checkout = "{\"orderId\":\"" + orderId + "\",\"orderVersion\":" + version + ",\"orderPays\":[{\"payTypeId\":1,\"payed\":%d}]}";
            assertEquals(400, call("POST", "/api/v1/pos/order/dinnerCheckout", String.format(checkout, 7000)).get("code").getAsInt());
            assertTrue(call("POST", "/api/v1/pos/order/dinnerCheckout", String.format(checkout, 7600)).get("data").getAsBoolean());
            assertEquals(300, tableStatus(101).get("orderStatus").getAsInt()); // on its table until cleared
            assertEquals(300, data(call("GET", "/api/v3/pos/order/checkoutInfo?localId=" + orderId, null))
                    .getAsJsonObject("orderBase").get("status").getAsInt());

            data(call("PUT", "/api/v1/wct/messages/confirm?messageId=501&messageStatus=2&confirmInfo=", null)); // a call handled
            do message = messages.poll(10, TimeUnit.SECONDS); while (!message.get("msgType").getAsString().equals("WCT_CALL_WAITER_CONFIRM"));
            assertEquals("501", new JsonParser().parse(message.get("data").getAsString()).getAsJsonObject().get("messageId").getAsString());
        } finally {
            socket.close();
        }
    }

    @Test
    public void tableRulesRefuseBusyTablesStaleVersionsAndSoldOutDishes() throws IOException {
        JsonObject table = data(call("POST", "/api/v1/table/open", "{\"tableId\":102,\"customer\":2}"));
        String orderId = table.get("currentOrderId").getAsString();
        assertEquals(400, call("POST", "/api/v1/table/open", "{\"tableId\":102,\"customer\":2}").get("code").getAsInt());
        JsonObject shared = data(call("POST", "/api/v1/table/merge", "{\"tableId\":102,\"customer\":2}"));
        assertEquals(1, shared.get("virtualNum").getAsInt());
        String order = "{\"orderId\":\"" + orderId + "\",\"orderVersion\":%d,\"orderDishes\":[{\"skuId\":1121,\"weight\":true,\"weightCount\":%s,\"price\":9800}]}";
        assertEquals(409, call("POST", "/api/v1/dinner/dish/ordering", String.format(order, 99, "1")).get("code").getAsInt());
        int version = table.get("orderVersion").getAsInt();
        JsonObject soldOut = data(call("POST", "/api/v1/dinner/dish/ordering", String.format(order, version, "6")));
        assertFalse(soldOut.get("isSuccess").getAsBoolean());
        assertEquals(1, soldOut.getAsJsonArray("sellingOffDishes").size());
        assertEquals(200, call("POST", "/api/v1/table/clear", "{\"orderId\":\"" + orderId + "\",\"tableId\":102,\"virtualNum\":0}")
                .get("code").getAsInt());
        assertEquals(1, tableStatus(102).get("status").getAsInt());
        assertEquals(2, data(call("GET", "/api/v1/waiters/tables/status?tableId=102&virtualNum=1", null)).get("status").getAsInt());
    }

    @Test
    public void qrPayStaysUnpaidUntilTheTestMarksItPaid() throws IOException {
        JsonObject table = data(call("POST", "/api/v1/table/open", "{\"tableId\":103,\"customer\":1}"));
        String orderId = table.get("currentOrderId").getAsString();
        data(call("POST", "/api/v1/dinner/dish/ordering", "{\"orderId\":\"" + orderId + "\",\"orderVersion\":"
                + table.get("orderVersion").getAsInt() + ",\"orderDishes\":[{\"skuId\":1211,\"count\":1,\"price\":1000}]}"));
        JsonObject pay = data(call("PUT", "/api/v1/pay", "{\"localId\":\"" + orderId + "\",\"totalFee\":1000,\"payType\":2}"));
        String tradeNo = pay.get("tradeno").getAsString();
        assertEquals(1, data(call("GET", "/api/v1/pay/result/tradeno/" + tradeNo, null)).get("payStatus").getAsInt());
        String checkout = "{\"orderId\":\"" + orderId + "\",\"orderVersion\":" + tableStatus(103).get("orderVersion").getAsInt()
                + ",\"orderPays\":[{\"online\":true,\"tradeNo\":\"" + tradeNo + "\",\"payed\":1000}]}";
        assertEquals(402, call("POST", "/api/v1/pos/order/dinnerCheckout", checkout).get("code").getAsInt());
        server.markPaid(tradeNo);
        assertEquals(2, data(call("GET", "/api/v1/pay/result/tradeno/" + tradeNo, null)).get("payStatus").getAsInt());
        assertEquals(200, call("POST", "/api/v1/pos/order/dinnerCheckout", checkout).get("code").getAsInt());
    }

    @Test
    public void signInNeedsTheCodesThisServerIssued() throws IOException {
        // manager01 needs a verification: its request code, the SMS step, a wrong then the sent code, then sign-in
        String login = "login=manager01&password=pass5678";
        String requestCode = call("POST", "/bizapi/loginv5", login).getAsJsonObject("error").get("request_code").getAsString();
        String yoda = "/v2/ext_api/4/verify?request_code=" + requestCode + "&smscode=";
        assertEquals("4", call("POST", "/v2/app/general_page?request_code=" + requestCode, null).getAsJsonObject("data").get("type").getAsString());
        assertEquals(0, call("POST", yoda + "000000x", null).get("status").getAsInt());
        String responseCode = call("POST", yoda + server.sms("10000000002"), null).getAsJsonObject("data").get("response_code").getAsString();
        String verified = login + "&request_code=" + requestCode + "&response_code=" + responseCode;
        assertEquals("manager01", call("POST", "/bizapi/loginv5", verified).getAsJsonObject("data").get("login").getAsString());
        assertEquals(2010, call("POST", "/bizapi/loginv5", verified).getAsJsonObject("error").get("code").getAsInt()); // used once
        // cashier01, after three wrong passwords, needs the picture's code, then the SMS code sent to its mobile
        for (int i = 0; i < 3; i++) call("POST", "/bizapi/loginv3", "login=cashier01&password=bad");
        login = "login=cashier01&password=pass9012&sms_verify=1&sms_code=";
        String token = call("POST", "/bizapi/loginv3", login + "1").getAsJsonObject("error").get("captcha_token").getAsString();
        http.newCall(new Request.Builder().url(base + "/bizverify/captcha?captcha_v_token=" + token).build()).execute().close();
        String captcha = "&captcha_v_token=" + token + "&captcha_code=" + server.loginCaptchas.get(token);
        assertEquals(2002, call("POST", "/bizapi/loginv3", login + "1" + captcha).getAsJsonObject("error").get("code").getAsInt());
        call("POST", "/bizverify/sendAccountSmsCode", "login=cashier01");
        assertTrue(call("POST", "/bizapi/loginv3", login + server.sms("10000000003")).has("data"));
        call("POST", "/bizverify/sendMobileLoginSms", "mobile=10000000001");
        assertEquals("waiter01", call("POST", "/bizapi/mobileloginv3", "mobile=10000000001&sms_code=" + server.sms("10000000001"))
                .getAsJsonObject("data").get("login").getAsString());
    }

    @Test
    public void cloudAnswersOnlyASignedInTokenAndNoUpdateIsOffered() throws IOException {
        JsonObject user = call("POST", "/bizapi/loginv5", "login=waiter01&password=pass1234").getAsJsonObject("data");
        String token = user.get("access_token").getAsString();
        assertEquals(401, call("GET", "/api/v1/staffs/current?login_token=bad", null).get("code").getAsInt());
        assertEquals("waiter01", data(call("GET", "/api/v1/staffs/current?login_token=" + token, null)).get("login").getAsString());
        JsonObject update = call("GET", "/appupdate/legacy/appstatus?version=100", null).getAsJsonObject("versioninfo");
        assertFalse(update.get("isUpdated").getAsBoolean());
    }
}
