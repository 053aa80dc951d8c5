/*
 * Gathers static helpers for network work: connectivity checks through Android system services,
 * blocking reachability probes (ping and a socket connect) meant for worker threads, local IPv4
 * lookup, and dotted IPv4 validation. It also provides small request and response measures: a
 * scheme flag, a header byte count, and a business error code parsed from a JSON body. The only
 * shared state is the static changeQuickRedirect field, which is passed to every PatchProxy check.
 * Each patched method first asks PatchProxy whether to dispatch the call elsewhere and, if so,
 * returns that result; otherwise its own body runs. IP validation chains isValidIp to
 * isValidIpParts to isValidIpSegment, and getErrorCode hands each candidate JSON object to
 * parseCodeField.
 */
package com.sankuai.erp.platform.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.ErpLog;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkUtils {
    /**
     * Passed to every PatchProxy check in this class. A method runs its own body only when that
     * check reports no support.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int SUCCESS_CODE = 0;
    public static final int MAX_RETRY_COUNT = 5;
    /**
     * Returned by getSchemeFlag for HTTPS URLs; any other scheme gives 0.
     */
    public static final int HTTPS_FLAG = 8;
    public static final String CHARSET_NAME = "UTF-8";
    // json格式
    public static final String FORMAT_JSON = "Json";

    /**
     * Result of getErrorCode and parseCodeField when the body is not JSON or the chosen object
     * holds no readable integer code.
     */
    private static final int PARSE_ERROR_CODE = -302;
    private static final String KEY_CODE = "code";
    private static final String KEY_ERROR = "error";

    public NetworkUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "3e404d35129fb646e4e247bec0eeaf4e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e404d35129fb646e4e247bec0eeaf4e", new Class[0], Void.TYPE);
        }
    }

    /**
     * 检测网络是否处于可用状态
     *
     * @param context 上下文
     * @return 是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "62bc3c35de65d2a33c991a9fc31d2d4e", new Class[]{Context.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "62bc3c35de65d2a33c991a9fc31d2d4e",
                            new Class[]{Context.class}, Boolean.TYPE);
        }
        // The manager is used without a null check, and getActiveNetworkInfo is queried twice. The
        // result is true only when an active network exists and reports itself available.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isAvailable());
    }

    /**
     * 检测网络连接状态
     *
     * @param context Application 对象
     * @return 是否连接到网络
     */
    public static boolean isNetworkConnected(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "aecef09ccff72c5b3cc5250b8f371959", new Class[]{Context.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "aecef09ccff72c5b3cc5250b8f371959",
                            new Class[]{Context.class}, Boolean.TYPE);
        }
        // Starts false so that both null branches below, a missing manager or a missing info
        // array, report "not connected".
        boolean connected = false;
        //获取手机所有连接管理对象（包括对wi-fi，net等连接的管理）
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return connected;
        } else {
            //获取网络连接管理的对象
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info == null) {
                return connected;
            }
            // Networks of every type are scanned, and the first one in CONNECTED state ends the
            // loop with true. An empty array leaves the result false.
            for (NetworkInfo anInfo : info) {
                if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                    connected = true;
                    break;
                }
            }
        }
        return connected;
    }

    public static boolean isAppNetworkConnected() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f4cf4898776361b1ba95750e3369c24d", new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f4cf4898776361b1ba95750e3369c24d", new Class[0], Boolean.TYPE);
        }
        // Uses the application-wide context from BaseApplication, so callers need not supply a
        // Context.
        Context context = BaseApplication.getInstance();
        return isNetworkConnected(context);
    }

    /***
     * ping 指定主机
     * @param host 主机地址
     * @return 是否能ping 通
     */
    @Deprecated
    @WorkerThread
    public static boolean pingHost(@NonNull String host) {
        if (PatchProxy.isSupport(new Object[]{host}, null, changeQuickRedirect, true, "590f7f434605f3b1e51c22cd1c0a3740", new Class[]{String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[]{host}, null, changeQuickRedirect, true, "590f7f434605f3b1e51c22cd1c0a3740",
                            new Class[]{String.class}, Boolean.TYPE);
        }
        // Sends one echo request through the system ping binary and waits for it to exit, which
        // blocks the calling thread.
        boolean success;
        Runtime runtime = Runtime.getRuntime();
        try {
            Process process = runtime.exec("/system/bin/ping -c 1 " + host);
            int status = process.waitFor();
            // Exit status 0 means a reply arrived. Any other status, or an IO or interrupt failure
            // (logged), gives false.
            success = status == 0;
        } catch (IOException | InterruptedException e) {
            ErpLog.error(e);
            success = false;
        }
        return success;
    }

    /**
     * ping 指定主机
     * @param host 主机地址
     * @return true 网络畅通，false 断网或者网络不可达
     */
    @WorkerThread
    public static boolean pingHostCheck(@NonNull String host) {
        if (PatchProxy.isSupport(new Object[]{host}, null, changeQuickRedirect, true, "eae39c9954d53e33dd7389bbe8128de7", new Class[]{String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[]{host}, null, changeQuickRedirect, true, "eae39c9954d53e33dd7389bbe8128de7",
                            new Class[]{String.class}, Boolean.TYPE);
        }
        // Same steps as pingHost: one ping, blocking wait, and exit status 0 taken as reachable.
        boolean success;
        Runtime runtime = Runtime.getRuntime();
        try {
            Process process = runtime.exec("/system/bin/ping -c 1 " + host);
            int status = process.waitFor();
            success = status == 0;
        } catch (IOException | InterruptedException e) {
            ErpLog.error(e);
            success = false;
        }
        return success;
    }

    /***
     * 主机是否开通了指定的端口
     * @param host 主机地址
     * @param port 端口号
     * @return 是否开通了指定端口
     */
    @WorkerThread
    public static boolean isPortOpen(String host, int port) {
        if (PatchProxy.isSupport(new Object[]{host, new Integer(port)}, null, changeQuickRedirect, true, "e7211c1546d3e5c64376240af420e4df", new Class[]{String.class, Integer.TYPE}, Boolean.TYPE)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[]{host, new Integer(port)}, null, changeQuickRedirect, true,
                            "e7211c1546d3e5c64376240af420e4df", new Class[]{String.class, Integer.TYPE}, Boolean.TYPE);
        }
        // Kept outside the try block so the finally block can close the socket. It stays null if
        // creating the address or the socket throws first.
        Socket socket = null;
        boolean connected;
        try {
            InetSocketAddress address = new InetSocketAddress(host, port);
            socket = new Socket();
            // Waits at most 2000 ms for the TCP connect. Any exception, including an unresolved
            // host or a timeout, is logged and yields false.
            socket.connect(address, 2000);
            connected = true;
        } catch (Exception e) {
            ErpLog.error(e);
            connected = false;
        } finally {
            // A failure while closing is only logged and never changes the already decided result.
            try {
                if (null != socket) {
                    socket.close();
                }
            } catch (Exception e) {
                ErpLog.error(e);
            }
        }

        return connected;
    }

    /**
     * Return whether location provide is enabled.
     * <p>{@code <uses-permission android:name="android.permission.ACCESS_COARSE_LOCATION" />}</p>
     *
     * @param context The context.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isLocationEnabled(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "86aec2807fb458dfe39512b509fb7c80", new Class[]{Context.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "86aec2807fb458dfe39512b509fb7c80",
                            new Class[]{Context.class}, Boolean.TYPE);
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Passing true asks only for enabled providers. The passive provider is then dropped, so
        // it alone cannot make the result true.
        List<String> providers = lm.getProviders(true);
        if (providers != null) {
            providers.remove(LocationManager.PASSIVE_PROVIDER);
        }
        // True when at least one enabled provider other than passive exists. An empty or null list yields false.
        return providers != null && providers.size() > 0;
    }

    /**
     * Return whether network is enabled.
     *
     * @param context The context.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isNetworkReady(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "90f1e5e7d2a9ed4ccecd6f16aca97b8f", new Class[]{Context.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "90f1e5e7d2a9ed4ccecd6f16aca97b8f",
                            new Class[]{Context.class}, Boolean.TYPE);
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // An active network in CONNECTED state is enough. Otherwise only the telephony network
        // type is consulted.
        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        } else {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without a connected active network, only the UMTS type counts as ready. For example,
            // a device reporting LTE returns false, while one reporting UMTS returns true.
            return manager.getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS;
        }
    }

    /**
     * Return whether Wi-Fi is connected.
     * <p>{@code <uses-permission android:name="android.permission.INTERNET" />}</p>
     * <p>{@code <uses-permission android:name="android.permission.ACCESS_WIFI_STATE" />}</p>
     *
     * @param context The context.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isWifiConnected(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "942ae567c297c948d6d73925f8895526", new Class[]{Context.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "942ae567c297c948d6d73925f8895526",
                            new Class[]{Context.class}, Boolean.TYPE);
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only the active network's type is tested, not its connection state. No active network
        // gives false.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Return whether mobile network is connected.
     * <p>{@code <uses-permission android:name="android.permission.INTERNET" />}
     * <p>{@code <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" />}
     *
     * @param context The context.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isMobileConnected(Context context) {
        // Runs its body directly with no PatchProxy check. Like isWifiConnected, it tests only the
        // active network's type.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }


    /**
     * Return the ip address.
     * <p>{@code <uses-permission android:name="android.permission.INTERNET"/>}</p>
     *
     * @return the ip address
     */
    public static String getLocalIpAddress() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c5dcd57d774ba94ee329008a77123aac", new Class[0], String.class)) {
            return (String) PatchProxy
                    .accessDispatch(new Object[0], null, changeQuickRedirect, true, "c5dcd57d774ba94ee329008a77123aac", new Class[0], String.class);
        }
        // Interfaces and their addresses are walked in enumeration order, and the first IPv4
        // address that is not loopback wins. IPv6 addresses are skipped, so an IPv6-only device
        // gets null.
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    InetAddress ia = ias.nextElement();
                    if (!ia.isLoopbackAddress() && (ia instanceof Inet4Address)) {
                        return ia.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // 获取失败时返回 null
        }
        return null;
    }

    /**
     * 私有化有效ip地址检查
     *
     * @return bool
     */
    public static boolean isValidIp(String ip) {
        if (PatchProxy.isSupport(new Object[]{ip}, null, changeQuickRedirect, true, "d51ca743173eccb33ba704252b911309", new Class[]{String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[]{ip}, null, changeQuickRedirect, true, "d51ca743173eccb33ba704252b911309",
                            new Class[]{String.class}, Boolean.TYPE);
        }
        // Null and empty input are rejected before splitting.
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        // With the limit -1, split keeps trailing empty strings, so "1.2.3.4." yields five parts.
        // "1..3.4" yields an empty part, which then goes to the segment check.
        String[] ipList = ip.split("\\.", -1);
        if (ipList.length != 4 || !NetworkUtils.isValidIpParts(ipList[0], ipList[1], ipList[2], ipList[3])) {
            return false;
        }
        return true;
    }

    /**
     * 判断 ip 各段是否在 0-255 之间
     *
     * @param ip3 ip 第一段
     * @param ip2 ip 第二段
     * @param ip1 ip 第三段
     * @param ip0 ip 第四段
     * @return bool
     */
    public static boolean isValidIpParts(String ip3, String ip2, String ip1, String ip0) {
        if (PatchProxy.isSupport(new Object[]{ip3, ip2, ip1, ip0}, null, changeQuickRedirect, true, "9ab0617ba853360c7d0fbf830fb8b50e", new Class[]{String.class, String.class, String.class, String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[]{ip3, ip2, ip1, ip0}, null, changeQuickRedirect, true, "9ab0617ba853360c7d0fbf830fb8b50e",
                            new Class[]{String.class, String.class, String.class, String.class}, Boolean.TYPE);
        }
        // The arguments arrive in dotted order from isValidIp, so ip3 holds the first part. Any
        // single segment out of range rejects the whole address.
        if (!(isValidIpSegment(ip3) && isValidIpSegment(ip2) && isValidIpSegment(ip1) && isValidIpSegment(ip0))) {
            return false;
        }
        return true;
    }

    public static boolean isValidIpSegment(String ip) {
        if (PatchProxy.isSupport(new Object[]{ip}, null, changeQuickRedirect, true, "f57f2df058cab0b735b684114088cbfe", new Class[]{String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy
                    .accessDispatch(new Object[]{ip}, null, changeQuickRedirect, true, "f57f2df058cab0b735b684114088cbfe",
                            new Class[]{String.class}, Boolean.TYPE);
        }
        // The default of -1 lies outside 0–255, so any input for which parseIntOrDefault falls
        // back to it is rejected. For example, "255" passes and "256" fails the upper bound.
        int seg = StringUtil.parseIntOrDefault(ip, -1);
        if (seg < 0 || seg > 255) {
            return false;
        }
        return true;
    }


    /**
     * 获取schemeFLag状态
     */
    public static int getSchemeFlag(HttpUrl httpUrl) {
        if (PatchProxy.isSupport(new Object[]{httpUrl}, null, changeQuickRedirect, true, "92a26cfe18873a9d6cf674b7935bda1e", new Class[]{HttpUrl.class}, Integer.TYPE)) {
            return (int) PatchProxy
                    .accessDispatch(new Object[]{httpUrl}, null, changeQuickRedirect, true, "92a26cfe18873a9d6cf674b7935bda1e",
                            new Class[]{HttpUrl.class}, Integer.TYPE);
        }
        // Only HTTPS is distinguished; every other scheme maps to 0.
        if (httpUrl.isHttps()) {
            return NetworkUtils.HTTPS_FLAG;
        } else {
            return 0;
        }
    }

    /**
     * 通过headers获取头部字节长度
     */
    public static int getHeadersSize(Headers headers) {
        // A single result variable carries either the dispatched value or the computed one to the
        // one return at the end.
        int result;
        if (PatchProxy.isSupport(new Object[]{headers}, null, changeQuickRedirect, true, "020026678640136a6d5e025e037b71ae", new Class[]{Headers.class}, Integer.TYPE)) {
            result = (int) PatchProxy
                    .accessDispatch(new Object[]{headers}, null, changeQuickRedirect, true, "020026678640136a6d5e025e037b71ae",
                            new Class[]{Headers.class}, Integer.TYPE);
        } else {
            // A null or empty header set counts as 0 bytes.
            if (headers == null || headers.size() == 0) {
                result = 0;
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                int size = headers.size();
                for (int i = 0; i < size; i++) {
                    // Names and values are joined with no separators, so the count covers only
                    // their characters. For example, the header "Host: a.b" becomes "Hosta.b", or
                    // 7 bytes.
                    stringBuilder.append(headers.name(i)).append(headers.value(i));
                }
                // Encodes with the platform default charset, so non-ASCII characters may count as
                // several bytes each.
                result = stringBuilder.toString().getBytes().length;
            }
        }
        return result;
    }

    /**
     * 将字节数组转成字符串
     */
    public static String bytesToString(byte[] requestBytes, Charset charset) {
        if (PatchProxy.isSupport(new Object[]{requestBytes, charset}, null, changeQuickRedirect, true, "06df26ceb29a1ff9ac40e186e52609a4", new Class[]{byte[].class, Charset.class}, String.class)) {
            return (String) PatchProxy
                    .accessDispatch(new Object[]{requestBytes, charset}, null, changeQuickRedirect, true, "06df26ceb29a1ff9ac40e186e52609a4",
                            new Class[]{byte[].class, Charset.class}, String.class);
        }
        // Any exception during decoding, such as from a null array or charset, is swallowed and
        // turns into null.
        try {
            return new String(requestBytes, charset);
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * 从响应体中解析业务错误码：优先取 error.code，其次取 code；
     * 响应体为空时返回 httpCode，不是 json 时返回 -302
     */
    public static int getErrorCode(String responseBody, int httpCode) {
        if (PatchProxy.isSupport(new Object[]{responseBody, new Integer(httpCode)}, null, changeQuickRedirect, true, "3a74bb546f9613ac7a4c474f66f48607", new Class[]{String.class, Integer.TYPE}, Integer.TYPE)) {
            return (int) PatchProxy
                    .accessDispatch(new Object[]{responseBody, new Integer(httpCode)}, null, changeQuickRedirect, true,
                            "3a74bb546f9613ac7a4c474f66f48607", new Class[]{String.class, Integer.TYPE}, Integer.TYPE);
        }
        // An empty body carries no JSON to read, so the HTTP status code itself is returned.
        if (StringUtil.isEmpty((CharSequence) responseBody)) {
            return httpCode;
        }

        try {
            // A body that is not valid JSON throws here, and that leads to -302 at the end of the
            // method.
            JSONObject json = new JSONObject(responseBody);
            try {
                // getJSONObject throws when "error" is missing or is not an object. In that case
                // control falls through to the top-level "code".
                JSONObject errorObj = json.getJSONObject(KEY_ERROR);
                if (errorObj != null) {
                    // Once an "error" object exists, its code decides the result. {"error":{}}
                    // gives -302 even if a top-level "code" is present, while
                    // {"error":{"code":401}} gives 401.
                    return parseCodeField(errorObj, KEY_CODE);
                }
            } catch (JSONException ignore) {
                // error字段不存在
            }
            // Reached for bodies such as {"code":5}, which gives 5, or {"code":0}, which gives
            // 10000 through parseCodeField.
            return parseCodeField(json, KEY_CODE);
        } catch (JSONException ignore) {
            // responseBody不是json
        }
        return PARSE_ERROR_CODE;
    }

    private static int parseCodeField(JSONObject object, String key) {
        if (PatchProxy.isSupport(new Object[]{object, key}, null, changeQuickRedirect, true, "967d2b1a251ca58d61e00332bd7cc7ec", new Class[]{JSONObject.class, String.class}, Integer.TYPE)) {
            return (int) PatchProxy
                    .accessDispatch(new Object[]{object, key}, null, changeQuickRedirect, true, "967d2b1a251ca58d61e00332bd7cc7ec",
                            new Class[]{JSONObject.class, String.class}, Integer.TYPE);
        }
        try {
            // getInt throws JSONException when the key is missing or its value cannot be read as
            // an int, which leads to -302.
            int code = object.getInt(key);
            if (code == 0) {
                // 某些接口服务正常时返回 code=0，此处将这类接口正常请求统一处理
                code = 10000;
            }
            // Large codes are capped at 32767, so 70000 becomes 32767. Negative codes pass through
            // unchanged.
            if (code > Short.MAX_VALUE) {
                code = Short.MAX_VALUE;
            }
            return code;
        } catch (JSONException ignore) {
            // error.code字段不存在
        }
        return PARSE_ERROR_CODE;
    }

}
