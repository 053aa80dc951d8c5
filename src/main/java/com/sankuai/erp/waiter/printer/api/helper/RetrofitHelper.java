/*
 * Wraps one shared Retrofit instance to build service interfaces and run their calls, turning
 * every outcome into an ApiCallback result. setRetrofit must run first; until then createService
 * returns null. enqueueRequest sends the call asynchronously and reads the ApiResponse wrapper,
 * choosing one failure code per case. When the server reports a config change, it also posts a
 * refresh message. ApiCallback then delivers the result on the main thread, and isNetworkError and
 * isShowMessageError let callers classify the code they get.
 */
package com.sankuai.erp.waiter.printer.api.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.printer.util.PrinterUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setRetrofit; each later call replaces it.
     */
    private static Retrofit retrofit;
    /**
     * Set to the simple class name in the static block and read through getTag inside the
     * anonymous callback.
     */
    private static String TAG;
    /**
     * Business code from ApiResponse.getCode() that marks a configuration change; it triggers a
     * refresh message and maps to ERROR_SERVER.
     */
    private static final int CODE_CONFIG_CHANGED = 91005;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "76da04a646032d17ca0740e30aa17688", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "76da04a646032d17ca0740e30aa17688", new Class[0], Void.TYPE);
        } else {
            TAG = RetrofitHelper.class.getSimpleName();
        }
    }

    public RetrofitHelper() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "eac625d57d51ebd125ddc4959a27e4c6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eac625d57d51ebd125ddc4959a27e4c6", new Class[0], Void.TYPE);
        }
    }

    /**
     * 获取TAG
     *
     * @return TAG
     */
    public static String getTag() {
        // Has no PatchProxy guard.
        return TAG;
    }

    /**
     * 设置retrofit对象
     */
    public static void setRetrofit(Retrofit retrofit) {
        if (PatchProxy.isSupport(new Object[]{retrofit}, null, changeQuickRedirect, true, "49b6dfedc506c6e41381bdb6fe63c6f5", new Class[]{Retrofit.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retrofit}, null, changeQuickRedirect, true, "49b6dfedc506c6e41381bdb6fe63c6f5", new Class[]{Retrofit.class}, Void.TYPE);
        } else {
            RetrofitHelper.retrofit = retrofit;
        }
    }

    /**
     * 根据serviceClass获取service
     *
     * @param serviceClass service类型
     * @return service对象，retrofit未设置或创建失败时为null
     */
    public static synchronized <T> T createService(Class<T> serviceClass) {
        if (PatchProxy.isSupport(new Object[]{serviceClass}, null, changeQuickRedirect, true, "9f530380500d5d50fc46f0fea72f3a27", new Class[]{Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{serviceClass}, null, changeQuickRedirect, true, "9f530380500d5d50fc46f0fea72f3a27", new Class[]{Class.class}, Object.class);
        } else {
            // Returns null in two cases: no Retrofit has been set, or retrofit.create throws, for
            // example when serviceClass is not an interface. The exception is logged, not
            // rethrown, so callers must check for null.
            try {
                if (retrofit != null) {
                    return retrofit.create(serviceClass);
                }
            } catch (Exception e) {
                ErpLog.error(TAG, e);
            }
            return null;
        }
    }

    /**
     * 发送请求，设置回调
     *
     * @param call     异步请求
     * @param callback 回调
     */
    public static <T> void enqueueRequest(Call<ApiResponse<T>> call, final ApiCallback<T> callback) {
        if (PatchProxy.isSupport(new Object[]{call, callback}, null, changeQuickRedirect, true, "e25d2536e9c7b854c93d54e0f6984ef1", new Class[]{Call.class, ApiCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, callback}, null, changeQuickRedirect, true, "e25d2536e9c7b854c93d54e0f6984ef1", new Class[]{Call.class, ApiCallback.class}, Void.TYPE);
        } else {
            try {
                // enqueue returns at once, and later one of onResponse or onFailure below runs.
                call.enqueue(new Callback<ApiResponse<T>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
                        if (PatchProxy.isSupport(new Object[]{call, response}, this, changeQuickRedirect, false, "bcc9fde31dcc915372bbf73f7f77894b", new Class[]{Call.class, Response.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{call, response}, this, changeQuickRedirect, false, "bcc9fde31dcc915372bbf73f7f77894b", new Class[]{Call.class, Response.class}, Void.TYPE);
                        } else {
                            try {
                                // isSuccessful covers HTTP 2xx only. Any other status skips the
                                // body and is reported as ERROR_NETWORK with a fixed message, the
                                // same code a transport failure gets.
                                if (response.isSuccessful()) {
                                    ApiResponse<T> body = response.body();
                                    // A 2xx response whose body() is null makes this line throw,
                                    // which lands in the catch below as ERROR_UNKNOWN.
                                    if (body.isSuccess()) {
                                        T data = body.getData();
                                        if (callback != null) {
                                            // A null callback is allowed: the request still runs,
                                            // but the data is dropped.
                                            callback.dispatchSuccess(data);
                                        }
                                    } else {
                                        // Checked before the callback null-check, so the refresh
                                        // message is posted even when no callback was given.
                                        if (CODE_CONFIG_CHANGED == body.getCode()) {
                                            PrinterUtils.postRefreshMessage();
                                        }
                                        if (callback != null) {
                                            // Code choice, traced: body code 91005 gives
                                            // ERROR_SERVER (101) whatever the show flag. Otherwise
                                            // getShow() true gives ERROR_SHOW_MESSAGE (102) and
                                            // false gives ERROR_SERVER (101). The text comes from
                                            // body.getErrorMsg with a case-specific argument.
                                            if (CODE_CONFIG_CHANGED == body.getCode()) {
                                                callback.dispatchFailure(ApiCallback.ERROR_SERVER, body.getErrorMsg("配置信息变更"));
                                            } else if (body.getShow()) {
                                                callback.dispatchFailure(ApiCallback.ERROR_SHOW_MESSAGE, body.getErrorMsg("服务器异常"));
                                            } else {
                                                callback.dispatchFailure(ApiCallback.ERROR_SERVER, body.getErrorMsg("服务器异常"));
                                            }
                                        }
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.dispatchFailure(ApiCallback.ERROR_NETWORK, "网络异常");
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception while reading the response is logged and reported
                                // as ERROR_UNKNOWN (-1) with an empty message.
                                ErpLog.error(getTag(), e);
                                if (callback != null) {
                                    callback.dispatchFailure(ApiCallback.ERROR_UNKNOWN, "");
                                }
                            } finally {
                                try {
                                    // Closes the underlying OkHttp response in every branch,
                                    // including after an exception. A failure while closing is
                                    // only logged as a warning and never reaches the callback.
                                    response.raw().close();
                                } catch (Exception e) {
                                    ErpLog.warn(getTag(), e.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
                        if (PatchProxy.isSupport(new Object[]{call, t}, this, changeQuickRedirect, false, "945cacd36188e9e38bb4a0981cd915ab", new Class[]{Call.class, Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{call, t}, this, changeQuickRedirect, false, "945cacd36188e9e38bb4a0981cd915ab", new Class[]{Call.class, Throwable.class}, Void.TYPE);
                        } else {
                            // Transport failure with no HTTP response, such as no connection or a
                            // timeout; reported as ERROR_NETWORK (100) with an empty message.
                            ErpLog.error(getTag(), t);
                            if (callback != null) {
                                callback.dispatchFailure(ApiCallback.ERROR_NETWORK, "");
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // enqueue itself threw, for example on a Call already executed; the callback then
                // gets ERROR_UNKNOWN.
                ErpLog.error(TAG, e);
                if (callback != null) {
                    callback.dispatchFailure(ApiCallback.ERROR_UNKNOWN, "");
                }
            }
        }
    }

    /**
     * 是否是网络异常
     */
    public static boolean isNetworkError(int resultCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resultCode)}, null, changeQuickRedirect, true, "1d8c5f9e1937c996ba91a552cd0d1813", new Class[]{int.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(resultCode)}, null, changeQuickRedirect, true, "1d8c5f9e1937c996ba91a552cd0d1813", new Class[]{int.class}, Boolean.TYPE);
        } else {
            // True only for 100, which enqueueRequest uses both for non-2xx statuses and for
            // transport failures.
            return resultCode == ApiCallback.ERROR_NETWORK;
        }
    }

    /**
     * 是否是需要直接展示错误信息的异常
     */
    public static boolean isShowMessageError(int resultCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resultCode)}, null, changeQuickRedirect, true, "41cb73a3796b05f1257a46d1ca19f228", new Class[]{int.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(resultCode)}, null, changeQuickRedirect, true, "41cb73a3796b05f1257a46d1ca19f228", new Class[]{int.class}, Boolean.TYPE);
        } else {
            // True only for 102, which enqueueRequest passes only when the body is not successful,
            // its code is not 91005 and getShow() is true.
            return resultCode == ApiCallback.ERROR_SHOW_MESSAGE;
        }
    }

}
