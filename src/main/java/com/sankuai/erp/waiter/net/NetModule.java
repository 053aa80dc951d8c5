/*
 * Assembles the app's HTTP and socket plumbing as a Dagger module. Static builders create OkHttp
 * clients with different read timeouts and interceptor chains, wrap them in Retrofit builders, and
 * the provider methods bind each API interface either to a cloud or platform base URL or to the
 * local host on API_PORT. A static host field is shared by provideRetrofit, the local-service
 * providers and the socket helpers; setHost assigns it, and getHost fills it lazily.
 * reconnectSocket tears down the provided socket.io client and reopens it with fresh listeners,
 * and those listeners record the state in socketConnected and notify PrinterService.
 */
package com.sankuai.erp.waiter.net;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sankuai.erp.platform.TestEnvironment;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.net.base.ErrorDeserializer;
import okhttp3.logging.HttpLoggingInterceptor;
import com.sankuai.erp.platform.component.socketio.GsonMessageCodec;
import com.sankuai.erp.platform.component.socketio.Message;
import com.sankuai.erp.platform.component.socketio.SocketIOClient;
import com.sankuai.erp.platform.component.upload.FileUploadApi;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.localServer.socketio.SocketUrlProvider;
import com.sankuai.erp.waiter.net.interceptor.BusinessExceptionInterceptor;
import com.sankuai.erp.waiter.net.interceptor.CommonParamInterceptor;
import com.sankuai.erp.waiter.net.interceptor.ProxyHostInterceptor;
import com.sankuai.erp.waiter.net.interceptor.SignedApiRequest;
import com.sankuai.erp.waiter.net.interceptor.TokenExpiredInterceptor;
import com.sankuai.erp.waiter.net.interceptor.UrlHostInterceptor;
import com.sankuai.erp.waiter.net.interceptor.UserParamInterceptor;
import com.sankuai.erp.waiter.net.interceptor.WaiterHeaderInterceptor;
import com.sankuai.erp.waiter.net.interceptor.nvnetwork.NvNetworkInterceptor;
import com.sankuai.erp.waiter.net.service.DeviceApi2;
import com.sankuai.erp.waiter.net.service.DeviceNoticeApi;
import com.sankuai.erp.waiter.net.service.MessageApi;
import com.sankuai.erp.waiter.net.service.OrderApi;
import com.sankuai.erp.waiter.net.service.PayApi;
import com.sankuai.erp.waiter.net.service.PushApi;
import com.sankuai.erp.waiter.net.service.StaffApi;
import com.sankuai.erp.waiter.net.service.TableApi;
import com.sankuai.erp.waiter.net.socketio.MessageDispatcher;
import com.sankuai.erp.waiter.printer.PrinterService;
import com.sankuai.erp.waiter.printer.message.ConnectionMessage;
import com.sankuai.erp.waiter.util.LocalBroadcasts;
import com.sankuai.erp.waiter.vippay.pay.CrmPayApi;
import com.sankuai.message.lib.MessageBus;

import dagger.Module;
import dagger.Provides;

import io.socket.emitter.Emitter;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import sankuai.erp.actions.pay.ThirdPartyTokenApi;
import sankuai.erp.actions.scan.DeviceInfoApiFactory;

@Module
public class NetModule {
    public static final boolean enabled = true;
    public static final int API_PORT = 3000;
    public static final int LOCAL_PORT = 7983;
    public static final int LOCAL_SOCKET_PORT = 9092;
    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";
    /**
     * Every client shares this 5 second connect timeout. The read timeout is 15 seconds for the
     * polling, socket and provideRetrofit clients and 25 seconds for the app client.
     */
    private static final int CONNECT_TIMEOUT_SECONDS = 5;
    private static final int DEFAULT_TIMEOUT_SECONDS = 15;
    private static final int LONG_TIMEOUT_SECONDS = 25;
    /**
     * Null or empty means the host is not yet known; getHost and reconnectSocket both test for
     * that case.
     */
    public static String host;
    /**
     * Starts true before any connect event arrives and is rewritten only by the connect and
     * disconnect listeners.
     */
    public static boolean socketConnected = true;

