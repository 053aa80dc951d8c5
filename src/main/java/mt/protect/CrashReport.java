package mt.protect;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import mt.protectinl.NetSignHelper;

import org.json.JSONObject;

/**
 * Sends install outcomes and asks the server whether this device is unsupported. Every payload
 * carries the device model, OS release and mtVersion.
 */
@MTProtectSkip
public class CrashReport {
    /**
     * This is Base64 text, decoded with NO_WRAP right before each request. The field itself is
     * never used as a URL.
     */
    private static final String mUri = "aHR0cHM6Ly9hcHBzZWMtbW9iaWxlLm1laXR1YW4uY29tL2NyYXNoL3Yy";
    /**
     * Sent as mtpVersion in every payload.
     */
    private static final String mtVersion = "1.2.3";

    /**
     * AES-CBC with PKCS5 padding. Key and IV are the platform-default bytes of the strings, so the
     * key must be an AES size (16, 24 or 32 bytes) and the IV exactly 16, or init throws. Output
     * is Base64 without line breaks.
     */
    public static String encrypt(String content, String charset, String secretKey, String vector) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] raw = secretKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec iv = new IvParameterSpec(vector.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(content.getBytes(charset));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * Never returns null: a missing signature becomes the literal "Unknown".
     */
    public static String getNetSign(Context proxyContext, String output, String reqType) {
        NetSignHelper helper = new NetSignHelper(proxyContext);
        String sign = helper.getSign(output, reqType);
        if (sign == null) {
            sign = "Unknown";
        }
        return sign;
    }

    /**
     * Blocking POST. Here mUri is the decoded URL and shadows the Base64 field. It returns the
     * body only on HTTP 200, and null for other codes or any exception. Only the connect phase is
     * bounded, at 5000 ms.
     */
    public static String report(String mUri, String contentType, String Data) {
        HttpURLConnection urlConnection = null;
        StringBuilder sb = null;
        try {
            URL url = new URL(mUri);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(5000);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", contentType);
            urlConnection.setRequestProperty("Content-Length", "" + Data.getBytes(Charset.defaultCharset()).length);
            urlConnection.setDoOutput(true);

            OutputStream outputStream = urlConnection.getOutputStream();
            outputStream.write(Data.getBytes(Charset.defaultCharset()));
            // This call sends the request and waits. Other 2xx codes also yield null.
            int code = urlConnection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream in = urlConnection.getInputStream();
                sb = new StringBuilder();
                byte[] res_buf = new byte[1024];
                int len = 0;
                // read blocks until data arrives and returns -1 at end of stream, which ends the
                // loop.
                do {
                    len = in.read(res_buf);
                    if (len > 0) {
                        sb.append(new String(res_buf, 0, len, Charset.defaultCharset()));
                    }
                } while (len > 0);
                sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Disconnect runs on every path, including the early return from the catch.
            if (urlConnection != null) {
                urlConnection.disconnect();
                urlConnection = null;
            }
        }
        if (sb != null) {
            return sb.toString();
        }
        return null;
    }

    /**
     * Fire-and-forget: the reply and any failure are dropped, so callers never wait on the
     * network.
     */
    public static void reportInThread(final String mUri, final String contentType, final String body) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                CrashReport.report(mUri, contentType, body);
            }
        }).start();
    }

    /**
     * versionName stays "Unknown" if the package lookup throws. crashInfo is sent as
     * package|versionName|crash, e.g. with version "1.0" the middle reads |1.0|.
     */
    public static void reportMachineError(String crashInof, Context context) {
        String deviceModel = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        String packageName = context.getPackageName();
        String versionName = "Unknown";
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
        }
        // Payload shape is {"type":"insert","data":{...}}. startSuccess is the string "false", not
        // a boolean.
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("deviceType", deviceModel);
        data.put("osVersion", osVersion);
        data.put("mtpVersion", mtVersion);
        data.put("startSuccess", "false");
        data.put("crashInfo", packageName + "|" + versionName + "|" + crashInof);
        HashMap<String, Object> reportData = new HashMap<String, Object>();
        reportData.put("type", "insert");
        reportData.put("data", data);
        JSONObject dataJson = new JSONObject(reportData);
        String body = dataJson.toString();
        // Decoded per call, so the stored field always stays Base64.
        String uri = new String(Base64.decode(mUri, Base64.NO_WRAP));
        reportInThread(uri, "application/json", body);
    }

    /**
     * Same fields as the error report but with startSuccess "true" and empty crashInfo. No Context
     * is needed because no package info is sent.
     */
    public static void reportMachineSuccess() {
        String deviceModel = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("deviceType", deviceModel);
        data.put("osVersion", osVersion);
        data.put("mtpVersion", mtVersion);
        data.put("startSuccess", "true");
        data.put("crashInfo", "");
        HashMap<String, Object> reportData = new HashMap<String, Object>();
        reportData.put("type", "insert");
        reportData.put("data", data);
        JSONObject dataJson = new JSONObject(reportData);
        String body = dataJson.toString();
        String uri = new String(Base64.decode(mUri, Base64.NO_WRAP));
        reportInThread(uri, "application/json", body);
    }

    /**
     * Synchronous network query, so it must not run on the main thread. It returns 1 for
     * unsupported, 0 for supported, and -1 when there is no usable answer (exception, non-200, or
     * a reply that doesn't parse).
     */
    public static int isUnsupportMachine() {
        int unSupport = -1;
        String deviceModel = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("deviceType", deviceModel);
        data.put("osVersion", osVersion);
        data.put("mtpVersion", mtVersion);
        HashMap<String, Object> reportData = new HashMap<String, Object>();
        reportData.put("type", "search");
        reportData.put("data", data);
        JSONObject dataJson = new JSONObject(reportData);
        String body = dataJson.toString();
        String uri = new String(Base64.decode(mUri, Base64.NO_WRAP));
        String res = report(uri, "application/json", body);
        if (res != null) {
            try {
                // Bad JSON or a missing key lands in the catch and leaves -1, the same as no
                // reply.
                JSONObject jsonObject = new JSONObject(res);
                // Only status "success" together with result "true" means unsupported. Any other
                // well-formed reply counts as supported.
                if (TextUtils.equals(jsonObject.getString("status"), "success")
                        && TextUtils.equals(jsonObject.getString("result"), "true")) {
                    unSupport = 1;
                } else {
                    unSupport = 0;
                }
            } catch (Throwable e) {

            }
        }
        return unSupport;
    }
}
