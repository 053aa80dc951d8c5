/*
 * Provides two independent network helpers. parseResponse reads an OkHttp Response body into the
 * app's ApiResponse envelope using the shared Gson from ComponentHolder. It falls back to an empty
 * ApiResponse when there is no body, no text or an unsupported charset. getLocalIp reads the Wi-Fi
 * DHCP info and turns its integer address into dotted text through intToInetAddress. Each method
 * checks PatchProxy first and dispatches there when a replacement is installed.
 */
package com.sankuai.erp.waiter.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ComponentHolder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okio.Buffer;
import okio.BufferedSource;

public class NetUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Default charset for bodies whose content type names none. Set once in the static block, and
     * null if that block is dispatched.
     */
    private static final Charset UTF8_CHARSET;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "713b91eebb3d843d99cd1895b9ad1da9", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "713b91eebb3d843d99cd1895b9ad1da9", new Class[0], void.class);
            UTF8_CHARSET = null;
        } else {
            UTF8_CHARSET = Charset.forName("UTF-8");
        }
    }

    public NetUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "7f64db0734ae2b287ac5e120ad2147a8", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f64db0734ae2b287ac5e120ad2147a8", new Class[0], void.class);
        }
    }

    public static ApiResponse<?> parseResponse(Response response) throws IOException {
        if (PatchProxy.isSupport(new Object[]{response}, null, changeQuickRedirect, true, "d27267d0f479113d4e2ab71241623166", new Class[]{Response.class}, ApiResponse.class)) {
            return (ApiResponse) PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, "d27267d0f479113d4e2ab71241623166", new Class[]{Response.class}, ApiResponse.class);
        }
        // Returned unchanged in three cases: when HttpHeaders.hasBody is false (for example a HEAD
        // request or a 204 or 304 status), when the declared charset is unsupported, or when the
        // body text is empty.
        ApiResponse<?> baseResponse = new ApiResponse<>();
        if (HttpHeaders.hasBody(response)) {
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            // Buffer the entire body.
            source.request(Long.MAX_VALUE);
            // Reading from the buffer instead of the source leaves the bytes in place for the next
            // reader.
            Buffer buffer = source.buffer();
            Charset charset = UTF8_CHARSET;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8_CHARSET);
                } catch (UnsupportedCharsetException e) {
                    return baseResponse;
                }
            }
            if (responseBody.contentLength() != 0) {
                // Reads from a clone of the buffer, so the original bytes stay unconsumed and
                // whoever handles the Response next can still read the body. contentLength is -1
                // when the length is unknown, which still passes the check.
                String bodyString = buffer.clone().readString(charset);
                if (!TextUtils.isEmpty(bodyString)) {
                    Gson gson = ComponentHolder.getComponent().getGson();
                    // The payload type is Object, so Gson returns the data in its generic forms
                    // (maps, lists, strings, doubles, booleans) rather than typed beans. Malformed
                    // JSON throws Gson's unchecked exception, not IOException.
                    baseResponse = gson.fromJson(bodyString, new TypeToken<ApiResponse<Object>>() {
                    }.getType());
                }
            }
        }
        return baseResponse;
    }
    /**
     * 获取本地IP
     */
    public static String getLocalIp(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "12b79f9171b08cefff9df8986b3c6e86", new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "12b79f9171b08cefff9df8986b3c6e86", new Class[]{Context.class}, String.class);
        }
        // Callers get this empty string when the Wi-Fi service or DHCP info is unavailable, or
        // when any exception occurs; such exceptions are only logged through ErpLog.trace.
        String ipaddress = "";
        try {
            Context mContext = context.getApplicationContext();
            WifiManager wifiManager = (WifiManager) mContext
                    .getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcpinfo = null;
            if (wifiManager != null) {
                dhcpinfo = wifiManager.getDhcpInfo();
            }
            if (dhcpinfo != null) {
                int address = dhcpinfo.ipAddress;
                ipaddress = intToInetAddress(address).toString();
                ipaddress = ipaddress.substring(1);
            }
        } catch (Exception ex) {
            ErpLog.trace(NetUtil.class.getSimpleName(), ex.toString());
        }
        return ipaddress;
    }
    /**
     * 将int类型的IP转换成InetAddress
     */
    private static InetAddress intToInetAddress(int hostAddress) {
        if (PatchProxy.isSupport(new Object[]{new Integer(hostAddress)}, null, changeQuickRedirect, true, "c2b45643f695958af9d75ec234632e77", new Class[]{int.class}, InetAddress.class)) {
            return (InetAddress) PatchProxy.accessDispatch(new Object[]{new Integer(hostAddress)}, null, changeQuickRedirect, true, "c2b45643f695958af9d75ec234632e77", new Class[]{int.class}, InetAddress.class);
        }
        // Lowest byte first: hostAddress 0x0501A8C0 gives bytes C0, A8, 01, 05, which is
        // 192.168.1.5.
        byte[] addressBytes = { (byte)(0xff & hostAddress),
                (byte)(0xff & (hostAddress >> 8)),
                (byte)(0xff & (hostAddress >> 16)),
                (byte)(0xff & (hostAddress >> 24)) };
        try {
            return InetAddress.getByAddress(addressBytes);
        } catch (UnknownHostException e) {
            // getByAddress only throws for an array of illegal length, and this array always holds
            // four bytes, so this branch does not run in practice.
            throw new AssertionError();
        }
    }
}
