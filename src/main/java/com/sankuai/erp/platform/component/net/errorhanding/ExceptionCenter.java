/*
 * Turns any Throwable from a network call into an ApiException with a numeric code and a message
 * to show the user. It checks types in a fixed order: 1003 for HTTP and token errors, 1002 for
 * connection failures, the server's own code for ServerException, 1001 for parse errors, 1004 for
 * timeouts and 1000 for anything else. isHttpError then uses those codes, or the raw exception
 * types, to tell network failures from other errors.
 */
package com.sankuai.erp.platform.component.net.errorhanding;

import com.google.gson.JsonParseException;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.TokenInvalidException;
import com.sankuai.erp.platform.component.net.rx.ServerException;
import com.sankuai.erp.domain.component.net.errorhanding.ConnectFailException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 异常处理器
 *
 */
public class ExceptionCenter {

    /**
     * 对应HTTP的状态码
     */
    public static final int UNAUTHORIZED = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int BAD_GATEWAY = 502;
    public static final int SERVICE_UNAVAILABLE = 503;
    public static final int GATEWAY_TIMEOUT = 504;

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        ErpLog.error("handleException:" + e);
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new ApiException(e, 1003);
            // Every listed status and any other code fall through to the same message, so the HTTP
            // status never changes the result.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.setShowMessage("网络连接失败，请检查");
                    break;
            }
            return ex;
        } else if (e instanceof TokenInvalidException) {
            ex = new ApiException(e, 1003);
            ex.setShowMessage("网络连接失败，请检查");
            return ex;
        } else if (e instanceof ConnectFailException) {
            ex = new ApiException(e, 1002);
            // The exception's own message is shown as is.
            ex.setShowMessage(e.getMessage());
            return ex;

        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            ex = new ApiException(resultException, resultException.getErrorCode());
            // If isShow is false, no show message is set.
            if (resultException.isShow()) {
                ex.setShowMessage(resultException.getErrorMsg());
            }
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(e, 1001);
            ex.setShowMessage("数据解析错误");
            return ex;
        } else if (e instanceof ConnectException || e instanceof SocketException) {
            ex = new ApiException(e, 1002);
            ex.setShowMessage("网络连接失败");
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(e, 1004);
            ex.setShowMessage("网络请求超时");
            return ex;
        } else {
            ex = new ApiException(e, 1000);
            ex.setShowMessage("未知错误");
            return ex;
        }
    }

    /**
     * A raw SocketTimeoutException gives false here, because it is not a SocketException; once
     * wrapped as code 1004 by handleException, it gives true.
     */
    public static boolean isHttpError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return ((ApiException) throwable).getCode() == 1003
                    || ((ApiException) throwable).getCode() == 1004
                    || ((ApiException) throwable).getCode() == 1002;
        } else {
            return throwable instanceof HttpException || throwable instanceof ConnectException || throwable instanceof SocketException;
        }
    }
}
