/*
 * Fills in loadData for requests made through Retrofit. A subclass builds the Call in createCall,
 * and executeCall runs it synchronously on the loader's worker thread and takes the body.
 * loadSafely logs each exception through ErpLog, then replaces it with an errorResponse carrying
 * one of the fixed messages below. A response that parses but reports failure with an error
 * attached is passed to handleError. An exception thrown from handleError is mapped the same way
 * as a network failure, so exceptions from the call, the body or handleError come back as error
 * responses rather than being thrown.
 */
package com.sankuai.erp.platform.component.loader;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.TokenInvalidException;
import com.sankuai.erp.platform.component.net.base.ApiResponse;

import java.net.ProtocolException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;

/**
 * 基于Retrofit的网络请求处理
 */
@Deprecated
public abstract class BaseNetLoaderCallbacks<D> extends BaseLoaderCallbacks<D> {

    /**
     * Robust补丁入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 协议异常
     */
    public static final String PROTOCOL_ERROR = "协议异常";

    /**
     * DNS
     */
    public static final String DNS_ERROR = "DNS解析异常或无网络";

    /**
     * 客户端时间不同步
     */
    public static final String TIME_SYNC_ERROR = "系统时间不同步";

    /**
     * 其他网络异常
     */
    public static final String OTHER_NET_ERROR = "其他网络异常";

    /**
     * 网络时间获取异常
     */
    public static final String NET_TIME_ERROR = "网络时间获取异常";

    public BaseNetLoaderCallbacks() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "502f7897e0a9872c88947ffd161fac41", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "502f7897e0a9872c88947ffd161fac41", new Class[0], void.class);
        }
    }

    /**
     * 创建一个Call对象
     *
     * @return call call
     */
    public abstract Call<ApiResponse<D>> createCall(Bundle bundle) throws Exception;


    @Override
    @SuppressWarnings("unchecked")
    public ApiResponse<D> loadData(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false,
                "4d54e76a47f1f3cddc115ad5608f5b0f", new Class[]{Bundle.class}, ApiResponse.class)) {
            return (ApiResponse<D>) PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false,
                    "4d54e76a47f1f3cddc115ad5608f5b0f", new Class[]{Bundle.class}, ApiResponse.class);
        }
        // loadSafely is private, so subclasses change the request by overriding createCall or
        // executeCall while the error mapping stays the same.
        return loadSafely(bundle);
    }

    /**
     * 安全处理错误，最终会封装一个{@link ApiResponse}
     *
     * @return api response
     */
    @SuppressWarnings("unchecked")
    private ApiResponse<D> loadSafely(Bundle bundle) {
        ApiResponse<D> response;
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false,
                "39214f819c36a83614136fbd5477b047", new Class[]{Bundle.class}, ApiResponse.class)) {
            response = (ApiResponse<D>) PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect,
                    false, "39214f819c36a83614136fbd5477b047", new Class[]{Bundle.class}, ApiResponse.class);
        } else {
            try {
                // Retrofit returns a null body for a non-2xx HTTP status, which makes
                // response.isSuccess() throw NullPointerException here. The final catch turns that
                // into OTHER_NET_ERROR.
                response = executeCall(bundle);
                // handleError sees only failures that carry an Error object. A failed response
                // without one is returned unchanged, and a successful one skips handleError.
                if (!response.isSuccess() && response.getError() != null) {
                    handleError(response);
                }
            } catch (ProtocolException e) {
                ErpLog.error(PROTOCOL_ERROR, e);
                response = errorResponse(PROTOCOL_ERROR);
            } catch (TokenInvalidException e) {
                ErpLog.error(NET_TIME_ERROR, e);
                response = errorResponse(NET_TIME_ERROR);
            } catch (UnknownHostException e) {
                ErpLog.error(DNS_ERROR, e);
                response = errorResponse(DNS_ERROR);
            } catch (SSLHandshakeException e) {
                ErpLog.error(TIME_SYNC_ERROR, e);
                response = errorResponse(TIME_SYNC_ERROR);
            } catch (Exception e) {
                ErpLog.error(OTHER_NET_ERROR, e);
                response = errorResponse(OTHER_NET_ERROR);
            }
        }
        return response;
    }

    /**
     * 进行网络请求
     *
     * @return api response
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public ApiResponse<D> executeCall(Bundle bundle) throws Exception {
        ApiResponse<D> response;
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false,
                "acd1f919b98a6997bc1ad46f59172b11", new Class[]{Bundle.class}, ApiResponse.class)) {
            response = (ApiResponse<D>) PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect,
                    false, "acd1f919b98a6997bc1ad46f59172b11", new Class[]{Bundle.class}, ApiResponse.class);
        } else {
            // execute() blocks the calling thread, so this must run off the UI thread, as
            // loadInBackground does. createCall must return a fresh Call on every load, because a
            // Retrofit Call can be executed only once.
            response = createCall(bundle).execute().body();
        }
        return response;
    }

    /**
     * 子类处理错误信息
     *
     * @param response the response
     * @throws Exception exception
     */
    public abstract void handleError(ApiResponse<D> response) throws Exception;
}
