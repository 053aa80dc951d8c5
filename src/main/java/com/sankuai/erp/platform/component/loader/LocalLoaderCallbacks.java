/*
 * Fills in loadData for work done on the device instead of over the network. The subclass's
 * queryLocal produces the ApiResponse, and loadLocalSafely runs it on the loader's worker thread.
 * Any exception is logged through ErpLog and replaced with an errorResponse carrying DB_ERROR,
 * IO_ERROR or OTHER_ERROR. Whatever queryLocal returns, including null or a failed response,
 * reaches onLoadFinished unchanged.
 */
package com.sankuai.erp.platform.component.loader;

import android.database.SQLException;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;

import java.io.IOException;

/**
 * 本地查询Loader
 */
@Deprecated
public abstract class LocalLoaderCallbacks<D> extends BaseLoaderCallbacks<D> {

    /**
     * Robust补丁入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 数据库异常
     */
    public static final String DB_ERROR = "数据库异常";

    /**
     * IO异常
     */
    public static final String IO_ERROR = "IO异常";

    /**
     * 其他异常
     */
    public static final String OTHER_ERROR = "其他异常";

    public LocalLoaderCallbacks() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "a471e8f8d6cebe8752c348542edd2488", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a471e8f8d6cebe8752c348542edd2488", new Class[0], void.class);
        }
    }

    /**
     * 查询本地数据
     *
     * @param args the args
     * @return api response
     * @throws Exception the exception
     */
    public abstract ApiResponse<D> queryLocal(Bundle args) throws Exception;

    @Override
    @SuppressWarnings("unchecked")
    public ApiResponse<D> loadData(Bundle args) {
        if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false,
                "8efb0d44e2aec892ef8a576c9acbb0e4", new Class[]{Bundle.class}, ApiResponse.class)) {
            return (ApiResponse<D>) PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false,
                    "8efb0d44e2aec892ef8a576c9acbb0e4", new Class[]{Bundle.class}, ApiResponse.class);
        }
        // The exception handling lives in the private loadLocalSafely, so subclasses change
        // behaviour only through queryLocal.
        return loadLocalSafely(args);
    }

    /**
     * 安全捕获异常，返回ApiResponse
     *
     * @return the api response
     */
    @SuppressWarnings("unchecked")
    private ApiResponse<D> loadLocalSafely(Bundle args) {
        ApiResponse<D> response;
        if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false,
                "4e0f05573d492bc1647271edc1663127", new Class[]{Bundle.class}, ApiResponse.class)) {
            response = (ApiResponse<D>) PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect,
                    false, "4e0f05573d492bc1647271edc1663127", new Class[]{Bundle.class}, ApiResponse.class);
        } else {
            try {
                response = queryLocal(args);
            } catch (SQLException e) {
                ErpLog.error(DB_ERROR, e);
                response = errorResponse(DB_ERROR);
            } catch (IOException e) {
                ErpLog.error(IO_ERROR, e);
                response = errorResponse(IO_ERROR);
            } catch (Exception e) {
                ErpLog.error(OTHER_ERROR, e);
                response = errorResponse(OTHER_ERROR);
            }
        }
        return response;
    }

}
