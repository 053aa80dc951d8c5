/*
 * Measures each HTTP call and reports it to the CatMonitor reporter. The call goes through the
 * chain first, then the whole response body is read into memory so its size and, for 2xx replies,
 * an inner error code can be taken from it. The response is then rebuilt around those bytes and
 * returned. The type passed to the constructor only changes the endpoint name that is reported.
 */
package com.sankuai.erp.platform.component.net.base;

import com.sankuai.erp.platform.component.cat.CatMonitor;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.NetworkUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CatMonitorInterceptor implements Interceptor {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LS = 1;

    private static final String TAG = "CatMonitorInterceptor";

    private static final String LS_PATH_SUFFIX = "/ls";
    private int type = TYPE_NORMAL;


    public CatMonitorInterceptor(int type) {
        this.type = type;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startTime = System.currentTimeMillis();
        Response response;
        // SecurityException is rethrown wrapped in an IOException, so callers see it as an
        // ordinary I/O failure of the call.
        try {
            response = chain.proceed(request);
        } catch (SecurityException e) {
            throw new IOException(e);
        }

        byte[] bytes;
        if (response.body() != null) {
            // bytes() reads the body stream to its end and uses it up, which is why a new body is
            // built from these bytes further down.
            bytes = response.body().bytes();
        } else {
            bytes = null;
        }

        reportToCat(startTime, bytes, request, response);

        // Without this rebuild, later readers would get the already consumed original body.
        ResponseBody newBody = ResponseBody.create(response.body().contentType(), bytes);
        return response.newBuilder().body(newBody).build();

    }

    private void reportToCat(long startTime, byte[] data, Request request, Response response) {
        try {
            int durationMs = (int) (System.currentTimeMillis() - startTime);
            int schemeFlag = NetworkUtils.getSchemeFlag(request.url());
            //ls接口的path特殊处理
            String endpoint = getEndPoint(request);

            long reqHeaderSize = NetworkUtils.getHeadersSize(request.headers());
            long reqBodySize = request.body() == null ? 0L : request.body().contentLength();
            int reqSize = (int) (reqBodySize + reqHeaderSize);

            int respSize = (data == null) ? 0 : data.length;
            int respHeaderSize = NetworkUtils.getHeadersSize(response.headers());
            respSize += respHeaderSize;
            //默认为http 错误码
            int innerCode = response.code();
            // Only 2xx replies are decoded for an inner code; e.g. a 404 is reported with 404,
            // while a 200 is reported with whatever getErrorCode returns, given 200 as the
            // fallback.
            if ((response.code() / 100) == 2 && response.body() != null) {
                //业务层的内部错误码取值
                MediaType mediaType = response.body().contentType();
                // UTF-8 is used unless the content type names its own charset.
                Charset charset = Charset.forName("UTF-8");
                if (mediaType != null) {
                    charset = mediaType.charset(charset);
                }
                String resultJSON = NetworkUtils.bytesToString(data, charset);
                innerCode = NetworkUtils.getErrorCode(resultJSON, response.code());
            }
            if (CatMonitor.getMonitor() != null) {
                CatMonitor.getMonitor().report(startTime, endpoint, 0, schemeFlag, innerCode, reqSize, respSize, durationMs, "");
            }
        } catch (Exception e) {
            ErpLog.error(TAG, e);
        }
    }

    /**
     * With TYPE_LS, the path "/api/order" is reported as "/api/order/ls"; otherwise the plain path
     * is reported.
     */
    private String getEndPoint(final Request request) {
        return (type == TYPE_LS) ? request.url().uri().getPath() + LS_PATH_SUFFIX : request.url().uri().getPath();
    }

}
