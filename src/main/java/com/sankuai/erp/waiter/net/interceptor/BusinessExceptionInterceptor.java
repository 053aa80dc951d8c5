/*
 * An OkHttp interceptor that lets each request run through the rest of the chain first. It then
 * parses the received response with NetUtil and hands it to the shared BusinessExceptionHandler.
 * The same Response object is returned, so the handling affects the app only through side effects
 * such as dialogs, updates or the parsed response's show flag.
 */
package com.sankuai.erp.waiter.net.interceptor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.util.NetUtil;

import java.io.IOException;
import java.text.MessageFormat;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 处理http响应中包含的业务异常
 */
public class BusinessExceptionInterceptor implements Interceptor {
    public static ChangeQuickRedirect quickRedirect;
    private static final String TAG = "BusinessExceptionInterceptor";

    public BusinessExceptionInterceptor() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, quickRedirect, false, "8eafb342915ac832c521495667821967", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8eafb342915ac832c521495667821967", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, quickRedirect, false, "8abcf7e6364834f390baf651f510ee25", new Class[]{Chain.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, quickRedirect, false, "8abcf7e6364834f390baf651f510ee25", new Class[]{Chain.class}, Response.class);
        }
        Response proceed = chain.proceed(chain.request());
        // Runs after proceed, so the handler sees the final response produced by the remaining
        // interceptors and the server.
        handleResponse(proceed);
        return proceed;
    }

    private void handleResponse(Response response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, quickRedirect, false, "129670b398d5800446920d5ea4e78cc4", new Class[]{Response.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, quickRedirect, false, "129670b398d5800446920d5ea4e78cc4", new Class[]{Response.class}, Void.TYPE);
            return;
        }
        // Any exception from parsing or handling is logged together with the HTTP status code and
        // then dropped. A malformed body or a non-numeric version therefore never fails the
        // request itself.
        try {
            BusinessExceptionHandler.getInstance().handle(NetUtil.parseResponse(response));
        } catch (Exception e) {
            ErpLog.error(TAG, MessageFormat.format("code: {0} exception: {1}", new Object[]{Integer.valueOf(response.code()), e.getMessage()}));
        }
    }
}