    public static void setHost(String host) {
        // The host must be stored before Retrofit is fetched, because provideRetrofit builds its
        // base URL from this field.
        NetModule.host = host;
        // the printer endpoints are served by the POS at this host
        PrinterService.getInstance().initApi(ComponentHolder.getComponent().getRetrofit());
        MessageBus.dispatch(new ConnectionMessage());
    }

    /**
     * Falls back to the local server IP only when host is null or empty, and caches the result in
     * host. Other code in this class reads host directly, so it never triggers this fallback.
     */
    public static String getHost() {
        if (TextUtils.isEmpty(host)) {
            host = LocalServerUtil.getLocalServerIp();
        }
        return host;
    }

    /**
     * Common base for every client here: a fixed connect timeout, retry on connection failure, and
     * a read timeout chosen by the caller.
     */
    public static OkHttpClient.Builder newClientBuilder(int readTimeoutSeconds) {
        return new OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);
    }

    public static OkHttpClient.Builder newDefaultClientBuilder() {
        return newAppClientBuilder(true);
    }

    public static OkHttpClient.Builder newAppClientBuilder(boolean withLogger) {
        // OkHttp runs application interceptors in the order they are added. The logger therefore
        // comes after these four and logs the request as they leave it.
        OkHttpClient.Builder builder = newClientBuilder(LONG_TIMEOUT_SECONDS)
            .addInterceptor(new WaiterHeaderInterceptor())
            .addInterceptor(new UserParamInterceptor())
            .addInterceptor(new TokenExpiredInterceptor())
            .addInterceptor(new SignedApiRequest());
        // Exactly one of UrlHostInterceptor and NvNetworkInterceptor is added, depending on the
        // test flag.
        if (TestEnvironment.isTestEnabled()) {
            builder.addInterceptor(new UrlHostInterceptor());
        }
        if (withLogger) builder.addInterceptor(newLoggerInterceptor());
        if (!TestEnvironment.isTestEnabled()) {
            builder.addInterceptor(NvNetworkInterceptor.create(WaiterApplication.getInstance()));
        }
        return builder;
    }

    /**
     * Shorter 15 second read timeout, with proxy-host, business-exception and common-param
     * interceptors in place of the token and signing ones. NvNetworkInterceptor is added only
     * outside test mode.
     */
    public static OkHttpClient.Builder newPollingClientBuilder() {
        OkHttpClient.Builder builder = newClientBuilder(DEFAULT_TIMEOUT_SECONDS)
            .addInterceptor(new WaiterHeaderInterceptor())
            .addInterceptor(new UserParamInterceptor())
            .addInterceptor(new ProxyHostInterceptor())
            .addInterceptor(new BusinessExceptionInterceptor())
            .addInterceptor(new CommonParamInterceptor())
            .addInterceptor(newLoggerInterceptor());
        if (!TestEnvironment.isTestEnabled()) {
            builder.addInterceptor(NvNetworkInterceptor.create(WaiterApplication.getInstance()));
        }
        return builder;
    }

    /**
     * Same chain as the polling client, except that NvNetworkInterceptor is never added in any
     * mode.
     */
    public static OkHttpClient.Builder newSocketClientBuilder() {
        return newClientBuilder(DEFAULT_TIMEOUT_SECONDS)
            .addInterceptor(new WaiterHeaderInterceptor())
            .addInterceptor(new UserParamInterceptor())
            .addInterceptor(new ProxyHostInterceptor())
            .addInterceptor(new BusinessExceptionInterceptor())
            .addInterceptor(new CommonParamInterceptor())
            .addInterceptor(newLoggerInterceptor());
    }


    @NonNull
    public static Retrofit.Builder newRetrofitBuilder(OkHttpClient.Builder builder, Gson gson) {
        // The client is built here, so later changes to the passed builder do not reach this
        // Retrofit. Callers still have to set a base URL before calling build().
        return new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(builder.build());
    }

    @NonNull
    public static Retrofit.Builder newRxRetrofitBuilder(OkHttpClient.Builder builder, Gson gson) {
        // Adds the RxJava adapter so the service interfaces can return Rx types instead of plain
        // Call objects.
        return newRetrofitBuilder(builder, gson).addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    @Provides
    public Retrofit provideRetrofit(Gson gson) {
        OkHttpClient.Builder builder = newClientBuilder(DEFAULT_TIMEOUT_SECONDS)
            .addInterceptor(new WaiterHeaderInterceptor())
            .addInterceptor(new UserParamInterceptor())
            .addInterceptor(new CommonParamInterceptor())
            .addInterceptor(newLoggerInterceptor());

        return new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(builder.build())
            .baseUrl(HTTP_PREFIX + host + ":" + API_PORT + "/")
            .build();
    }


    @Provides
    @Singleton
    public StaffApi provideCloudService(Gson gson) {
        // Pattern shared by the cloud providers: the default app client with logging, plus the
        // cloud base URL, which depends on the test flag.
        return newRetrofitBuilder(newDefaultClientBuilder(), gson)
            .baseUrl(cloudBaseUrl())
            .build()
            .create(StaffApi.class);
    }

    @Provides
    @Singleton
    public PayApi provideTradeService(Gson gson) {
        return newRxRetrofitBuilder(newDefaultClientBuilder(), gson)
            .baseUrl(cloudBaseUrl())
            .build()
            .create(PayApi.class);
    }

    @Provides
    @Singleton
    public PushApi provideAppService(Gson gson) {
        return newRetrofitBuilder(newDefaultClientBuilder(), gson)
            .baseUrl(platformBaseUrl())
            .build()
            .create(PushApi.class);
    }

    @Provides
    @Singleton
    public DeviceNoticeApi provideOrderService(Gson gson) {
        return newRxRetrofitBuilder(newDefaultClientBuilder(), gson)
            .baseUrl(platformBaseUrl())
            .build()
            .create(DeviceNoticeApi.class);
    }

    @Provides
    @Singleton
    public CrmPayApi provideVipPayService(Gson gson) {
        return newRxRetrofitBuilder(newDefaultClientBuilder(), gson)
            .baseUrl(cloudBaseUrl())
            .build()
            .create(CrmPayApi.class);
    }

    @Provides
    @Singleton
    public FileUploadApi provideUploadService(Gson gson) {
        // Passing false leaves the HTTP logger out of this client; otherwise it matches the
        // default app client.
        return newRetrofitBuilder(newAppClientBuilder(false), gson)
            .baseUrl(platformBaseUrl())
            .build()
            .create(FileUploadApi.class);
    }

    @Provides
    @Singleton
    public DeviceApi2 provideReportService(Gson gson) {
        return newRxRetrofitBuilder(newDefaultClientBuilder(), gson)
            .baseUrl(cloudBaseUrl())
            .build()
            .create(DeviceApi2.class);
    }

    @Provides
    @Singleton
    public ThirdPartyTokenApi provideActionPayService(Gson gson) {
        return newRetrofitBuilder(newDefaultClientBuilder(), gson)
            .baseUrl(cloudBaseUrl())
            .build()
            .create(ThirdPartyTokenApi.class);
    }

    @Provides
    @Singleton
    public MessageApi provideMenuService(Gson gson) {
        return newRxRetrofitBuilder(newDefaultClientBuilder(), gson)
            .baseUrl(cloudBaseUrl())
            .build()
            .create(MessageApi.class);
    }

    @Provides
    @Singleton
    public OrderApi provideLocalService(Gson gson) {
        // Reads the host field as it is when Dagger first calls this provider. Under @Singleton
        // scope that instance is kept, so a later setHost does not reach it.
        return newRxRetrofitBuilder(newSocketClientBuilder(), gson)
            .baseUrl(HTTP_PREFIX + host + ":" + API_PORT + "/")
            .build()
            .create(OrderApi.class);
    }

    @Provides
    @Singleton
    public TableApi provideCashierService(Gson gson) {
        return newRetrofitBuilder(newSocketClientBuilder(), gson)
            .baseUrl(HTTP_PREFIX + host + ":" + API_PORT + "/")
            .build()
            .create(TableApi.class);
    }

    private String cloudBaseUrl() {
        // Only the scheme changes with the test flag: http while testing, https otherwise.
        String baseUrl = "http://cloud-erp.example/";
        // plain http only while the test flag is set
        if (!TestEnvironment.isTestEnabled()) {
            baseUrl = "https://cloud-erp.example/";
        }
        return baseUrl;
    }

    public static String platformBaseUrl() {
        String baseUrl = "http://platformapi-erp.example/";
        // plain http only while the test flag is set
        if (!TestEnvironment.isTestEnabled()) {
            baseUrl = "https://platformapi-erp.example/";
        }
        return baseUrl;
    }

    @Provides
    @Singleton
    public SocketIOClient provideSocketClient(Gson gson) {
        SocketIOClient client = new SocketIOClient();
        // Uses the same Gson as the HTTP services, so socket messages get the same null handling
        // and ApiResponse.Error deserializer.
        client.setMessageCodec(new GsonMessageCodec(gson));
        // Sends info lines to ErpLog.trace and errors to ErpLog.error.
        client.setLogger(new SocketIOClient.Logger() {

            @Override
            public void info(String tag, String message) {
                ErpLog.trace(tag, message);
            }

            @Override
            public void error(String tag, Throwable throwable) {
                ErpLog.error(tag, throwable);
            }
        });
        return client;
    }

    /**
     * Marks the socket as connected, broadcasts the connect action, and posts state 1 to both
     * printer event streams.
     */
    public static class OnConnectListener implements Emitter.Listener {

        @Override
        public void call(Object... args) {
            socketConnected = true;
            LocalBroadcasts.sendBroadcast2("action.socket.connect");
            PrinterService.getInstance().postPushEvent(1);
            PrinterService.getInstance().postStateEvent(1);
        }
    }

    public static class OnDisconnectListener implements Emitter.Listener {

        @Override
        public void call(Object... args) {
            socketConnected = false;
            // Uses the same action string as a connect, so receivers can tell the two apart only
            // through socketConnected. The reconnect starts before the printer is sent state 2.
            LocalBroadcasts.sendBroadcast2("action.socket.connect");
            reconnectSocket();
            PrinterService.getInstance().postPushEvent(2);
            PrinterService.getInstance().postStateEvent(2);
        }
    }

    /**
     * Forwards every incoming socket message to MessageDispatcher without filtering.
     */
    public static class SocketMessageListener extends SocketIOClient.MessageListener {

        @Override
        public void onMessage(Message message) {
            MessageDispatcher.dispatch(message);
        }
    }

    @Provides
    @Singleton
    public DeviceInfoApiFactory provideScanAction(Gson gson) {
        DeviceInfoApiFactory factory = new DeviceInfoApiFactory();
        factory.setGson(gson);
        return factory;
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        // serializeNulls writes null fields as JSON null instead of omitting them. The registered
        // adapter handles decoding of ApiResponse.Error.
        return new GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(ApiResponse.Error.class, new ErrorDeserializer())
            .create();
    }

    public static void reconnectSocket() {
        // Without a host there is nothing to connect to. Returning here also prevents repeated
        // reconnects when a disconnect happens before setHost.
        if (TextUtils.isEmpty(host)) return;

        ErpLog.trace("NetModule", "[reConnectSocketIO]\nhost:" + host);
        SocketIOClient client = ComponentHolder.getComponent().getSocketClient();

        // Listeners are removed before closing, so the close cannot reach the old
        // OnDisconnectListener, which would call reconnectSocket again.
        client.removeDisconnectListener();
        client.removeConnectListener();
        client.removeMessageListener();
        client.close();
        client.closeAndRelease();

        client.connect(SocketUrlProvider.getSocketUrl());

        // Connect and disconnect listeners are attached after connect() but before open(), so they
        // are in place for the first connect event.
        client.addDisconnectListener(new OnDisconnectListener());
        client.addConnectListener(new OnConnectListener());

        client.open();
        // The message listener is attached only after open(), on the reopened client.
        client.addMessageListener(new SocketMessageListener());
    }

    public static void disconnectSocket() {
        // Removes all listeners before releasing, so no disconnect event can call reconnectSocket
        // afterwards. The null check skips the work when the component has no socket client.
        SocketIOClient client = ComponentHolder.getComponent().getSocketClient();
        if (client != null) {
            client.removeConnectListener();
            client.removeDisconnectListener();
            client.removeMessageListener();
            client.closeAndRelease();
        }
    }

    /**
     * The interceptor is always added. Outside test mode its level is NONE, so it logs nothing; in
     * test mode it logs full bodies through ErpLog.trace.
     */
    private static HttpLoggingInterceptor newLoggerInterceptor() {
        return new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                ErpLog.trace("Interceptor", message);
            }
        })
            .setLevel(TestEnvironment.isTestEnabled()
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    }
}
