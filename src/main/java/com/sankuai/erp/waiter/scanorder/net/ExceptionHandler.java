/*
 * Turns any Throwable from a network call into an ApiException that carries a numeric code and, in
 * most branches, a user-facing message. toApiException is the single entry point. It logs the
 * throwable and sends HTTP status failures to toHttpApiException. Otherwise it picks a branch by
 * the exception's runtime type, falling back to code 1000. ResponseTransformer calls it from
 * onErrorResumeNext, so the ApiException built here is what ResponseSubscriber.onError later
 * unwraps and toasts. Apart from the patch hook, the class keeps no state.
 */
package com.sankuai.erp.waiter.scanorder.net;

import android.support.annotation.NonNull;

import com.google.gson.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.TokenInvalidException;
import com.sankuai.erp.domain.component.net.errorhanding.ApiException;
import com.sankuai.erp.domain.component.net.errorhanding.ConnectFailException;
import com.sankuai.erp.platform.component.net.rx.ServerException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ExceptionHandler {

    /**
     * Patch hook read by every method here. When PatchProxy reports a patch for a method's key,
     * the patched code runs, and for the static methods the body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * HTTP status values that serve only as case labels in toHttpApiException.
     */
    public static final int BAD_GATEWAY = 502;
    public static final int FORBIDDEN_CODE = 403;
    public static final int GATEWAY_TIMEOUT = 504;
    public static final int INTERNAL_ERROR = 500;
    public static final int NOT_FOUND_CODE = 404;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int SERVICE_UNAVAILABLE = 503;
    private static final String TAG = "ExceptionCenter";
    public static final int UNAUTHORIZED = 401;

    public ExceptionHandler() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false,
                "e1562419cf9c58497352c21ebd7f8f9a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                    "e1562419cf9c58497352c21ebd7f8f9a", new Class[0], Void.TYPE);
        }
    }

    /**
     * The order of checks matters. HttpException is tested first, and ConnectFailException is
     * checked before the ConnectException/SocketException branch so it keeps its own message from
     * getMessage(). The tests use instanceof, so subclasses of a listed type land in that branch;
     * for example, ConnectException is a SocketException and gets code 1002. A null e matches no
     * instanceof test and falls through to the last branch.
     */
    public static ApiException toApiException(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, null, patchRedirect, true,
                "99d66475ec14065ec22d5d710f65c354", new Class[]{Throwable.class},
                ApiException.class)) {
            return (ApiException) PatchProxy.accessDispatch(new Object[]{e}, null,
                    patchRedirect, true, "99d66475ec14065ec22d5d710f65c354",
                    new Class[]{Throwable.class}, ApiException.class);
        }
        // Logging happens before any mapping, so every unpatched call leaves a trace, even in the
        // unknown-error branch.
        ErpLog.error("ExceptionCenter", "handleException:" + e);
        if (e instanceof HttpException) {
            return toHttpApiException(e);
        }
        // Token failures share code 1003 and the connection-failure message with unresolved hosts
        // and with all HTTP errors.
        if ((e instanceof TokenInvalidException) || (e instanceof UnknownHostException)) {
            ApiException exception = new ApiException(e, 1003);
            exception.setShowMessage("网络连接失败，请检查");
            return exception;
        } else if (e instanceof ConnectFailException) {
            ApiException exception = new ApiException(e, 1002);
            exception.setShowMessage(e.getMessage());
            return exception;
        } else if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            ApiException exception = new ApiException(serverException, serverException.getErrorCode());
            if (serverException.isShow()) {
                exception.setShowMessage(serverException.getErrorMsg());
            }
            return exception;
        } else if ((e instanceof JsonParseException) || (e instanceof JSONException) || (e
                instanceof ParseException)) {
            ApiException exception = new ApiException(e, 1001);
            exception.setShowMessage("数据解析错误");
            return exception;
        } else if ((e instanceof ConnectException) || (e instanceof SocketException)) {
            ApiException exception = new ApiException(e, 1002);
            exception.setShowMessage("网络连接失败");
            return exception;
        } else if (e instanceof SocketTimeoutException) {
            ApiException exception = new ApiException(e, 1004);
            exception.setShowMessage("网络请求超时");
            return exception;
        } else {
            ApiException exception = new ApiException(e, 1000);
            exception.setShowMessage("未知错误");
            return exception;
        }
    }

    @NonNull
    private static ApiException toHttpApiException(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, null, patchRedirect, true,
                "b059bad081bb7bd389df5148e0d6aa2e", new Class[]{Throwable.class},
                ApiException.class)) {
            return (ApiException) PatchProxy.accessDispatch(new Object[]{e}, null,
                    patchRedirect, true, "b059bad081bb7bd389df5148e0d6aa2e",
                    new Class[]{Throwable.class}, ApiException.class);
        }
        HttpException httpException = (HttpException) e;
        ApiException exception = new ApiException(e, 1003);
        // Every HTTP status code currently maps to the same message
        switch (httpException.code()) {
            case UNAUTHORIZED:
            case FORBIDDEN_CODE:
            case NOT_FOUND_CODE:
            case REQUEST_TIMEOUT:
            case GATEWAY_TIMEOUT:
            case INTERNAL_ERROR:
            case BAD_GATEWAY:
            case SERVICE_UNAVAILABLE:
            default:
                exception.setShowMessage("网络连接失败，请检查");
                break;
        }
        return exception;
    }
}
