/*
 * Converts any throwable from a network call into a BizApiException that carries an integer code
 * and a user-facing message. The checks run in a fixed order: HTTP status errors get 1003 and
 * server business errors keep the server's code. After those come parsing errors (1001),
 * connection errors (1002), timeouts (1004), TLS handshake failures (1005), and anything else
 * (1000).
 */
package com.meituan.epassport.network.errorhanding;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Desc: 实际操作处理类
 *
 */

public class ApiExceptionMapper {
    // 服务器异常的错误码定义
    public static final int HTTP_UNAUTHORIZED = 401; // 请求要求身份验证
    public static final int HTTP_FORBIDDEN = 403; // 服务器拒绝请求
    public static final int HTTP_NOT_FOUND = 404; // 服务器找不到请求的网页
    public static final int HTTP_BAD_GATEWAY = 502; // 错误的网关
    public static final int HTTP_UNAVAILABLE = 503; // 服务不可用，服务器暂时过载或维护
    public static final int HTTP_GATEWAY_TIMEOUT = 504; // 网关超时
    public static final int HTTP_SERVER_ERROR = 500; // 服务器内部错误，无法满足请求
    public static final int HTTP_TIMEOUT = 408; // 请求超时

    /**
     * @return 返回自己定义的异常
     */
    public static BizApiException toBizApiException(Throwable e) {
        BizApiException apiExceptionObservable;

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            apiExceptionObservable = new BizApiException(e, 1003);
            // Every status, listed or not, reaches the same default branch, including 408, so all
            // HTTP errors share one server-error message.
            switch (httpException.code()) {
                case HTTP_UNAUTHORIZED:
                case HTTP_FORBIDDEN:
                case HTTP_NOT_FOUND:
                case HTTP_BAD_GATEWAY:
                case HTTP_UNAVAILABLE:
                case HTTP_GATEWAY_TIMEOUT:
                case HTTP_SERVER_ERROR:
                default:
                    apiExceptionObservable.setShowMessage("服务器异常，请稍后重试");
                    break;
            }
        } else if (e instanceof ServerException) {//服务器返回的数据错误
            ServerException serverException = (ServerException) e;
            // The server's own code is kept, so a business code can equal a local one; for
            // example, server code 1001 and a parse error both produce 1001.
            apiExceptionObservable = new BizApiException(serverException, serverException.getErrorCode());
            // Codes 1006, 1007 and 2015 replace the server text with a fixed message telling the
            // user to phone merchant service, the same text that ErrorHandler.getErrorMessage
            // returns.
            if (serverException.code == 1006 || serverException.code == 1007 || serverException.code == 2015) {
                apiExceptionObservable.setShowMessage("请拨打商服电话");
            } else {
                apiExceptionObservable.setShowMessage(serverException.getErrorMsg());
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            apiExceptionObservable = new BizApiException(e, 1001);
            apiExceptionObservable.setShowMessage("数据解析错误");
        } else if (e instanceof ConnectException || e instanceof SocketException || e instanceof UnknownHostException) {
            // 例如连接错误，网络未连接等，网络连接异常
            apiExceptionObservable = new BizApiException(e, 1002);
            apiExceptionObservable.setShowMessage("网络连接失败，请检查设置");
        } else if (e instanceof SocketTimeoutException) {
            apiExceptionObservable = new BizApiException(e, 1004);
            apiExceptionObservable.setShowMessage("网络请求超时，请稍后重试");
        } else if (e instanceof SSLHandshakeException) {
            apiExceptionObservable = new BizApiException(e, 1005);
            apiExceptionObservable.setShowMessage("网络连接失败，请检查系统日期、时间是否正确");
        } else {
            // Any other throwable, including a null e, lands here with code 1000.
            apiExceptionObservable = new BizApiException(e, 1000);
            apiExceptionObservable.setShowMessage("登录失败，请退出应用，重新登录");
        }
        return apiExceptionObservable;
    }
}
