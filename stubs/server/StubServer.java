package server;

// Stand-in for the servers the waiter app talks to, which cannot be had here: the restaurant's master POS (HTTP on
// port 3000, socket.io on port 9092), the cloud and platform hosts, the sign-in host of the login SDK with its SMS and
// picture codes, the verification service (its SMS and picture steps), the push platform, the log and metrics
// collectors, QR and member pay (billing: every payment stays unpaid until a test calls markPaid) and the update host.
// SMS codes are printed, as this machine sends no SMS. It keeps the restaurant's
// state in memory, read from one JSON data file (restaurant.json beside this file), and sends each change of tables
// and orders as the socket.io "message" event that the app's MessageDispatcher reads.
// Start: java -cp <class path> server.StubServer [data=FILE] [bind=127.0.0.1] [posPort=3000] [socketPort=9092]
// [cloudPort=80] [announceKey=KEY announceHost=127.0.0.1 announcePort=8000: the POS's LAN announcement]; each key may
// also be given as the system property stub.<key>.

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StubServer {
    // order statuses the table screen routes on (TablePresenter.dispatchTableStatus)
    static final int ORDER_OPEN = 100, ORDER_PLACED = 200, ORDER_CHECKED_OUT = 300, ORDER_CANCELLED = 500;
    // BroadcastBusinessOperationTO types
    static final int OP_PLACE_ORDER = 3, OP_CHECK_OUT = 4, OP_TABLE = 5, OP_CANCEL_DISH = 6, OP_MERGE = 7,
            OP_CANCEL_ORDER = 8, OP_MODIFY = 9, OP_TRANSFER_DISH = 11, OP_TRANSFER_TABLE = 50;
    // PayStatusEnum
    static final int PAYING = 1, PAID = 2, CANCELED = 5;

    static final class Tbl {
        int tableId, no, seats, rank;
        long areaId;
        String name, areaName;
        final TreeMap<Integer, String> seated = new TreeMap<>(); // virtualNum -> orderId
    }

    static final class Order {
        String id, no, comment;
        int tableId, virtualNum, version, status = ORDER_OPEN, customers, creator;
        long created;
        boolean preBilled;
        List<JsonObject> dishes = new ArrayList<>();
        JsonArray pays = new JsonArray(), campaigns = new JsonArray();
        JsonElement vip = JsonNull.INSTANCE;
    }

    static final class ApiError extends RuntimeException {
        final int code;
        final JsonObject extra = new JsonObject(); // more fields of the error (request_code, mask_mobile)

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Map<String, String> settings;
    final JsonObject data;
    final Map<Integer, Tbl> tables = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>(); // access token -> account
    final Map<String, JsonObject> payments = new HashMap<>(); // trade no -> QR or member payment
    final Map<String, JsonObject> printers = new LinkedHashMap<>();
    final List<JsonObject> printJobs = new ArrayList<>();
    final Map<String, List<Integer>> waiterSections = new HashMap<>(); // device -> the tables it shows ("my tables")
    final Map<String, String> pushTokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>(); // mobile -> the last code sent to it
    final Map<String, JsonObject> verifications = new HashMap<>(); // request code -> verification in progress
    final java.util.Random random = new java.util.Random();
    final Map<String, String> loginCaptchas = new HashMap<>(); // sign-in picture token -> its code ("" until drawn)
    final Map<String, Integer> uploads = new HashMap<>(); // collector path -> uploads received
    final List<String> statisticsEvents = new ArrayList<>(); // the events (JSON arrays) of each analytics upload
    final List<JsonObject> instructions = new ArrayList<>(); // xpush instructions (PullMessage) not yet acknowledged
    final Map<String, JsonObject> thirdPartyTokens = new HashMap<>(); // business type -> its TokenConfig
    String linkageVersion = "";
    long seq = System.currentTimeMillis() % 100000 * 10;
    final List<HttpServer> httpServers = new ArrayList<>();
    SocketIOServer socket;
    volatile boolean announcing;

    public StubServer(Map<String, String> settings) throws IOException {
        this.settings = settings;
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(setting("data", "stubs/server/restaurant.json"))),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement a : arr(data, "areas")) {
            JsonObject area = a.getAsJsonObject();
            for (JsonElement t : arr(area, "tables")) {
                JsonObject to = t.getAsJsonObject();
                Tbl tbl = new Tbl();
                tbl.tableId = to.get("tableId").getAsInt();
                tbl.no = num(to, "no");
                tbl.seats = num(to, "seats");
                tbl.rank = num(to, "rank");
                tbl.name = str(to, "name");
                tbl.areaId = area.get("areaId").getAsLong();
                tbl.areaName = str(area, "name");
                tables.put(tbl.tableId, tbl);
            }
        }
        for (JsonElement p : arr(data, "printers")) {
            printers.put(str(p.getAsJsonObject(), "printerID"), p.getAsJsonObject());
        }
        for (JsonElement a : arr(data, "accounts")) {
            JsonObject account = a.getAsJsonObject();
            if (account.has("token")) tokens.put(str(account, "token"), account);
        }
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> settings = new HashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq > 0) settings.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        new StubServer(settings).start();
    }

    String setting(String key, String def) {
        String v = settings.get(key);
        return v != null ? v : System.getProperty("stub." + key, def);
    }

    int port(String key, int def) {
        return Integer.parseInt(setting(key, String.valueOf(def)));
    }

    public StubServer start() throws IOException {
        String bind = setting("bind", "127.0.0.1");
        List<Integer> ports = new ArrayList<>();
        ports.add(port("posPort", 3000));
        if (!ports.contains(port("cloudPort", 80)) && port("cloudPort", 80) > 0) ports.add(port("cloudPort", 80));
        for (int p : ports) {
            HttpServer http = HttpServer.create(new InetSocketAddress(bind, p), 0);
            http.createContext("/", this::handle);
            http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-http");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            httpServers.add(http);
        }
        Configuration config = new Configuration();
        config.setHostname(bind);
        config.setPort(port("socketPort", 9092));
        config.getSocketConfig().setReuseAddress(true);
        socket = new SocketIOServer(config);
        // the app sends Message JSON strings (BuffetSocketMessenger); they go on to the other devices
        socket.addEventListener("message", String.class, (client, msg, ack) -> {
            JsonObject m = new JsonParser().parse(msg).getAsJsonObject();
            boolean self = m.has("includeSelf") && m.get("includeSelf").getAsBoolean();
            for (SocketIOClient c : socket.getAllClients()) {
                if (self || !c.getSessionId().equals(client.getSessionId())) c.sendEvent("message", msg);
            }
        });
        socket.start();
        if (setting("announceKey", null) != null) announce(setting("announceKey", null));
        System.out.println("stub server: http " + bind + ":" + ports + ", socket.io " + bind + ":" + port("socketPort", 9092));
        return this;
    }

    public void stop() {
        announcing = false;
        for (HttpServer h : httpServers) h.stop(0);
        if (socket != null) socket.stop();
    }

    /**
     * The master POS's LAN announcement, which the app's ScanReceiver listens for: once a second the POS's info
     * (GET /pos/info) as JSON, DES-encrypted with the shared key as the app decrypts it (DesUtils: DES/CBC/PKCS5Padding,
     * the key's first 8 bytes, IV "mterppos"), sent by UDP to announceHost:announcePort until stop(). start() calls
     * it when announceKey is set; a test may call it on a started server.
     */
    public void announce(String key) {
        announcing = true;
        Thread t = new Thread(() -> {
            try (java.net.DatagramSocket udp = new java.net.DatagramSocket()) {
                javax.crypto.Cipher des = javax.crypto.Cipher.getInstance("DES/CBC/PKCS5Padding");
                des.init(javax.crypto.Cipher.ENCRYPT_MODE, javax.crypto.SecretKeyFactory.getInstance("DES").generateSecret(
                        new javax.crypto.spec.DESKeySpec(key.getBytes(StandardCharsets.UTF_8))),
                        new javax.crypto.spec.IvParameterSpec("mterppos".getBytes(StandardCharsets.UTF_8)));
                InetSocketAddress to = new InetSocketAddress(setting("announceHost", "127.0.0.1"), port("announcePort", 8000));
                while (announcing) {
                    String info;
                    synchronized (this) {
                        info = gson.toJson(posInfo());
                    }
                    byte[] packet = des.doFinal(info.getBytes(StandardCharsets.UTF_8));
                    udp.send(new java.net.DatagramPacket(packet, packet.length, to));
                    Thread.sleep(1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "stub-announcer");
        t.setDaemon(true);
        t.start();
    }

    /** The last SMS code this server sent to a mobile number (the SMS outbox; also printed). */
    public synchronized String sms(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The events of each analytics upload received, as the JSON array texts the app sent. */
    public synchronized List<String> statisticsEvents() {
        return new ArrayList<>(statisticsEvents);
    }

    /** The push tokens the app has bound (`/api/v1/pushes/tokens/{token}`, `/api/v1/mixpushes/tokens/{token}`). */
    public synchronized java.util.Set<String> pushTokens() {
        return new java.util.HashSet<>(pushTokens.keySet());
    }

    /** How many uploads or pings a path has had (`POST /api/v1/device/log` by its path, `PUT /api/v1/devices` by method and path). */
    public synchronized int received(String key) {
        return uploads.getOrDefault(key, 0);
    }

    /** The trade numbers of the QR and member payments taken (a test marks one paid). */
    public synchronized List<String> tradeNos() {
        return new ArrayList<>(payments.keySet());
    }

    /** Sets a QR or member payment paid; only a test's own call does this, no request of the app can. */
    public synchronized void markPaid(String tradeNo) {
        JsonObject p = payments.get(tradeNo);
        if (p == null) throw new IllegalArgumentException("no payment " + tradeNo);
        p.addProperty("payStatus", PAID);
        p.addProperty("status", PAID);
    }

    /**
     * Queues an xpush instruction, as the push platform's operator sends one (no request of the app can): the next poll
     * of /api/v3/pushes/instructions hands it out until the app acknowledges it. Its header is the push message the
     * app's handlers read (title, content, extra: businessType, uniqueId, data), its body the data. Returns its id.
     */
    public synchronized String instruct(int businessType, String title, String data) {
        long id = ++seq;
        JsonObject extra = new JsonObject(), header = new JsonObject(), i = new JsonObject();
        extra.addProperty("businessType", businessType);
        extra.addProperty("uniqueId", id);
        extra.addProperty("data", data);
        header.addProperty("title", title);
        header.addProperty("content", title);
        header.add("extra", extra);
        i.addProperty("uniqueId", String.valueOf(id));
        i.addProperty("businessType", businessType);
        i.addProperty("businessUniqueId", String.valueOf(id));
        i.addProperty("header", gson.toJson(header));
        i.addProperty("body", data);
        instructions.add(i);
        return String.valueOf(id);
    }

    /** The code of the picture last drawn for a verification's request code or a sign-in's picture token (the picture's text). */
    public synchronized String pictureCode(String requestCodeOrToken) {
        JsonObject v = verifications.get(requestCodeOrToken);
        return v != null ? str(v, "captcha") : loginCaptchas.get(requestCodeOrToken);
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
        String cookie = ex.getRequestHeaders().getFirst("Cookie"); // the app sends its sign-in values as cookies
        if (cookie != null) for (Map.Entry<String, String> c : parseQuery(cookie.replace("; ", "&").replace(';', '&')).entrySet()) q.putIfAbsent(c.getKey(), c.getValue());
        byte[] raw = readAll(ex.getRequestBody());
        if (raw.length > 1 && (raw[0] & 0xff) == 0x1f && (raw[1] & 0xff) == 0x8b) { // the collectors send gzip bodies
            raw = readAll(new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(raw)));
        }
        String body = new String(raw, StandardCharsets.UTF_8);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) q.putAll(parseQuery(body));
        JsonElement in = body.isEmpty() || (ct != null && ct.startsWith("application/x-www-form-urlencoded"))
                ? JsonNull.INSTANCE : parseLenient(body);
        if (path.equals("/v2/captcha") || path.equals("/bizverify/captcha")) {
            byte[] png;
            try {
                synchronized (this) {
                    png = picture(path.equals("/v2/captcha") ? captcha(q) : loginCaptcha(q));
                }
            } catch (ApiError e) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(png);
            }
            return;
        }
        int status = 200;
        JsonElement out;
        try {
            synchronized (this) {
                out = route(method, path, q, in);
            }
            if (out == null) {
                status = 404;
                out = error(404, "no such endpoint: " + method + " " + path);
            }
        } catch (ApiError e) {
            out = path.startsWith("/v2/") ? yodaError(e.code, e.getMessage())
                    : path.startsWith("/bizapi") || path.startsWith("/bizverify") || path.startsWith("/findaccount")
                    ? bizError(e) : error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            out = error(400, "bad request: " + e);
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    JsonElement route(String m, String path, Map<String, String> q, JsonElement in) {
        String key = m + " " + path;
        switch (key) {
            // ---- master POS: device, tables, config
            case "GET /pos/info": return ok(posInfo());
            case "GET /api/v1/waiters/tables": return ok(sections(waiterSections.get(deviceKey(q))));
            case "POST /api/v1/waiters/tables": {
                List<Integer> areas = new ArrayList<>();
                for (JsonElement e : in.getAsJsonArray()) areas.add(e.getAsInt());
                waiterSections.put(deviceKey(q), areas);
                return ok(true);
            }
            case "GET /api/v1/waiters/tables/status": return ok(tableStatus(tbl(num(q, "tableId")), num(q, "virtualNum")));
            case "GET /api/v1/pos/tables/metadata": return ok(tableMeta(q));
            case "GET /api/v1/pos/tables/loadByTableId": return ok(loadByTableId(num(q, "tableId")));
            case "GET /api/v3/pos/order/checkoutInfo": return ok(orderTO(order(q.get("localId"))));
            case "GET /api/v1/sellingoffs": return ok(arr(data, "sellingOffs"));
            case "GET /api/v1/pos/config":
            case "GET /api/v2/pos/config": return ok(envData(num(q, "type")));
            case "GET /api/v1/pos/config/dish/mandatory": return ok(obj(data, "mandatory"));
            case "GET /account/checkStaff": return ok(account(q.get("name")) != null);
            case "GET /api/v1/order/check/changed": return ok(order(q.get("orderId")).version != num(q, "orderVersion"));
            case "GET /api/v1/linkedVersion/check": return ok(linkageVersion.equals(q.get("linkageConfigVersion")));
            case "POST /api/v1/linkedVersionConfig": {
                linkageVersion = in.isJsonObject() && in.getAsJsonObject().has("version")
                        ? str(in.getAsJsonObject(), "version") : gson.toJson(in);
                return ok(true);
            }
            // ---- master POS: table and order operations
            case "POST /api/v1/table/open": return ok(openTable(in.getAsJsonObject(), false, q));
            case "POST /api/v1/table/merge": return ok(openTable(in.getAsJsonObject(), true, q));
            case "POST /api/v1/table/transfer": return ok(transferTable(in.getAsJsonObject(), q));
            case "POST /api/v1/table/clear": return ok(clearTable(in.getAsJsonObject(), q));
            case "PUT /api/v1/order/modifyCustomer": {
                JsonObject b = in.getAsJsonObject();
                Order o = order(str(b, "orderId"), num(b, "orderVersion"));
                o.customers = num(b, "customerNumber");
                changed(o, OP_MODIFY, q);
                return ok(true);
            }
            case "POST /api/v1/dinner/dish/ordering": return ok(placeOrder(in.getAsJsonObject(), q));
            case "PUT /api/v1/dinner/update": return ok(updateOrder(in.getAsJsonObject(), q));
            case "POST /api/v2/dish/urge": return ok(markDishes(in.getAsJsonObject(), "urgeCount", q));
            case "POST /api/v1/dish/serve": return ok(markDishes(in.getAsJsonObject(), "servedCount", q));
            case "POST /api/v1/dish/retreat": return ok(retreatDishes(in.getAsJsonObject(), q));
            case "POST /api/v2/dish/transfer": return ok(transferDishes(in.getAsJsonObject(), q));
            case "POST /api/v1/order/merge": return ok(mergeOrder(q));
            case "POST /api/v1/order/cancel": {
                Order o = order(q.get("orderId"), num(q, "orderVersion"));
                if (o.status == ORDER_CHECKED_OUT) throw new ApiError(400, "order is checked out");
                o.status = ORDER_CANCELLED;
                o.comment = q.get("reason");
                closed(o);
                changed(o, OP_CANCEL_ORDER, q);
                return ok(o.version);
            }
            case "POST /api/v1/pos/order/printPreBill": {
                JsonObject b = in.getAsJsonObject();
                Order o = order(str(b, "orderId"), num(b, "orderVersion"));
                o.preBilled = true;
                addPrintJob("preBill", page(ticket("Pre-bill", o, o.dishes, true)));
                return ok(true);
            }
            case "POST /api/v1/pos/order/dinnerCheckout": return ok(checkout(in.getAsJsonObject(), q));
            case "PUT /api/v1/pos/order/preOnlinePay":
            case "PUT /api/v1/pos/order/onlinePay": return ok(onlinePay(in.getAsJsonObject(), key.endsWith("/onlinePay"), q));
            case "POST /api/v1/pos/order/auto/ordering": return ok(buffetOrder(in.getAsJsonObject(), q));
            case "POST /vip/print": {
                List<String> lines = new ArrayList<>(List.of("Member"));
                for (Map.Entry<String, JsonElement> e : in.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) lines.add(e.getKey() + ": " + e.getValue().getAsString());
                }
                addPrintJob("vip", page(lines));
                return ok(true);
            }
            // ---- printers on the master POS
            case "POST /print/query/printers": return ok(new JsonArray(), printers.values());
            case "GET /print/query/kitchenPrinter": {
                JsonArray a = new JsonArray();
                for (JsonObject p : printers.values()) if (num(p, "type") != 2) a.add(p);
                return ok(a);
            }
            case "POST /print/register/printer/network": {
                JsonObject b = in.getAsJsonObject(), p = new JsonObject();
                String id = "P" + (++seq);
                p.addProperty("printerID", id);
                p.addProperty("puid", str(b, "IP"));
                p.addProperty("name", (str(b, "brand") + " " + str(b, "IP")).trim()); // no brand: the IP alone
                p.addProperty("brand", str(b, "brand"));
                p.addProperty("width", num(b, "standard"));
                p.addProperty("type", 1);
                p.addProperty("status", true);
                p.addProperty("isBind", false);
                printers.put(id, p);
                printersChanged();
                return ok(done());
            }
            case "POST /print/register/printer/waiter": {
                JsonObject b = in.getAsJsonObject(), p = new JsonObject();
                String id = "P" + (++seq);
                p.addProperty("printerID", id);
                p.addProperty("puid", str(b, "puid"));
                p.addProperty("deviceID", str(b, "deviceID"));
                p.addProperty("brand", str(b, "brand"));
                p.addProperty("name", str(b, "brand"));
                p.addProperty("type", 2);
                p.addProperty("status", true);
                p.addProperty("isBind", true);
                printers.put(id, p);
                printersChanged();
                return ok(p);
            }
            case "POST /print/printer/bind": {
                JsonObject b = in.getAsJsonObject(), p = printer(str(b, "printerID"));
                p.addProperty("isBind", b.has("bindDeviceID") && !b.get("bindDeviceID").isJsonNull());
                p.add("deviceID", b.get("bindDeviceID"));
                printersChanged();
                return ok(done());
            }
            case "POST /print/printer/delete": {
                printer(q.get("printerId"));
                printers.remove(q.get("printerId"));
                printersChanged();
                return ok(done());
            }
            case "POST /update/printer/property": {
                JsonObject b = in.getAsJsonObject(), p = printer(str(b, "printerID"));
                if (b.has("IP") && !b.get("IP").isJsonNull()) p.add("puid", b.get("IP")); // fields the request does not carry are kept
                if (b.has("standard") && !b.get("standard").isJsonNull()) p.addProperty("width", num(b, "standard"));
                printersChanged();
                return ok(done());
            }
            case "POST /print/test": { // a test page to each bound printer that is no other device's; the asking device pulls it
                String device = str(in.getAsJsonObject(), "deviceID");
                int n = 0;
                for (JsonObject p : printers.values()) {
                    if (!flag(p, "isBind") || !str(p, "deviceID").isEmpty() && !str(p, "deviceID").equals(device)) continue;
                    queueJob("test", "<page><div align=\"center\">test page</div></page>", p, device);
                    n++;
                }
                if (n == 0) throw new ApiError(404, "no printer is bound to this device");
                return ok(done());
            }
            case "GET /print/query/printJob": {
                JsonArray a = new JsonArray();
                for (JsonObject j : printJobs) if (num(j, "status") == 0 && str(j, "deviceID").equals(q.get("deviceID"))) a.add(j);
                return ok(a);
            }
            case "POST /update/printer/job": {
                JsonObject b = in.getAsJsonObject();
                for (JsonObject j : printJobs) {
                    if (str(j, "jobId").equals(str(b, "jobId"))) j.addProperty("status", b.has("status") ? num(b, "status") : 1);
                }
                return ok(done());
            }
            // ---- cloud and platform
            case "GET /api/v1/staffs/current": return ok(obj(signedIn(q), "staff"));
            case "GET /api/v2/tenants/current": {
                JsonObject t = new JsonObject(), account = signedIn(q);
                t.add("tenantId", obj(data, "poi").get("tenantId"));
                t.add("no", account.get("partKey"));
                return ok(t);
            }
            case "POST /api/v1/device/log": uploads.merge(path, 1, Integer::sum); return ok("ok");
            case "POST /api/v1/devices": return ok(deviceKey(q));
            case "DELETE /api/v1/devices": return ok(true);
            case "PUT /api/v1/devices": uploads.merge(key, 1, Integer::sum); // the keep-alive ping, counted
            case "GET /api/v1/devices/id": return ok(Math.abs(deviceKey(q).hashCode() % 100000));
            case "GET /api/v1/messages/unreadcount": {
                int n = 0;
                for (JsonElement e : arr(data, "notices")) if (num(e.getAsJsonObject(), "status") == 1) n++; // 1 unread, 2 read
                return ok(n);
            }
            case "GET /api/v1/messages": {
                JsonArray a = new JsonArray();
                long lastId = q.containsKey("lastId") ? Long.parseLong(q.get("lastId")) : 0;
                int limit = q.containsKey("limit") ? num(q, "limit") : 20;
                for (JsonElement e : arr(data, "notices")) {
                    JsonObject n = e.getAsJsonObject();
                    if ((lastId <= 0 || num(n, "id") < lastId) && a.size() < limit
                            && (num(q, "status") <= 0 || num(n, "status") == num(q, "status"))) a.add(n); // status 0 (or none): every notice
                }
                return ok(a);
            }
            case "POST /api/v1/fingerprint": return ok(true);
            case "GET /time/standard": return ok(System.currentTimeMillis() + Long.parseLong(setting("clockSkew", "0"))); // network time, ms
            case "GET /api/v1/signature/token": return ok(UUID.randomUUID().toString());
            case "GET /push/token": return new JsonPrimitive(++seq); // the push SDK's registration: a new token, the bare line
            case "POST /api/v2/files": { // a log file in the multipart part "file": counted; FileUploader reads data true as stored
                if (!(in.isJsonPrimitive() && in.getAsString().contains("name=\"file\"; filename="))) throw new ApiError(400, "no file");
                uploads.merge(path, 1, Integer::sum);
                return ok(true);
            }
            case "GET /api/v1/wct/messages": return wctMessages(q);
            case "GET /api/v1/wct/messages/detail": return ok(wctMessage(Long.parseLong(q.get("messageId"))));
            case "PUT /api/v1/wct/messages/confirm": {
                JsonObject msg = wctMessage(Long.parseLong(q.get("messageId")));
                msg.addProperty("status", num(q, "messageStatus"));
                msg.addProperty("tips", q.get("confirmInfo"));
                if (num(msg, "status") == 4) wctChanged("WCT_REFUSE_ORDER", msg, q); // denied
                else if (num(msg, "type") == 2 && num(msg, "status") == 2) wctChanged("WCT_CALL_WAITER_CONFIRM", msg, q); // call handled
                JsonObject r = new JsonObject();
                r.add("messageId", msg.get("id"));
                r.add("status", msg.get("status"));
                return ok(r);
            }
            // ---- QR pay (billing stand-in: stays unpaid until a test calls markPaid)
            case "GET /api/v1/pay/tradeno": return ok("T" + (++seq));
            case "PUT /api/v1/pay": {
                JsonObject b = in.getAsJsonObject(), p = new JsonObject();
                String tradeNo = b.has("tradeno") && !b.get("tradeno").isJsonNull() ? str(b, "tradeno") : "T" + (++seq);
                p.addProperty("tradeno", tradeNo);
                p.addProperty("billId", ++seq);
                p.add("payType", b.get("payType"));
                p.add("totalFee", b.get("totalFee"));
                p.add("localId", b.get("localId"));
                p.addProperty("payStatus", PAYING);
                payments.put(tradeNo, p);
                return ok(p);
            }
            case "GET /api/v1/crm/pay/tradeno": return ok(++seq);
            case "POST /api/v1/crm/pay": {
                JsonObject b = in.getAsJsonObject(), p = new JsonObject();
                if (num(b, "asset") > 0) checkSms(str(b, "mobile"), str(b, "smsCode")); // stored value: the code sent to the member
                p.addProperty("billId", ++seq);
                p.addProperty("status", PAYING);
                p.addProperty("errorCode", 0);
                payments.put(q.get("tradeno"), p);
                return ok(p);
            }
            case "GET /api/v1/crm/pay/status": return ok(payment(q.get("tradeno")));
            case "PUT /api/v1/crm/pay/reverse": {
                JsonObject p = payment(q.get("tradeno"));
                p.addProperty("status", CANCELED);
                return ok(p);
            }
            case "PUT /api/v2/crm/pay/success": {
                JsonObject p = payments.get(q.get("tradeno"));
                if (p == null || num(p, "status") != PAID) throw new ApiError(402, "payment is not paid");
                return ok(p);
            }
            case "GET /api/v1/crm/deposit/codes": return ok(sendSms(q.get("mobile")));
            case "GET /api/v1/crm/paysms/need": return ok(num(q, "assetAmt") > 0); // paying with stored value needs the member's SMS code
            case "GET /api/v1/crm/permissions": return ok(arr(data, "crmPermissions"));
            // ---- update host: an update only when the data file names one
            case "GET /appupdate/legacy/appstatus": {
                JsonObject u = data.has("update") && data.get("update").isJsonObject() ? obj(data, "update") : null;
                int current = q.containsKey("version") ? num(q, "version") : 0;
                JsonObject v = new JsonObject(), r = new JsonObject();
                boolean newer = u != null && num(u, "currentVersion") > current;
                v.addProperty("isUpdated", newer);
                v.addProperty("changeLog", newer ? str(u, "changeLog") : "");
                v.addProperty("versionname", newer ? str(u, "versionname") : "");
                v.addProperty("appurl", newer ? str(u, "appurl") : "");
                v.addProperty("currentVersion", newer ? num(u, "currentVersion") : current);
                v.addProperty("forceupdate", newer ? num(u, "forceupdate") : 0);
                r.add("versioninfo", v);
                return r;
            }
            // ---- login SDK (sign-in stand-in: only the data file's accounts get in)
            case "POST /bizapi/loginv3":
            case "POST /bizapi/loginv5": {
                JsonObject account = account(q.get("login"));
                if (account != null && num(account, "failures") >= 3) checkCaptcha(account, q); // after three wrong passwords, a picture code too
                if (account == null || !str(account, "password").equals(q.get("password"))) {
                    if (account != null) account.addProperty("failures", num(account, "failures") + 1);
                    throw new ApiError(1001, "wrong account or password"); // the login SDK's code for it (2015 is "locked")
                }
                account.remove("failures");
                return bizOk(user(verified(account, q)));
            }
            case "POST /bizapi/mobileloginv3":
            case "POST /bizapi/mobileLoginViaVoiceV2": {
                JsonObject account = accountByMobile(q.get("mobile"));
                checkSms(q.get("mobile"), q.get("sms_code"));
                smsCodes.remove(q.get("mobile"));
                return bizOk(user(account));
            }
            case "POST /bizverify/sendMobileLoginSms":
            case "POST /bizverify/sendMobileLoginSmsV2":
            case "POST /bizverify/sendMobileLoginVoiceCode": return bizOk(result(sendSms(str(accountByMobile(q.get("mobile")), "mobile"))));
            case "POST /bizverify/sendAccountSmsCode":
            case "POST /bizverify/sendAccountSmsV2": return bizOk(result(sendSms(str(knownAccount(q.get("login")), "mobile"))));
            case "POST /bizverify/sendSmsCode":
            case "POST /bizverify/sendSmsCodeV2": return bizOk(result(sendSms(q.get("mobile"))));
            case "POST /bizverify/sendLoggedInAccountSmsCode": return bizOk(result(sendSms(str(signedIn(q), "mobile"))));
            case "POST /bizverify/verifyAccountSmsCode": return bizOk(result(checkSms(str(knownAccount(q.get("login")), "mobile"), q.get("sms_code"))));
            case "POST /bizverify/verifySmsCode": return bizOk(result(checkSms(q.get("mobile"), q.get("sms_code"))));
            case "POST /bizverify/verifyLoggedInAccountSmsCode": return bizOk(result(checkSms(str(signedIn(q), "mobile"), q.get("sms_code"))));
            case "GET /findaccount/maskmobile":
            case "GET /findaccount/maskmobileV2": {
                JsonObject r = new JsonObject();
                r.addProperty("mask_mobile", mask(str(knownAccount(q.get("login")), "mobile")));
                return bizOk(r);
            }
            case "GET /findaccount/listbymobile": {
                checkSms(q.get("mobile"), q.get("sms_code"));
                JsonArray list = new JsonArray();
                for (JsonElement e : arr(data, "accounts")) {
                    JsonObject a = e.getAsJsonObject(), item = new JsonObject();
                    if (!str(a, "mobile").equals(q.get("mobile"))) continue;
                    item.add("login", a.get("login"));
                    item.add("part_key", a.get("partKey"));
                    list.add(item);
                }
                JsonObject r = new JsonObject();
                r.add("list", list);
                return bizOk(r);
            }
            case "POST /findaccount/resetpassword": {
                JsonObject account = knownAccount(q.get("login"));
                checkSms(str(account, "mobile"), q.get("sms_code"));
                if (q.get("password") == null || q.get("password").length() < 6) throw new ApiError(2005, "password too short");
                account.addProperty("password", q.get("password"));
                smsCodes.remove(str(account, "mobile"));
                return bizOk(result(true));
            }
            case "POST /bizapi/bindmobile": {
                JsonObject account = signedIn(q);
                checkSms(q.get("mobile"), q.get("sms_code"));
                account.addProperty("mobile", q.get("mobile"));
                return bizOk(result(true));
            }
            // ---- verification service (yoda.host): what a request code needs, the SMS step and its answer
            case "POST /v2/app/general_page": {
                JsonObject v = verification(q.get("request_code")), d = new JsonObject(), prompt = new JsonObject();
                if (str(v, "type").equals("4")) sendSms(str(v, "mobile")); // the SMS step: each ask for it sends a new code
                prompt.addProperty("mobile", mask(str(v, "mobile")));
                d.add("type", v.get("type"));
                d.addProperty("mobile", mask(str(v, "mobile")));
                d.addProperty("prompt", gson.toJson(prompt));
                return yodaOk(d);
            }
            case "GET /v2/app/country_code": return arr(data, "countryCodes");
            // ---- log and metrics collectors (kitefly fe_perf, metrics api/collect): kept in memory, counted
            case "POST /data/collect.json": { // crash reports (metrics, the older performance SDK): type=stat&content={"evs": [..]}
                if (!"stat".equals(q.get("type")) || !new JsonParser().parse(q.get("content")).getAsJsonObject().has("evs")) {
                    throw new ApiError(400, "not a crash report");
                }
                uploads.merge(path, 1, Integer::sum);
                JsonObject r = new JsonObject();
                r.addProperty("status", 200); // the reporters drop a crash once its upload answers status 200
                return r;
            }
            case "POST /horn/v1/log": { // the remote config's fetch logs, a JSON array: counted; HornReporter reads code 200 as taken
                if (!in.isJsonArray()) throw new ApiError(400, "not a log");
                uploads.merge(path, 1, Integer::sum);
                JsonObject r = new JsonObject();
                r.addProperty("code", 200);
                return r;
            }
            case "POST /api/statistics/collect": statisticsEvents.add(q.get("events")); // analytics (LoginModule): its events kept too
            case "POST /fe_perf":
            case "POST /api/collect": {
                uploads.merge(path, 1, Integer::sum);
                JsonObject r = new JsonObject();
                r.addProperty("status", 200);
                return r;
            }
            case "GET /api/config": return obj(data, "metricsConfig");
            // ---- JS bridge: a page may use it when its host is one of the data file's bridgeHosts
            case "GET /mtnb/auth": {
                JsonObject r = new JsonObject(), d = new JsonObject();
                d.addProperty("authorized", arr(data, "bridgeHosts").contains(new JsonPrimitive(String.valueOf(
                        java.net.URI.create(q.containsKey("url") ? q.get("url") : "").getHost()))));
                r.add("data", d);
                return r;
            }
            case "POST /bizapi/refreshtoken": {
                JsonObject account = null;
                for (JsonObject a : tokens.values()) if (str(a, "refresh").equals(q.get("refresh_token"))) account = a;
                if (account == null) throw new ApiError(2002, "sign in again");
                return bizOk(user(account));
            }
            case "GET /bizapi/bizinfo": {
                JsonObject account = signedIn(q), r = new JsonObject();
                r.add("login", account.get("login"));
                r.add("name", account.get("name"));
                r.add("contact", account.get("mobile"));
                return bizOk(r);
            }
            case "POST /bizapi/resetlogin": { // change login name (ChangeAccountActivity): the signed-in account takes a free name
                JsonObject account = signedIn(q), other = account(q.get("newlogin"));
                if (q.get("newlogin") == null || q.get("newlogin").isEmpty()) throw new ApiError(2005, "type a login name");
                if (other != null && other != account) throw new ApiError(2014, "this login name is taken");
                account.addProperty("login", q.get("newlogin"));
                return bizOk(result(true));
            }
            case "POST /bizapi/resetpassword": {
                JsonObject account = signedIn(q), r = new JsonObject();
                if (!str(account, "password").equals(q.get("oldpassword"))) throw new ApiError(2001, "wrong password");
                if (q.get("newpassword") == null || q.get("newpassword").length() < 6) throw new ApiError(2005, "password too short");
                account.addProperty("password", q.get("newpassword"));
                account.remove("weakPassword");
                r.addProperty("result", 1);
                return bizOk(r);
            }
            case "POST /bizapi/bizmodify": {
                JsonObject account = signedIn(q), r = new JsonObject();
                for (String k : new String[]{"name", "contact", "login"}) {
                    if (!q.containsKey(k)) continue;
                    account.addProperty(k.equals("contact") ? "mobile" : k, q.get(k));
                    account.remove(k + "Sensitive"); // the data file's flag: the changed value is taken
                }
                r.addProperty("result", 1);
                return bizOk(r);
            }
            case "POST /bizapi/logout": {
                tokens.values().remove(signedIn(q));
                return bizOk(result(true)); // LogoutResult: 1 = done
            }
            default:
                break;
        }
        if (path.startsWith("/api/v1/pay/result/tradeno/")) return ok(payment(path.substring(path.lastIndexOf('/') + 1)));
        if (path.startsWith("/api/v1/pay/cancel/tradeno/") && m.equals("DELETE")) {
            JsonObject p = payment(path.substring(path.lastIndexOf('/') + 1));
            if (num(p, "payStatus") == PAID) return ok(false);
            p.addProperty("payStatus", CANCELED);
            return ok(true);
        }
        if (path.startsWith("/bizapi/") || path.startsWith("/bizverify/") || path.startsWith("/findaccount/")) {
            // sign-up: this sign-in stand-in offers none
            throw new ApiError(2000, "not offered by this sign-in service");
        }
        if (m.equals("POST") && path.startsWith("/v2/ext_api/") && path.endsWith("/verify")) return yodaVerify(path.split("/")[3], q);
        if (path.equals("/api/v3/pushes/instructions") && m.equals("DELETE")) { // acknowledged: not handed out again
            for (JsonElement id : in.getAsJsonArray()) instructions.removeIf(i -> str(i, "uniqueId").equals(id.getAsString()));
            return ok(true);
        }
        if (path.equals("/api/v3/pushes/instructions")) { // the queued instructions and the next poll's wait in ms (PullResult)
            JsonObject r = new JsonObject();
            JsonArray a = new JsonArray();
            for (JsonObject i : instructions) a.add(i);
            r.add("instructions", a);
            r.addProperty("interval", Integer.parseInt(setting("pullInterval", "5000")));
            return ok(r);
        }
        if (path.startsWith("/horn/v1/config/")) { // the remote config of a key (the data file's horn.<key>); none: enable false
            JsonElement config = obj(data, "horn").get(path.substring("/horn/v1/config/".length()));
            JsonObject r = new JsonObject();
            r.addProperty("enable", config != null);
            r.add("config", config != null ? config : new JsonObject());
            return r;
        }
        if (path.startsWith("/api/v1/crm/bills/")) {
            String billId = path.substring(path.lastIndexOf('/') + 1);
            for (JsonObject p : payments.values()) if (str(p, "billId").equals(billId)) return ok(p);
            throw new ApiError(404, "no such bill " + billId);
        }
        if (path.startsWith("/api/v1/pushes/tokens/") || path.startsWith("/api/v1/mixpushes/tokens/")) {
            String token = path.substring(path.lastIndexOf('/') + 1);
            if (!m.equals("DELETE")) pushTokens.put(token, deviceKey(q));
            else pushTokens.remove(token);
            return ok(JsonNull.INSTANCE);
        }
        if (path.startsWith("/api/v1/versions/") && path.endsWith("/downloadurls")) {
            JsonObject u = data.has("update") && data.get("update").isJsonObject() ? obj(data, "update") : null;
            if (u == null) throw new ApiError(404, "no such version");
            JsonObject r = new JsonObject();
            r.add("downloadUrl", u.get("appurl"));
            r.add("qrcodeUrl", u.get("appurl"));
            return ok(r);
        }
        if (path.startsWith("/api/v1/thirdparty/token/business/")) { // the POI's TokenConfig of a business (2 coupon, 3 pigeon)
            int business = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
            return ok(thirdPartyTokens.computeIfAbsent(String.valueOf(business), b -> {
                JsonObject t = new JsonObject();
                t.addProperty("token", UUID.randomUUID().toString());
                t.add("ePoiId", obj(data, "poi").get("poiId"));
                t.addProperty("signKey", UUID.randomUUID().toString().replace("-", ""));
                t.addProperty("business", business);
                return t;
            }));
        }
        if (path.startsWith("/api/v1/crm/members/")) {
            String[] parts = path.split("/");
            JsonObject member = null;
            for (JsonElement e : arr(data, "members")) if (str(e.getAsJsonObject(), "memberNo").equals(parts[5])) member = e.getAsJsonObject();
            JsonObject r = new JsonObject(); // the CRM envelope (ApiResponse2): its error is a plain string
            r.addProperty("code", member == null ? 404 : 200);
            r.addProperty("error", member == null ? "no such member" : null);
            r.addProperty("show", member == null);
            if (member == null) return r;
            if (parts.length > 6) {
                r.add("data", member.get("gather"));
            } else {
                JsonArray a = new JsonArray();
                a.add(member);
                r.add("data", a);
            }
            return r;
        }
        return null;
    }

    // ---------------------------------------------------------------- tables and orders

    JsonObject posInfo() {
        JsonObject poi = obj(data, "poi").deepCopy();
        poi.addProperty("ipAddress", setting("bind", "127.0.0.1"));
        return poi;
    }

    JsonArray sections(List<Integer> shown) {
        JsonArray out = new JsonArray();
        for (JsonElement a : arr(data, "areas")) {
            JsonObject area = a.getAsJsonObject(), section = new JsonObject(), simple = new JsonObject();
            int areaId = area.get("areaId").getAsInt();
            simple.addProperty("areaId", areaId);
            simple.add("name", area.get("name"));
            section.add("tableArea", simple);
            JsonArray list = new JsonArray();
            for (Tbl t : tables.values()) {
                if (t.areaId != areaId || shown != null && !shown.isEmpty() && !shown.contains(t.tableId)) continue;
                if (t.seated.isEmpty()) list.add(tableStatus(t, 0));
                for (int v : t.seated.keySet()) list.add(tableStatus(t, v));
            }
            section.add("tableStatusList", list);
            if (list.size() > 0) out.add(section);
        }
        return out;
    }

    JsonObject tableStatus(Tbl t, int virtualNum) {
        JsonObject s = new JsonObject();
        Order o = orders.get(t.seated.get(virtualNum));
        s.add("tenantId", obj(data, "poi").get("tenantId"));
        s.add("poiId", obj(data, "poi").get("poiId"));
        s.addProperty("tableId", t.tableId);
        s.addProperty("virtualNum", virtualNum);
        s.addProperty("status", o == null ? 1 : 2);
        s.addProperty("localOrderId", o == null ? null : o.id);
        s.addProperty("orderStatus", o == null ? 0 : o.status);
        s.addProperty("customersCount", o == null ? 0 : o.customers);
        s.addProperty("openTableTime", o == null ? 0 : o.created);
        s.addProperty("no", t.no);
        s.addProperty("name", t.name);
        s.addProperty("seats", t.seats);
        s.addProperty("orderNo", o == null ? null : o.no);
        s.addProperty("orderVersion", o == null ? 0 : o.version);
        return s;
    }

    /** The Table bean the table operations answer with. */
    JsonObject table(Tbl t, int virtualNum) {
        JsonObject r = new JsonObject();
        Order o = orders.get(t.seated.get(virtualNum));
        r.addProperty("name", t.name);
        r.addProperty("no", t.no);
        r.addProperty("tableId", t.tableId);
        r.addProperty("virtualNum", virtualNum);
        r.addProperty("seats", t.seats);
        r.addProperty("status", o == null ? 1 : o.dishes.isEmpty() ? 2 : 3);
        r.addProperty("currentOrderId", o == null ? null : o.id);
        r.addProperty("createdTime", o == null ? 0 : o.created);
        r.addProperty("rank", t.rank);
        r.addProperty("isApart", virtualNum > 0);
        r.addProperty("areaId", t.areaId);
        r.addProperty("areaName", t.areaName);
        r.addProperty("customerCount", o == null ? 0 : o.customers);
        r.addProperty("orderVersion", o == null ? 0 : o.version);
        r.addProperty("orderStatus", o == null ? 0 : o.status);
        return r;
    }

    JsonObject tableMeta(Map<String, String> q) {
        JsonArray list = new JsonArray();
        for (Tbl t : tables.values()) {
            if (q.containsKey("tableAreaId") && t.areaId != Long.parseLong(q.get("tableAreaId"))) continue;
            List<Integer> seats = t.seated.isEmpty() ? java.util.Collections.singletonList(0) : new ArrayList<>(t.seated.keySet());
            for (int v : seats) {
                JsonObject row = table(t, v);
                if (!q.containsKey("status") || num(row, "status") == num(q, "status")) list.add(row);
            }
        }
        JsonObject r = new JsonObject();
        r.add("tables", list);
        return r;
    }

    JsonArray loadByTableId(int id) {
        JsonArray list = new JsonArray();
        for (Tbl t : tables.values()) {
            if (t.tableId != id && t.areaId != id) continue;
            List<Integer> seats = t.seated.isEmpty() ? java.util.Collections.singletonList(0) : new ArrayList<>(t.seated.keySet());
            for (int v : seats) {
                JsonObject row = table(t, v);
                row.addProperty("currentOrderId", t.seated.containsKey(v) ? Long.parseLong(t.seated.get(v)) : 0);
                list.add(row);
            }
        }
        return list;
    }

    JsonObject envData(int type) {
        JsonObject env = new JsonObject();
        env.addProperty("modifyTime", data.has("configTime") ? data.get("configTime").getAsLong() : 1);
        JsonObject config = obj(data, "config");
        if (config.has(String.valueOf(type))) {
            for (Map.Entry<String, JsonElement> e : config.getAsJsonObject(String.valueOf(type)).entrySet()) env.add(e.getKey(), e.getValue());
        }
        if (type == 10 || type == 2) { // table config: the areas with their tables, from the live state
            JsonObject tc = new JsonObject(), status = new JsonObject();
            status.addProperty("code", 0);
            tc.add("status", status);
            JsonArray areas = new JsonArray();
            for (JsonElement a : arr(data, "areas")) {
                JsonObject area = a.getAsJsonObject(), infos = new JsonObject(), simple = new JsonObject();
                simple.add("areaId", area.get("areaId"));
                simple.add("name", area.get("name"));
                infos.add("tableArea", simple);
                infos.add("tables", area.get("tables"));
                areas.add(infos);
            }
            tc.add("areaTables", areas);
            env.add("tableConfig", tc);
        }
        return env;
    }

    Tbl tbl(int tableId) {
        Tbl t = tables.get(tableId);
        if (t == null) throw new ApiError(404, "no such table " + tableId);
        return t;
    }

    Order order(String id) {
        Order o = orders.get(id);
        if (o == null) throw new ApiError(404, "no such order " + id);
        return o;
    }

    /** An order the request may change: it exists, is open and the request read its current version. */
    Order order(String id, int version) {
        Order o = order(id);
        if (o.status == ORDER_CANCELLED || o.status == ORDER_CHECKED_OUT) throw new ApiError(400, "order is closed");
        if (o.version != version) throw new ApiError(409, "order was changed elsewhere, refresh it");
        return o;
    }

    Order newOrder(Tbl t, int virtualNum, int customers, Map<String, String> q) {
        Order o = new Order();
        o.id = String.valueOf(++seq); // numeric: LocalServerTable reads it as a long
        o.no = o.id;
        o.tableId = t.tableId;
        o.virtualNum = virtualNum;
        o.customers = customers;
        o.created = System.currentTimeMillis();
        o.creator = signedInId(q);
        orders.put(o.id, o);
        t.seated.put(virtualNum, o.id);
        return o;
    }

    void free(Order o) {
        Tbl t = tables.get(o.tableId);
        if (t != null && o.id.equals(t.seated.get(o.virtualNum))) t.seated.remove(o.virtualNum);
    }

    /** A checked-out or cancelled order stays on its table (order status 300 or 500) until /api/v1/table/clear,
     * unless the business setting autoCleanTable is 1. */
    void closed(Order o) {
        if (num(obj(obj(obj(obj(data, "config"), "14"), "businessConfig"), "businessSettingTO"), "autoCleanTable") == 1) free(o);
    }

    JsonObject openTable(JsonObject b, boolean share, Map<String, String> q) {
        Tbl t = tbl(num(b, "tableId"));
        int v = 0;
        if (!t.seated.isEmpty()) {
            if (!share) throw new ApiError(400, "table " + t.name + " is in use");
            v = t.seated.lastKey() + 1;
        }
        Order o = newOrder(t, v, num(b, "customer"), q);
        changed(o, OP_TABLE, q);
        return table(t, v);
    }

    JsonObject transferTable(JsonObject b, Map<String, String> q) {
        Order o = order(str(b, "orderId"), num(b, "orderVersion"));
        Tbl target = tbl(num(b, "targetTableId"));
        if (!target.seated.isEmpty()) throw new ApiError(400, "table " + target.name + " is in use");
        free(o);
        o.tableId = target.tableId;
        o.virtualNum = 0;
        target.seated.put(0, o.id);
        o.version++;
        JsonObject op = op(OP_TRANSFER_TABLE, o);
        op.addProperty("transferTableName", target.name);
        broadcast("BUSINESS_OPERATION", op, q);
        return table(target, 0);
    }

    JsonObject clearTable(JsonObject b, Map<String, String> q) {
        Tbl t = tbl(num(b, "tableId"));
        int v = num(b, "virtualNum");
        Order o = orders.get(t.seated.get(v));
        if (o == null) throw new ApiError(400, "table " + t.name + " is free");
        if (b.has("orderId") && !b.get("orderId").isJsonNull() && !o.id.equals(str(b, "orderId"))) {
            throw new ApiError(409, "table has another order, refresh it");
        }
        if (!o.dishes.isEmpty() && o.status != ORDER_CHECKED_OUT && o.status != ORDER_CANCELLED) throw new ApiError(400, "the order has dishes, check out or cancel it first");
        if (o.status != ORDER_CHECKED_OUT) o.status = ORDER_CANCELLED;
        free(o);
        changed(o, OP_TABLE, q);
        return table(t, v);
    }

    JsonObject placeOrder(JsonObject b, Map<String, String> q) {
        Order o = order(str(b, "orderId"), num(b, "orderVersion"));
        JsonObject result = new JsonObject();
        JsonArray soldOut = new JsonArray(), placed = new JsonArray();
        List<JsonObject> dishes = new ArrayList<>();
        Map<Integer, Double> wanted = new HashMap<>();
        for (JsonElement e : arr(b, "orderDishes")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            dishes.add(d);
            wanted.merge(num(d, "skuId"), amountOf(d), Double::sum);
        }
        for (JsonElement e : arr(data, "sellingOffs")) { // sold-out entries: skus with a count left
            JsonObject s = e.getAsJsonObject();
            for (JsonElement en : arr(s, "entries")) {
                JsonObject entry = en.getAsJsonObject();
                Double w = num(s, "type") == 1 ? wanted.get(num(entry, "entryId")) : null;
                if (w != null && w > entry.get("sellingOffNum").getAsDouble()) {
                    JsonObject so = new JsonObject();
                    so.add("num", entry.get("entryId"));
                    so.add("sellingOff", entry.get("sellingOffNum"));
                    so.add("type", s.get("type"));
                    so.add("name", entry.get("name"));
                    soldOut.add(so);
                }
            }
        }
        if (soldOut.size() > 0) {
            result.add("successDishes", new JsonArray());
            result.add("successCampaigns", new JsonArray());
            result.add("sellingOffDishes", soldOut);
            result.addProperty("isSuccess", false);
            return result;
        }
        for (JsonElement e : arr(data, "sellingOffs")) {
            JsonObject s = e.getAsJsonObject();
            for (JsonElement en : arr(s, "entries")) {
                JsonObject entry = en.getAsJsonObject();
                Double w = num(s, "type") == 1 ? wanted.get(num(entry, "entryId")) : null;
                if (w != null) entry.addProperty("sellingOffNum", entry.get("sellingOffNum").getAsDouble() - w);
            }
        }
        long now = System.currentTimeMillis();
        for (JsonObject d : dishes) {
            if (!d.has("dishNo") || d.get("dishNo").isJsonNull() || str(d, "dishNo").isEmpty()) d.addProperty("dishNo", UUID.randomUUID().toString());
            d.addProperty("createdTime", now);
            d.addProperty("modifyTime", now);
            if (!d.has("creator") || num(d, "creator") == 0) d.addProperty("creator", signedInId(q));
            o.dishes.add(d);
            placed.add(d);
        }
        for (JsonElement c : arr(b, "orderCampaigns")) o.campaigns.add(c);
        if (b.has("comment") && !b.get("comment").isJsonNull()) o.comment = str(b, "comment");
        o.status = ORDER_PLACED;
        addPrintJob("kitchen", page(ticket("Kitchen", o, placed, false)));
        changed(o, OP_PLACE_ORDER, q);
        if (arr(data, "sellingOffs").size() > 0) broadcast("DISH_SELLING_OFF", arr(data, "sellingOffs"), q);
        result.add("successDishes", placed);
        result.add("successCampaigns", arr(b, "orderCampaigns"));
        result.add("sellingOffDishes", new JsonArray());
        result.addProperty("isSuccess", true);
        return result;
    }

    int updateOrder(JsonObject b, Map<String, String> q) {
        Order o = order(str(b, "orderId"), num(b, "orderVersion"));
        if (b.has("orderDishes") && b.get("orderDishes").isJsonArray()) {
            o.dishes.clear();
            for (JsonElement e : arr(b, "orderDishes")) o.dishes.add(e.getAsJsonObject());
        }
        if (b.has("orderCampaigns") && b.get("orderCampaigns").isJsonArray()) o.campaigns = arr(b, "orderCampaigns");
        if (b.has("orderVip")) o.vip = b.get("orderVip");
        if (b.has("orderBase") && b.get("orderBase").isJsonObject()) {
            JsonObject base = b.getAsJsonObject("orderBase");
            if (base.has("customerCount")) o.customers = num(base, "customerCount");
            if (base.has("comment") && !base.get("comment").isJsonNull()) o.comment = str(base, "comment");
        }
        changed(o, OP_MODIFY, q);
        return o.version;
    }

    JsonObject dish(Order o, String dishNo) {
        for (JsonObject d : o.dishes) if (str(d, "dishNo").equals(dishNo)) return d;
        throw new ApiError(404, "no such dish " + dishNo);
    }

    int markDishes(JsonObject b, String counter, Map<String, String> q) {
        Order o = order(str(b, "orderId"), num(b, "orderVersion"));
        List<String> lines = ticket("Urge", o, List.of(), false);
        for (JsonElement e : arr(b, "dishList")) {
            JsonObject item = e.getAsJsonObject(), d = dish(o, str(item, "dishNo"));
            d.addProperty(counter, num(d, counter) + Math.max(1, num(item, "count")));
            lines.add(dishLine(d, Math.max(1, num(item, "count"))));
        }
        if (counter.equals("urgeCount")) addPrintJob("urge", page(lines));
        changed(o, OP_MODIFY, q);
        return o.version;
    }

    int retreatDishes(JsonObject b, Map<String, String> q) {
        Order o = order(str(b, "orderId"), num(b, "orderVersion"));
        List<String> lines = ticket("Return", o, List.of(), false);
        for (JsonElement e : arr(b, "dishList")) {
            JsonObject item = e.getAsJsonObject(), d = dish(o, str(item, "dishNo"));
            lines.add(dishLine(d, num(item, "count")));
            int left = num(d, "count") - num(item, "count");
            if (left < 0) throw new ApiError(400, "cannot return more than was ordered");
            d.addProperty("count", left);
            if (left == 0 || flag(d, "weight")) removeDish(o, d);
        }
        if (!str(b, "comment").isEmpty()) lines.add("Reason: " + str(b, "comment"));
        addPrintJob("retreat", page(lines));
        changed(o, OP_CANCEL_DISH, q);
        return o.version;
    }

    void removeDish(Order o, JsonObject d) {
        String no = str(d, "dishNo");
        for (Iterator<JsonObject> it = o.dishes.iterator(); it.hasNext(); ) {
            JsonObject x = it.next();
            if (x == d || no.equals(str(x, "parentDishNo"))) it.remove();
        }
    }

    int transferDishes(JsonObject b, Map<String, String> q) {
        Order from = order(str(b, "orderId"), num(b, "orderVersion"));
        Tbl t = tbl(num(b, "targetTableId"));
        int v = num(b, "targetTableVirtualNum");
        Order to = orders.get(t.seated.get(v));
        if (to == from) throw new ApiError(400, "dishes are already on this table");
        if (to == null) to = newOrder(t, v, 1, q);
        for (JsonElement e : arr(b, "dishList")) {
            JsonObject item = e.getAsJsonObject(), d = dish(from, str(item, "dishNo"));
            int n = num(item, "count") > 0 ? num(item, "count") : num(d, "count");
            if (n > num(d, "count")) throw new ApiError(400, "cannot move more than was ordered");
            if (n == num(d, "count")) {
                for (Iterator<JsonObject> it = from.dishes.iterator(); it.hasNext(); ) {
                    JsonObject x = it.next();
                    if (x == d || str(d, "dishNo").equals(str(x, "parentDishNo"))) {
                        it.remove();
                        to.dishes.add(x);
                    }
                }
            } else {
                JsonObject part = d.deepCopy();
                part.addProperty("dishNo", UUID.randomUUID().toString());
                part.addProperty("count", n);
                d.addProperty("count", num(d, "count") - n);
                to.dishes.add(part);
            }
        }
        to.status = ORDER_PLACED;
        changed(to, OP_TRANSFER_DISH, q);
        changed(from, OP_TRANSFER_DISH, q);
        return from.version;
    }

    int mergeOrder(Map<String, String> q) {
        Order from = order(q.get("orderId"), num(q, "orderVersion"));
        Order to = order(q.get("targetOrderId"));
        if (to == from || to.status == ORDER_CANCELLED || to.status == ORDER_CHECKED_OUT) throw new ApiError(400, "cannot merge into that order");
        to.dishes.addAll(from.dishes);
        to.pays.addAll(from.pays);
        to.customers += from.customers;
        if (!to.dishes.isEmpty()) to.status = ORDER_PLACED;
        from.dishes.clear();
        from.status = ORDER_CANCELLED;
        free(from);
        from.version++;
        to.version++;
        JsonObject op = op(OP_MERGE, to);
        op.addProperty("mergedOrderId", from.id);
        broadcast("MERGE_ORDER", op, q);
        return to.version;
    }

    static double amountOf(JsonObject d) {
        return flag(d, "weight") ? d.get("weightCount").getAsDouble() : num(d, "count");
    }

    static int total(Order o) {
        long sum = 0;
        for (JsonObject d : o.dishes) {
            if (d.has("parentDishNo") && !d.get("parentDishNo").isJsonNull() && !str(d, "parentDishNo").isEmpty()
                    && !str(d, "parentDishNo").equals(str(d, "dishNo"))
                    && o.dishes.stream().anyMatch(x -> str(x, "dishNo").equals(str(d, "parentDishNo")))) continue; // a dish of its own is its own parent; a fixed or chosen combo's dishes have no line of their combo
            sum += Math.round(num(d, flag(d, "combo") ? "actualPrice" : "price") * amountOf(d)); // a combo's dish sells at its price in the combo
        }
        return (int) sum;
    }

    boolean payDone(JsonObject pay) {
        // online pays, and any pay naming a payment this server took, count only once that payment is paid
        JsonObject p = pay.has("tradeNo") && !pay.get("tradeNo").isJsonNull() ? payments.get(str(pay, "tradeNo")) : null;
        if (flag(pay, "online") || p != null) {
            return p != null && (num(p, "payStatus") == PAID || num(p, "status") == PAID);
        }
        return true;
    }

    boolean checkout(JsonObject b, Map<String, String> q) {
        Order o = order(str(b, "orderId"), num(b, "orderVersion"));
        if (o.dishes.isEmpty()) throw new ApiError(400, "the order has no dishes");
        JsonArray pays = arr(b, "orderPays");
        int reduction = b.has("orderBase") && b.get("orderBase").isJsonObject() ? num(b.getAsJsonObject("orderBase"), "oddment") : 0;
        for (JsonElement e : arr(b, "orderCampaigns")) { // the bill's confirmed campaigns (member price, discounts) and what each took off
            if (num(e.getAsJsonObject(), "status") == 2 && !flag(e.getAsJsonObject(), "isCanceled")) reduction += num(e.getAsJsonObject(), "reduceAmount");
        }
        long paid = 0;
        for (JsonElement e : pays) {
            JsonObject pay = e.getAsJsonObject();
            if (!payDone(pay)) throw new ApiError(402, "payment " + str(pay, "tradeNo") + " is not paid");
            paid += num(pay, "payed");
        }
        int due = total(o) - reduction;
        if (paid < due) throw new ApiError(400, "paid " + paid + " of " + due);
        o.pays = pays;
        if (b.has("orderCampaigns") && b.get("orderCampaigns").isJsonArray()) o.campaigns = arr(b, "orderCampaigns");
        if (b.has("orderVip")) o.vip = b.get("orderVip");
        o.status = ORDER_CHECKED_OUT;
        closed(o);
        addPrintJob("receipt", page(ticket("Receipt", o, o.dishes, true)));
        changed(o, OP_CHECK_OUT, q);
        return true;
    }

    JsonObject onlinePay(JsonObject b, boolean commit, Map<String, String> q) {
        Order o = order(str(b, "orderId"), num(b, "orderVersion"));
        JsonArray kept = new JsonArray();
        for (JsonElement e : arr(b, "orderPays")) {
            JsonObject pay = e.getAsJsonObject().deepCopy();
            JsonObject p = payments.get(str(pay, "tradeNo"));
            boolean isPaid = p != null && num(p, "payStatus") == PAID;
            pay.addProperty("status", isPaid ? 1 : 0);
            if (!commit || isPaid) kept.add(pay);
        }
        if (commit) {
            for (JsonElement e : kept) o.pays.add(e);
            changed(o, OP_MODIFY, q);
        }
        JsonObject r = new JsonObject();
        r.addProperty("orderVersion", o.version);
        r.add("orderPays", kept);
        r.add("deletedPayIds", new JsonArray());
        return r;
    }

    JsonObject buffetOrder(JsonObject b, Map<String, String> q) {
        // a scan-order message accepted by the waiter: its dishes go onto the table's order
        Tbl t = tbl(num(b, "tableId"));
        Order o = orders.get(t.seated.isEmpty() ? null : t.seated.firstEntry().getValue());
        if (o == null) o = newOrder(t, 0, Math.max(1, num(obj(obj(b, "order"), "orderBase"), "customerCount")), q); // the guests are in the order the app posts
        JsonObject order = b.has("order") && b.get("order").isJsonObject() ? b.getAsJsonObject("order") : new JsonObject();
        for (JsonElement e : arr(order, "dishes")) {
            for (JsonElement s : arr(e.getAsJsonObject(), "skues")) { // a dish's skus (skuId, spuName, price, count) are its lines
                JsonObject d = s.getAsJsonObject().deepCopy();
                d.addProperty("name", str(d, "spuName"));
                d.addProperty("dishNo", UUID.randomUUID().toString());
                o.dishes.add(d);
            }
        }
        o.status = ORDER_PLACED;
        if (b.has("id")) {
            for (JsonElement e : arr(data, "wctMessages")) {
                if (e.getAsJsonObject().get("id").getAsLong() != b.get("id").getAsLong()) continue;
                e.getAsJsonObject().addProperty("status", 2);
                wctChanged("WCT_ORDER_SUCCESS", e.getAsJsonObject(), q);
            }
        }
        changed(o, OP_PLACE_ORDER, q);
        JsonObject r = new JsonObject();
        r.addProperty("orderId", o.id);
        r.addProperty("orderVersion", o.version);
        r.addProperty("success", true);
        return r;
    }

    JsonObject orderTO(Order o) {
        JsonObject to = new JsonObject(), base = new JsonObject();
        Tbl t = tables.get(o.tableId);
        base.addProperty("localId", o.id);
        base.addProperty("businessType", 1);
        base.addProperty("status", o.status);
        base.addProperty("type", 1);
        base.addProperty("tableNo", t == null ? null : t.name);
        base.addProperty("customerCount", o.customers);
        base.addProperty("amount", total(o));
        base.addProperty("orderVersion", o.version);
        base.addProperty("createdTime", o.created);
        base.addProperty("receivable", total(o));
        base.addProperty("creator", o.creator);
        base.addProperty("source", 1);
        base.addProperty("orderNo", o.no);
        base.addProperty("comment", o.comment);
        base.addProperty("oddment", 0);
        to.add("orderBase", base);
        to.add("orderVip", o.vip);
        to.add("orderPays", o.pays);
        to.add("orderCampaigns", o.campaigns);
        JsonArray dishes = new JsonArray();
        for (JsonObject d : o.dishes) dishes.add(d);
        to.add("orderDishes", dishes);
        return to;
    }

    // ---------------------------------------------------------------- socket.io messages

    JsonObject op(int type, Order o) {
        JsonObject op = new JsonObject();
        op.addProperty("type", type);
        op.addProperty("orderId", o.id);
        return op;
    }

    void changed(Order o, int type, Map<String, String> q) {
        o.version++;
        broadcast("BUSINESS_OPERATION", op(type, o), q);
    }

    /** Sends a Message (targetType, includeSelf, msgType, data, deviceId) to every connected device. */
    void broadcast(String msgType, JsonElement payload, Map<String, String> q) {
        JsonObject m = new JsonObject();
        m.addProperty("targetType", "ALL");
        m.addProperty("includeSelf", false);
        m.addProperty("msgType", msgType);
        m.addProperty("data", gson.toJson(payload));
        m.addProperty("deviceId", q.containsKey("uuid") ? q.get("uuid") : q.get("device_id"));
        if (socket != null) socket.getBroadcastOperations().sendEvent("message", gson.toJson(m));
    }

    /** Tells the devices that a scan-order message changed (a BuffetMNSInstruction: messageId, type, tableId). */
    void wctChanged(String msgType, JsonObject msg, Map<String, String> q) {
        JsonObject instruction = new JsonObject();
        instruction.addProperty("messageId", str(msg, "id"));
        instruction.add("type", msg.get("type"));
        instruction.add("tableId", msg.get("tableId"));
        broadcast(msgType, instruction, q);
    }

    void printersChanged() {
        broadcast("PRINTER_STATUS_CHANGE", new JsonObject(), new HashMap<>());
    }

    /** A print job's data: a page in the form the app's print library reads (BasePrinter.parseXml, as its own test
     * page), a <div> a line, the text escaped as the library unescapes it (*amp~, *lt~ ...). */
    static String page(List<String> lines) {
        StringBuilder s = new StringBuilder("<page>");
        for (String l : lines) {
            s.append("<div>").append(l.replace("&", "*amp~").replace("<", "*lt~").replace(">", "*gt~").replace("\"", "*quot~")
                    .replace("/", "*sla~")).append("</div>");
        }
        return s.append("</page>").toString();
    }

    /** A ticket's lines: its title, the order's table, each dish's line, and on a bill each dish's amount and the total. */
    List<String> ticket(String title, Order o, Iterable<? extends JsonElement> dishes, boolean bill) {
        Tbl t = tables.get(o.tableId);
        List<String> lines = new ArrayList<>(List.of(title, t == null ? "" : t.name));
        for (JsonElement e : dishes) {
            JsonObject d = e.getAsJsonObject();
            String line = dishLine(d, str(d, flag(d, "weight") ? "weightCount" : "count"));
            lines.add(bill ? line + "  " + money(Math.round(num(d, flag(d, "combo") ? "actualPrice" : "price") * amountOf(d))) : line);
        }
        if (bill) lines.add("Total  " + money(total(o)));
        return lines;
    }

    /** A dish's line: its name × its count (a weighed dish's weight). */
    static String dishLine(JsonObject d, Object count) {
        return str(d, "name") + " × " + count;
    }

    static String money(long cents) {
        return String.format(java.util.Locale.ROOT, "%.2f", cents / 100.0);
    }

    /** Queues a print job for each printer: the master prints on its network printers at once, a waiter's own
     * printer (type 2) gets the job when its device pulls it (REFRESH_PRINTJOB, then /print/query/printJob). */
    void addPrintJob(String tag, String content) {
        for (JsonObject p : printers.values()) {
            queueJob(tag, content, p, num(p, "type") == 2 ? str(p, "deviceID") : null);
        }
    }

    /** A job to a printer: its target is the printer's address (puid), which the device's PrintTaskManager prints
     * to; a device pulls the jobs whose deviceID is its own. */
    void queueJob(String tag, String content, JsonObject printer, String device) {
        JsonObject j = new JsonObject();
        j.addProperty("jobId", "J" + (++seq));
        j.addProperty("type", 1);
        j.addProperty("data", content);
        j.addProperty("timestamp", System.currentTimeMillis());
        j.addProperty("status", device == null ? 1 : 0);
        j.add("tenantId", obj(data, "poi").get("tenantId"));
        j.add("poiId", obj(data, "poi").get("poiId"));
        j.addProperty("tag", tag);
        j.addProperty("from", "master");
        j.add("target", printer.get("puid"));
        j.addProperty("deviceID", device);
        printJobs.add(j);
        if (device != null) broadcast("REFRESH_PRINTJOB", j, new HashMap<>());
    }

    JsonObject printer(String id) {
        JsonObject p = printers.get(id);
        if (p == null) throw new ApiError(404, "no such printer " + id);
        return p;
    }

    static JsonObject done() {
        JsonObject r = new JsonObject();
        r.addProperty("isSuccess", true);
        r.add("errorMsg", JsonNull.INSTANCE);
        return r;
    }

    // ---------------------------------------------------------------- accounts, messages, payments

    JsonObject account(String login) {
        for (JsonElement a : arr(data, "accounts")) {
            if (str(a.getAsJsonObject(), "login").equals(login)) return a.getAsJsonObject();
        }
        return null;
    }

    JsonObject knownAccount(String login) {
        JsonObject a = account(login);
        if (a == null) throw new ApiError(2009, "no such account");
        return a;
    }

    JsonObject accountByMobile(String mobile) {
        for (JsonElement a : arr(data, "accounts")) if (str(a.getAsJsonObject(), "mobile").equals(mobile)) return a.getAsJsonObject();
        throw new ApiError(2009, "no account has this mobile number");
    }

    static String mask(String mobile) {
        return mobile.length() < 7 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    static JsonObject result(boolean ok) {
        JsonObject r = new JsonObject();
        r.addProperty("result", ok ? 1 : 0);
        return r;
    }

    /** Sends a new 6-digit code to a mobile (printed: this machine has no SMS), replacing the one before. */
    boolean sendSms(String mobile) {
        if (mobile == null || mobile.isEmpty()) throw new ApiError(2009, "no mobile number");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("stub server: SMS to " + mobile + ": " + code);
        return true;
    }

    boolean checkSms(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) throw new ApiError(2008, "wrong or expired SMS code");
        return true;
    }

    /** An account whose data names a check ("verify": "sms" or "yoda") signs in only with what that check issued:
     * the SMS code sent to its mobile, or a request code whose verification this server passed. */
    JsonObject verified(JsonObject account, Map<String, String> q) {
        String mobile = str(account, "mobile");
        if (str(account, "verify").equals("sms")) {
            if (!"1".equals(q.get("sms_verify")) || q.get("sms_code") == null || !q.get("sms_code").equals(smsCodes.get(mobile))) {
                ApiError e = new ApiError(2002, "sign-in needs the SMS code sent to your mobile");
                e.extra.addProperty("mask_mobile", mask(mobile));
                throw e;
            }
            smsCodes.remove(mobile);
        } else if (str(account, "verify").equals("yoda")) {
            JsonObject v = verifications.get(q.get("request_code"));
            if (v == null || !str(v, "login").equals(str(account, "login")) || !v.has("response_code")
                    || !str(v, "response_code").equals(q.get("response_code"))) {
                String requestCode = "RQ" + UUID.randomUUID();
                JsonObject nv = new JsonObject();
                nv.add("login", account.get("login"));
                nv.addProperty("mobile", mobile);
                nv.addProperty("type", account.has("yodaType") ? str(account, "yodaType") : "4"); // 4 SMS, 1 picture, 71 slider
                verifications.put(requestCode, nv);
                ApiError e = new ApiError(2010, "verify this sign-in");
                e.extra.addProperty("request_code", requestCode);
                throw e;
            }
            verifications.remove(q.get("request_code"));
        }
        return account;
    }

    /** The answer to one verification method: 4 the SMS code sent for it, 1 the code of its picture, 71 a slider drag.
     * A right answer gets the response code that signs in once; a wrong one may be tried again. */
    JsonObject yodaVerify(String type, Map<String, String> q) {
        JsonObject v = verification(q.get("request_code")), d = new JsonObject();
        if (!type.equals(str(v, "type"))) throw new ApiError(121020, "this verification needs another method");
        String answer = type.equals("1") ? q.get("captchacode") : q.get("smscode");
        String expected = type.equals("1") ? str(v, "captcha") : smsCodes.get(str(v, "mobile"));
        boolean right = type.equals("71") ? slid(q.get("slidetrack"))
                : answer != null && expected != null && !expected.isEmpty() && answer.equals(expected);
        if (!right) throw new ApiError(121020, "wrong answer"); // not a flow-ending code: the user tries again
        if (type.equals("1")) v.remove("captcha");
        else if (type.equals("4")) smsCodes.remove(str(v, "mobile"));
        v.addProperty("response_code", "RS" + UUID.randomUUID());
        d.add("response_code", v.get("response_code"));
        return yodaOk(d);
    }

    /** A slider answer ([[progress, ms], ...]): at least two moves, ending at the bar's end (100) later than it began. */
    static boolean slid(String track) {
        try {
            JsonArray t = new JsonParser().parse(track).getAsJsonArray();
            JsonArray first = t.get(0).getAsJsonArray(), last = t.get(t.size() - 1).getAsJsonArray();
            return t.size() >= 2 && last.get(0).getAsInt() == 100 && last.get(1).getAsLong() > first.get(1).getAsLong();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A new picture code for a verification's picture step (GET /v2/captcha?request_code=). */
    String captcha(Map<String, String> q) {
        String code = String.format("%04d", random.nextInt(10000));
        verification(q.get("request_code")).addProperty("captcha", code);
        return code;
    }

    /** A new picture code for the sign-in's picture token (GET /bizverify/captcha?captcha_v_token=). */
    String loginCaptcha(Map<String, String> q) {
        if (!loginCaptchas.containsKey(q.get("captcha_v_token"))) throw new ApiError(404, "no such picture token");
        String code = String.format("%04d", random.nextInt(10000));
        loginCaptchas.put(q.get("captcha_v_token"), code);
        return code;
    }

    /**
     * A picture code, used once: the code of the request's picture token (captcha_v_token, captcha_code), or a passed
     * picture verification of this account (request_code, response_code: the login SDK's AbsAccountPresenter sends
     * a 2003 with a request code to the verification service, which shows the picture). Else code 2003 with both a new
     * token, whose picture /bizverify/captcha draws, and a new request code, whose method is the picture ("1").
     */
    void checkCaptcha(JsonObject account, Map<String, String> q) {
        String token = q.get("captcha_v_token"), code = token == null ? null : loginCaptchas.remove(token);
        JsonObject v = q.get("request_code") == null ? null : verifications.get(q.get("request_code"));
        if (v != null && str(v, "captchaLogin").equals(str(account, "login")) && v.has("response_code")
                && str(v, "response_code").equals(q.get("response_code"))) {
            verifications.remove(q.get("request_code"));
        } else if (code == null || code.isEmpty() || !code.equals(q.get("captcha_code"))) {
            ApiError e = new ApiError(2003, "type the code in the picture");
            e.extra.addProperty("captcha_token", "CT" + UUID.randomUUID());
            e.extra.addProperty("request_code", "RQ" + UUID.randomUUID());
            loginCaptchas.put(e.extra.get("captcha_token").getAsString(), "");
            JsonObject picture = new JsonObject();
            picture.add("captchaLogin", account.get("login"));
            picture.add("mobile", account.get("mobile"));
            picture.addProperty("type", "1");
            verifications.put(e.extra.get("request_code").getAsString(), picture);
            throw e;
        }
    }

    /** The code drawn as seven-segment digits (no fonts needed), as PNG. */
    static byte[] picture(String code) throws IOException {
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F}; // segments a..g as bits 0..6
        int[][] bars = {{4, 0, 16, 4}, {18, 4, 4, 18}, {18, 24, 4, 18}, {4, 42, 16, 4}, {0, 24, 4, 18}, {0, 4, 4, 18}, {4, 21, 16, 4}};
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(30 * code.length() + 10, 50, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(java.awt.Color.BLACK);
        for (int i = 0; i < code.length(); i++) {
            int segments = digits[code.charAt(i) - '0'];
            for (int b = 0; b < 7; b++) if ((segments >> b & 1) != 0) g.fillRect(10 + 30 * i + bars[b][0], 2 + bars[b][1], bars[b][2], bars[b][3]);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    JsonObject verification(String requestCode) {
        JsonObject v = requestCode == null ? null : verifications.get(requestCode);
        if (v == null) throw new ApiError(121001, "this verification has expired, sign in again");
        return v;
    }

    JsonObject user(JsonObject account) {
        String token = "AT" + UUID.randomUUID(), refresh = "RT" + UUID.randomUUID();
        tokens.values().remove(account);
        tokens.put(token, account);
        account.addProperty("refresh", refresh);
        JsonObject u = new JsonObject();
        u.addProperty("access_token", token);
        u.addProperty("refresh_token", refresh);
        u.addProperty("expire_in", 7 * 24 * 3600);
        u.addProperty("refresh_in", 30 * 24 * 3600);
        u.add("biz_acct_id", account.get("bizAcctId"));
        u.add("login", account.get("login"));
        u.add("name", account.get("name"));
        u.add("contact", account.get("mobile"));
        u.add("part_key", account.get("partKey"));
        u.addProperty("part_type", 0);
        u.addProperty("is_weak_password", num(account, "weakPassword")); // the data file's flags: sign-in then asks for a change
        for (String k : new String[]{"login", "name", "contact"}) u.addProperty(k + "_sensitive", num(account, k + "Sensitive"));
        return u;
    }

    JsonObject signedIn(Map<String, String> q) {
        String token = q.containsKey("login_token") ? q.get("login_token")
                : q.containsKey("bizlogintoken") ? q.get("bizlogintoken") : q.get("access_token");
        JsonObject account = token == null ? null : tokens.get(token);
        if (account == null) throw new ApiError(401, "sign in again"); // the app's TokenExpiredInterceptor code
        return account;
    }

    int signedInId(Map<String, String> q) {
        String token = q.get("login_token");
        JsonObject account = token == null ? null : tokens.get(token);
        return account == null ? 0 : num(account, "bizAcctId");
    }

    String deviceKey(Map<String, String> q) {
        return q.containsKey("uuid") ? q.get("uuid") : String.valueOf(q.get("device_id"));
    }

    JsonElement wctMessages(Map<String, String> q) {
        JsonArray tableIds = q.containsKey("tableList") ? new JsonParser().parse(q.get("tableList")).getAsJsonArray() : null;
        List<JsonObject> hits = new ArrayList<>();
        JsonObject count = new JsonObject(); // new (status 1) and handled messages of these tables
        int fresh = 0, handled = 0;
        for (JsonElement e : arr(data, "wctMessages")) {
            JsonObject msg = e.getAsJsonObject();
            if (tableIds != null && !tableIds.contains(msg.get("tableId"))) continue;
            if (num(msg, "status") == 1) fresh++; else handled++;
            if (!q.containsKey("status") || num(msg, "status") == num(q, "status")) hits.add(msg);
        }
        count.addProperty("newCount", fresh);
        count.addProperty("oldCount", handled);
        int pageNo = Math.max(1, q.containsKey("pageNo") ? num(q, "pageNo") : 1), size = q.containsKey("pageSize") ? num(q, "pageSize") : 20;
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(hits.size(), pageNo * size); i++) page.add(hits.get(i));
        JsonObject r = ok(page), p = new JsonObject();
        p.addProperty("pageNo", pageNo);
        p.addProperty("pageSize", size);
        p.addProperty("totalCount", hits.size());
        p.add("wctMessageCount", count);
        r.add("page", p);
        return r;
    }

    JsonObject wctMessage(long id) {
        for (JsonElement e : arr(data, "wctMessages")) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        throw new ApiError(404, "no such message " + id);
    }

    JsonObject payment(String tradeNo) {
        JsonObject p = payments.get(tradeNo);
        if (p == null) throw new ApiError(404, "no such payment " + tradeNo);
        return p;
    }

    // ---------------------------------------------------------------- JSON helpers

    JsonObject ok(Object value) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.add("data", value instanceof JsonElement ? (JsonElement) value : gson.toJsonTree(value));
        r.addProperty("show", false);
        return r;
    }

    JsonObject ok(JsonArray a, Iterable<JsonObject> items) {
        for (JsonObject o : items) a.add(o);
        return ok(a);
    }

    static JsonObject error(int code, String message) {
        JsonObject r = new JsonObject(), e = new JsonObject();
        r.addProperty("code", code);
        e.addProperty("code", code);
        e.addProperty("message", message);
        r.add("error", e);
        r.addProperty("show", true);
        return r;
    }

    static JsonObject bizOk(JsonElement data) {
        JsonObject r = new JsonObject();
        r.add("data", data);
        return r;
    }

    static JsonObject bizError(ApiError x) {
        JsonObject r = new JsonObject(), e = x.extra.deepCopy();
        e.addProperty("code", x.code);
        e.addProperty("message", x.getMessage());
        r.add("error", e);
        return r;
    }

    /** The verification service's envelope: status 1 with data, or status 0 with an error. */
    static JsonObject yodaOk(JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.add("data", data);
        return r;
    }

    static JsonObject yodaError(int code, String message) {
        JsonObject r = new JsonObject(), e = new JsonObject();
        r.addProperty("status", 0);
        e.addProperty("code", code);
        e.addProperty("message", message);
        r.add("error", e);
        return r;
    }

    static JsonArray arr(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static int num(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null || v.isEmpty() || v.equals("null") ? 0 : Integer.parseInt(v);
    }

    static JsonElement parseLenient(String body) {
        try {
            return new JsonParser().parse(body);
        } catch (RuntimeException e) {
            return new JsonPrimitive(body);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return q;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
