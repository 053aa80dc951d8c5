/*
 * Turns any Throwable from a network or storage call into an ApiException with a numeric code and
 * a display message, and decides whether a failure is worth retrying. toApiException logs the
 * input, then tests it against a chain of instanceof branches, so the first matching type decides
 * the code. isRetryable accepts either a converted ApiException or a raw throwable and answers
 * from the code or the type.
 */
package com.sankuai.erp.domain.component.net.errorhanding;

import android.database.sqlite.SQLiteException;

import com.google.gson.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.component.net.rx.ServerException;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.TokenInvalidException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 网络请求异常集中处理类
 * 将Throwable转化为对应的ApiException
 */

public class ApiExceptionConverter {
	public static ChangeQuickRedirect changeQuickRedirect;

    public static final int HTTP_UNAUTHORIZED = 401;
    public static final int HTTP_FORBIDDEN = 403;
    public static final int HTTP_NOT_FOUND = 404;
    public static final int HTTP_REQUEST_TIMEOUT = 408;
    public static final int HTTP_INTERNAL_ERROR = 500;
    public static final int HTTP_BAD_GATEWAY = 502;
    public static final int HTTP_UNAVAILABLE = 503;
    public static final int HTTP_GATEWAY_TIMEOUT = 504;

    public ApiExceptionConverter() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "408afd32b5e46b1b33086ecd96e720be", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "408afd32b5e46b1b33086ecd96e720be", new Class[0], Void.TYPE);
        }
    }

    public static ApiException toApiException(Throwable throwable) {
        if(PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "ba248254468a4ce5d5bb8613612f3fbf", new Class[]{Throwable.class}, ApiException.class)) {
            return (ApiException) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "ba248254468a4ce5d5bb8613612f3fbf", new Class[]{Throwable.class}, ApiException.class);
        }
        // Every input is logged under the same tag before conversion, including ones that end in
        // the unknown branch.
        ErpLog.error("ExceptionCenter", throwable);
        ApiException apiException;
        // Codes set below: 1000 unknown, 1001 parse, 1002 connection, 1003 HTTP status, 1004
        // timeout, 1005 SQLite; isRetryable treats 1002, 1003 and 1004 as retryable.
        if (throwable instanceof HttpException) {             //HTTP错误
            HttpException httpException  = (HttpException)throwable;
            apiException = new ApiException(throwable, 1003);
            httpException.code();
            apiException.setShowMessage("网络连接失败，请检查");
        } else if(throwable instanceof ConnectFailException){
            apiException = new ApiException(throwable, 1002);
            apiException.setShowMessage(throwable.getMessage());
        } else if (throwable instanceof ServerException) {    //服务器返回的错误
            ServerException serverException = (ServerException)throwable;
            // The server's error code is passed through unchanged; when isShow is false the
            // display message stays null, so getShowMessage(String) returns the caller's default.
            apiException = new ApiException(serverException,serverException.getErrorCode());
            if(serverException.isShow()) {
                apiException.setShowMessage(serverException.getErrorMsg());
            }
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            apiException = new ApiException(throwable, 1001);
            apiException.setShowMessage("数据解析错误，请联系收银系统工作人员");
        } else if (throwable instanceof ConnectException
                || throwable instanceof SocketException
                || throwable instanceof TokenInvalidException
                || throwable instanceof UnknownHostException) {
            apiException = new ApiException(throwable, 1002);
            apiException.setShowMessage("网络连接失败，请检查");
        } else if(throwable instanceof SocketTimeoutException) {
            apiException = new ApiException(throwable, 1004);
            apiException.setShowMessage("网络请求超时，请稍候重试");
        } else if(throwable instanceof SQLiteException) {
            apiException = new ApiException(throwable, 1005);
            apiException.setShowMessage("数据库异常");
        }
        else {       //未知错误
            apiException = new ApiException(throwable, 1000);
            apiException.setShowMessage("系统内部错误，请联系收银系统工作人员");
        }
        return apiException;
    }

    public static boolean isRetryable(Throwable throwable) {
        if(PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "2a5c0e94bbe59a72ddd5a8e6d87afb98", new Class[]{Throwable.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "2a5c0e94bbe59a72ddd5a8e6d87afb98", new Class[]{Throwable.class}, Boolean.TYPE);
        }
        // An ApiException is judged only by its code, so 1002, 1003 and 1004 retry and every other
        // code, server codes included, does not.
        if(throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            if (apiException.getCode() == 1003
                    || apiException.getCode() == 1004
                    || apiException.getCode() == 1002) {
                return true;
            }
            return false;
        }

        // Raw throwables are judged by type alone, which differs from conversion: a raw
        // SocketTimeoutException or UnknownHostException returns false here, yet after
        // toApiException they carry 1004 and 1002 and return true.
        if(throwable instanceof HttpException
                || throwable instanceof ConnectException
                || throwable instanceof TokenInvalidException
                || throwable instanceof SocketException) {
            return true;
        }
        return false;
    }
}
