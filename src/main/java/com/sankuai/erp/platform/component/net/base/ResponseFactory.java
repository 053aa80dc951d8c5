/*
 * Builds ApiResponse values locally for success and failure, and decides whether a failed response
 * should be reported. The error builders mark the response to be shown and attach an
 * ApiResponse.Error. That error carries either REQUEST_ERROR_CODE or the code the caller passes.
 * The success builder sets only the data and code 200. shouldReport suppresses failures whose
 * message exactly matches a fixed list. Every method is static, and each is first offered to
 * PatchProxy with a null target.
 */
package com.sankuai.erp.platform.component.net.base;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class ResponseFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String DATA_PARSE_ERROR_MESSAGE = "数据解析失败";
    public static final String BUSINESS_ERROR_MESSAGE = "业务处理异常";
    public static final String REQUEST_ERROR_MESSAGE = "请求处理异常";
    /**
     * Only REQUEST_ERROR_CODE is used inside this class; the other codes are for callers to pass
     * to errorResponseWithCode.
     */
    public static final int DATA_PARSE_ERROR_CODE = 32765;
    public static final int BUSINESS_ERROR_CODE = 32766;
    public static final int REQUEST_ERROR_CODE = 32767;


    public ResponseFactory() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "89611546b72545896ec672162e6dc974", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89611546b72545896ec672162e6dc974", new Class[0], Void.TYPE);
        }
    }


    public static <T> ApiResponse<T> errorResponse(@NonNull String message) {
        // Static methods pass null as the target and true as the static flag to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, "5556232681b26dfb70d2d8c20ea84f3d", new Class[]{String.class}, ApiResponse.class)) {
            return (ApiResponse) PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "5556232681b26dfb70d2d8c20ea84f3d", new Class[]{String.class}, ApiResponse.class);
        }
        ApiResponse<T> apiResponse = new ApiResponse();

        // The response's own code is not set here; only the nested error carries 32767.
        apiResponse.setShow(true);
        ApiResponse.Error error = new ApiResponse.Error();
        error.setMessage(message);
        error.setCode(REQUEST_ERROR_CODE);
        apiResponse.setError(error);
        return apiResponse;
    }


    public static <T> ApiResponse<T> errorResponseWithCode(@NonNull String message, int code) {
        if (PatchProxy.isSupport(new Object[]{message, new Integer(code)}, null, changeQuickRedirect, true, "c354d312c4b8dc4f7bf44cdf49c1bb7e", new Class[]{String.class, Integer.TYPE}, ApiResponse.class)) {
            return (ApiResponse) PatchProxy.accessDispatch(new Object[]{message, new Integer(code)}, null, changeQuickRedirect, true, "c354d312c4b8dc4f7bf44cdf49c1bb7e", new Class[]{String.class, Integer.TYPE}, ApiResponse.class);
        }
        ApiResponse<T> apiResponse = new ApiResponse();
        apiResponse.setShow(true);
        // The same code is stored on the response and on its error, so a lookup on either sees the
        // same value, for example 401.
        apiResponse.setCode(code);
        ApiResponse.Error error = new ApiResponse.Error();
        error.setMessage(message);
        error.setCode(code);
        apiResponse.setError(error);
        return apiResponse;
    }


    public static <T> ApiResponse<T> successResponse(T result) {
        if (PatchProxy.isSupport(new Object[]{result}, null, changeQuickRedirect, true, "4975fed16b01cdfa8db1c081aeee80e6", new Class[]{Object.class}, ApiResponse.class)) {
            return (ApiResponse) PatchProxy.accessDispatch(new Object[]{result}, null, changeQuickRedirect, true, "4975fed16b01cdfa8db1c081aeee80e6", new Class[]{Object.class}, ApiResponse.class);
        }
        ApiResponse<T> apiResponse = new ApiResponse();
        // No error or show flag is set; a null result is stored as is.
        apiResponse.setData(result);
        apiResponse.setCode(200);
        return apiResponse;
    }

    public static boolean shouldReport(ApiResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, null, changeQuickRedirect, true, "6cf1c838880a1a9d8d4590f681cd4882", new Class[]{ApiResponse.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, "6cf1c838880a1a9d8d4590f681cd4882", new Class[]{ApiResponse.class}, Boolean.TYPE)).booleanValue();
        }
        // Only failures that carry a message can be reported. Successes and failures without a
        // message return false.
        if (!response.isSuccess() && response.hasMessage()) {
            // The list is rebuilt on every call. A match with any entry suppresses reporting.
            List<String> filterList = new ArrayList();
            filterList.add("协议异常");
            filterList.add("其他网络异常");
            filterList.add("系统时间不同步");
            filterList.add("网络时间获取异常");
            filterList.add("DNS解析异常或无网络");
            for (String str : filterList) {
                // The comparison is exact, so a listed message with any added text still counts as
                // reportable.
                if (ObjectUtils.nullSafeEquals(response.getErrorMsg(""), str)) {
                    return false;
                }
            }
            // For example, a failure whose message is BUSINESS_ERROR_MESSAGE is not in the list,
            // so it is reported.
            return true;
        }
        return false;
    }
}
