package com.meituan.android.common.candy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.meituan.android.common.dfingerprint.DfpJsonRequest;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.utils.mtguard.SignConfig;
import com.meituan.android.common.utils.mtguard.network.MTGContentType;
import com.meituan.android.common.utils.mtguard.network.ResponseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import server.StubServer;

/**
 * Request signing as the guard's reporter client (HttpReporter) sends a request through its
 * CandyOkHttpInterceptor: the query gets the client key, the time in seconds, the MD5 of the user
 * agent, a nonce, the version and the signature, and the device id goes in a header. The signature
 * is the guard library's over "METHOD path sorted-params" followed by the raw body (here the
 * library's stand-in, stubs/native/mtguard.c: an HMAC-SHA256 keyed by the key name, in hex).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CandySigningTest {

    static String hmac(String key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void postIsSignedOverMethodPathSortedParamsAndBody() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        MTGuard.init(ctx);
        assertTrue(MTGuard.isInitialized());
        MTGuard.dfpId = "dfp-1";
        Map<String, String> settings = new HashMap<>();
        settings.put("posPort", "3000");
        settings.put("socketPort", "9092");
        settings.put("cloudPort", "0");
        StubServer server = new StubServer(settings).start();
        try {
            final AtomicReference<Request> sent = new AtomicReference<>();
            final CountDownLatch answered = new CountDownLatch(1);
            ResponseHandler handler = new ResponseHandler() {
                @Override
                public boolean onResponse(Response response) {
                    sent.set(response.request());
                    answered.countDown();
                    return true;
                }

                @Override
                public boolean onFailure(Call call, IOException e) {
                    return false;
                }
            };
            String body = "{\"fingerprint\":\"dfp_1.1_x\"}";
            new DfpJsonRequest.Builder().context(ctx).callback(handler).create()
                    .send("127.0.0.1", 3000, "http", SignConfig.getSignPath(), MTGContentType.application_json, body, handler);
            assertTrue(answered.await(10, TimeUnit.SECONDS));

            Request request = sent.get();
            HttpUrl url = request.url();
            assertEquals("dfp-1", request.header("mtgdid"));
            assertEquals(hmac("MTDP", "MTDP".getBytes("UTF-8")).substring(0, 32), url.queryParameter("__skck"));
            assertEquals(System.currentTimeMillis() / 1000, Long.parseLong(url.queryParameter("__skts")), 5);
            assertEquals("d41d8cd98f00b204e9800998ecf8427e", url.queryParameter("__skua")); // no User-Agent: MD5 of ""
            String signed = "POST /sign/v2 __skck=" + url.queryParameter("__skck") + "&__skno=" + url.queryParameter("__skno")
                    + "&__skts=" + url.queryParameter("__skts") + "&__skua=d41d8cd98f00b204e9800998ecf8427e"
                    + "&__skvs=" + url.queryParameter("__skvs") + body;
            assertEquals(hmac("CandyKey", signed.getBytes("UTF-8")), url.queryParameter("__skcy"));
        } finally {
            server.stop();
        }
    }
}
