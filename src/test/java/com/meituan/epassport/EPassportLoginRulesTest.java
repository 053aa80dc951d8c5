package com.meituan.epassport;

import android.app.Application;

import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.controller.extra.LoginFlags;
import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.error.ErrorHandler2;
import com.meituan.epassport.core.presenter.LoginMethodProvider;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.network.ResponseTransformer;
import com.meituan.epassport.network.errorhanding.ApiExceptionMapper;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.interceptor.HostSwitchInterceptor;
import com.meituan.epassport.network.interceptor.SignatureInterceptor;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.theme.EPassportTheme;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.sun.net.httpserver.HttpServer;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The login SDK's rules that need no server: setup with the waiter's theme and parameters, request
 * signing, the mapping of service answers and errors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EPassportLoginRulesTest {

    /** A debug install replaces the parameters an earlier start in this JVM kept. */
    @Before
    public void install() {
        EPassportTheme theme = new EPassportTheme.Builder().setShowFooter(false)
                .setLoginType(EPassportTheme.LoginType.ACCOUNT).build();
        EPassportSDK.getInstance().setEnv(4);
        EPassportSDK.getInstance().install(RuntimeEnvironment.getApplication(), theme, new EPassportSDK.IRequiredParams() {
            public String getAppKey() { return "key"; }
            public String getAppSecret() { return "secret"; }
            public String getAppVersion() { return "3.21.100"; }
            public String getSubBrandWaimaiAppKey() { return null; }
            public String getSubBrandWaimaiAppSecret() { return null; }
            public int getBgSource() { return 7; }
            public String getUUID() { return "uuid-1"; }
            public String getFingerPrint() { return "FingerPrint"; }
            public int getPartType() { return 1; }
            public boolean getLogDebug() { return true; }
            public String getBizServicePhone() { return null; }
        });
    }

    @Test
    public void waiterSetupGivesAccountOnlyLoginWithoutTenantField() {
        int flags = LoginFlags.buildDefaultFlags();
        assertEquals(EPassportTheme.LoginType.ACCOUNT, LoginFlags.getLoginType(flags));
        assertFalse(LoginFlags.hasFlagAccountLogin(flags));
        assertTrue(AccountGlobal.INSTANCE.isERP());
        assertEquals("auth.vendor.example", HostSwitchInterceptor.currentHost);
        assertEquals("https", HostSwitchInterceptor.currentScheme);
    }

    @Test
    public void loginRequestIsSignedWithSecretAndSortedParams() throws Exception {
        AccountGlobal.INSTANCE.getAccountParams().setBizExtra("FingerPrint");
        AccountGlobal.INSTANCE.getAccountParams().setBizTag("uuid-1");
        final AtomicReference<Request> sent = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SignatureInterceptor(RuntimeEnvironment.getApplication()))
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "{}")).build();
                }).build();
        client.newCall(new Request.Builder().url("http://127.0.0.1:3000/bizapi/loginv5")
                .post(new FormBody.Builder().add("login", "w1").add("password", "p").build()).build()).execute();

        HttpUrl url = sent.get().url();
        TreeMap<String, String> signed = new TreeMap<>();
        for (String name : url.queryParameterNames()) {
            if (!name.equals("sign")) {
                signed.put(name, url.queryParameter(name));
            }
        }
        StringBuilder input = new StringBuilder("secret");
        for (java.util.Map.Entry<String, String> e : signed.entrySet()) {
            if (!e.getValue().isEmpty() && !e.getValue().equals("0")) {
                input.append(e.getKey()).append(e.getValue());
            }
        }
        String expected = String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA1").digest(input.toString().getBytes())));
        assertEquals(expected, url.queryParameter("sign"));
        assertEquals("key", url.queryParameter("appkey"));
        assertEquals("7", url.queryParameter("bg_source"));
        assertEquals("uuid-1", url.queryParameter("uuid"));
        FormBody body = (FormBody) sent.get().body();
        assertEquals("fingerprint", body.encodedName(body.size() - 1));
        assertEquals("FingerPrint", body.encodedValue(body.size() - 1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void serviceAnswerPassesOnSuccessAndBecomesServerExceptionOnBusinessError() {
        BizApiResponse<String> ok = new BizApiResponse<>("user", null);
        assertSame(ok, Observable.just(ok).compose(ResponseTransformer.<String>singletonTransformer()).toBlocking().single());

        BizApiResponse<String> failed = new com.google.gson.Gson().fromJson(
                "{\"error\":{\"code\":2017,\"message\":\"need verify\",\"request_code\":\"rc\",\"mask_mobile\":\"138****0000\"}}",
                BizApiResponse.class);
        try {
            Observable.just(failed).compose(ResponseTransformer.<String>singletonTransformer()).toBlocking().single();
            fail();
        } catch (ServerException e) {
            assertEquals(2017, e.getErrorCode());
            assertEquals("need verify", e.getErrorMsg());
            assertEquals("rc", e.getRequestCode());
            assertEquals("138****0000", e.getMaskMobile());
        }
    }

    @Test
    public void errorsMapToMessagesShownToTheUser() {
        EPassportManager.appContext = RuntimeEnvironment.getApplication();
        assertEquals("网络请求超时，请稍后重试",
                ErrorHandler2.getInstance().toEpassportException(new SocketTimeoutException()).getShowMessage());
        assertEquals("账号已停用", ErrorHandler2.getInstance().toEpassportException(new ServerException(1002, "账号已停用")).getShowMessage());
        assertEquals("数据解析错误",
                ErrorHandler2.getInstance().toEpassportException(new com.google.gson.JsonParseException("x")).getShowMessage());
        assertEquals(1004, ApiExceptionMapper.toBizApiException(new SocketTimeoutException()).getCode());
        assertEquals("请拨打商服电话", ApiExceptionMapper.toBizApiException(new ServerException(1006, "locked")).getShowMessage());
    }

    @Test
    public void smsCodeIsAskedForTheNumberGiven() throws Exception {
        LinkedBlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes()));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        HostSwitchInterceptor.currentHost = "127.0.0.1";
        HostSwitchInterceptor.currentScheme = "http";
        HostSwitchInterceptor.currentPort = server.getAddress().getPort();
        try {
            android.support.v4.app.FragmentActivity activity = Robolectric.buildActivity(
                    android.support.v4.app.FragmentActivity.class).setup().get();
            LoadingView<?> view = (LoadingView<?>) Proxy.newProxyInstance(LoadingView.class.getClassLoader(),
                    new Class<?>[]{LoadingView.class}, (proxy, method, args) ->
                            method.getName().equals("getActivity") ? activity : method.getName().equals("mode") ? (Object) 0 : null);
            RetrieveInfo info = new RetrieveInfo();
            info.setMobile("13800000000");
            new LoginMethodProvider.Message((LoadingView) view).invoke(info);
            String body = String.valueOf(bodies.poll(10, TimeUnit.SECONDS));
            assertTrue(body, body.contains("mobile=13800000000"));
        } finally {
            server.stop(0);
            HostSwitchInterceptor.currentPort = -1;
        }
    }
}
