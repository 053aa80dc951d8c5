package com.meituan.android.common.candy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.facebook.soloader.SoLoader;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystem;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import server.StubServer;

/**
 * Request signing as the guard's reporter client (HttpReporter) sends a request through its
 * CandyOkHttpInterceptor: the query gets the client key, the time in seconds, the MD5 of the user
 * agent, a nonce, the version and the signature, and the device id goes in a header. The signature
 * is the native cipher's over "METHOD path sorted-params" followed by the raw body; the test's
 * Cipher stands in for the native library and records that input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = CandySigningTest.Cipher.class,
        instrumentedPackages = "com.meituan.android.common.candy")
public class CandySigningTest {

    @Implements(CandyJni.class)
    public static class Cipher {
        static byte[] input;

        @Implementation
        protected static String CandyClientKey(Object context, byte[] name, String mtdp) {
            return "ck";
        }

        @Implementation
        protected static String getCandyDataWithKey(Object context, byte[] data, String key) {
            input = data;
            return "sig";
        }
    }

    @Test
    public void postIsSignedOverMethodPathSortedParamsAndBody() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        SoLoader.setInTestMode();
        MTGuard.init(ctx);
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
            assertEquals("ck", url.queryParameter("__skck"));
            assertEquals(ShadowSystem.currentTimeMillis() / 1000, Long.parseLong(url.queryParameter("__skts")), 5); // the clock the instrumented signer sees
            assertEquals("d41d8cd98f00b204e9800998ecf8427e", url.queryParameter("__skua")); // no User-Agent: MD5 of ""
            assertEquals("sig", url.queryParameter("__skcy"));
            assertEquals("POST /sign/v2 __skck=ck&__skno=" + url.queryParameter("__skno")
                            + "&__skts=" + url.queryParameter("__skts") + "&__skua=d41d8cd98f00b204e9800998ecf8427e"
                            + "&__skvs=" + url.queryParameter("__skvs") + body,
                    new String(Cipher.input, "UTF-8"));
        } finally {
            server.stop();
        }
    }
}
