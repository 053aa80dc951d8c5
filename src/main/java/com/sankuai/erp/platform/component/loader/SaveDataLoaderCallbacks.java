/*
 * Runs a write-only local task on a loader. loadData calls the subclass's saveData on the worker
 * thread and logs any exception through ErpLog with DB_ERROR, IO_ERROR or OTHER_ERROR. It then
 * returns null, so the loader delivers null whether or not the save worked. onLoadFinished casts
 * that result and passes it to onDataLoaded, which subclasses may override.
 */
package com.sankuai.erp.platform.component.loader;

import android.database.SQLException;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;

import java.io.IOException;

/**
 * 本地更新
 */
@Deprecated
public abstract class SaveDataLoaderCallbacks<D> extends BaseLoaderCallbacks {

    /**
     * Robust补丁入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * DB错误
     */
    public static final String DB_ERROR = "数据库异常";

    /**
     * IO错误
     */
    public static final String IO_ERROR = "IO异常";

    /**
     * 其他错误
     */
    public static final String OTHER_ERROR = "其他异常";

    public SaveDataLoaderCallbacks() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "44d9e89c8da621b15684460a9c2fdb7b", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "44d9e89c8da621b15684460a9c2fdb7b", new Class[0], void.class);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public ApiResponse<D> loadData(Bundle args) {
        if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false,
                "73b06246b069b67106e16b5b4e868688", new Class[]{Bundle.class}, ApiResponse.class)) {
            return (ApiResponse<D>) PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false,
                    "73b06246b069b67106e16b5b4e868688", new Class[]{Bundle.class}, ApiResponse.class);
        }
        try {
            // Failures are logged and swallowed; no error response is built, and the null below is
            // returned either way.
            saveData(args);
        } catch (SQLException e) {
            ErpLog.error(DB_ERROR, e);
        } catch (IOException e) {
            ErpLog.error(IO_ERROR, e);
        } catch (Exception e) {
            ErpLog.error(OTHER_ERROR, e);
        }
        return null;
    }

    /**
     * 本地保存
     *
     * @throws Exception
     */
    public abstract void saveData(Bundle args) throws Exception;

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadFinished(Loader loader, Object o) {
        // The class extends the raw BaseLoaderCallbacks, so the result arrives as Object and is
        // cast back here. With the null from loadData, response is null.
        onDataLoaded(loader, (ApiResponse<D>) o);
    }

    /**
     * 数据返回
     */
    public void onDataLoaded(Loader<ApiResponse<D>> loader, ApiResponse<D> response) {
    }
}
