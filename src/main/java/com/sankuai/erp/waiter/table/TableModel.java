/*
 * Fetches the status of one table over the network through a loader and reports the start and the
 * result to a caller-supplied ResponseCallback. The request is built from the TableApi taken from
 * ComponentHolder when the model is constructed.
 */
package com.sankuai.erp.waiter.table;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.sankuai.erp.platform.LoaderHelper;
import com.sankuai.erp.platform.component.loader.ResponseCallback;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.table.TableStatusTO;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.net.NetLoaderCallbacks;
import com.sankuai.erp.waiter.net.service.TableApi;

import retrofit2.Call;

public class TableModel extends LoaderHelper {
    private static final String TAG = "TableModel";

    public TableApi tableService;

    public TableModel(LoaderManager loaderManager) {
        super(loaderManager);
        tableService = ComponentHolder.getComponent().getTableApi();
    }

    public void loadTableStatus(final long tableId, final ResponseCallback<TableStatusTO> callback) {
        // When the Wi-Fi check fails, the method returns without calling any callback method, so
        // onBegin and onResult never fire.
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }

        initLoader(new NetLoaderCallbacks<TableStatusTO>() {
            @Override
            public Call<ApiResponse<TableStatusTO>> createCall(Bundle bundle) throws Exception {
                return tableService.getTableStatus(tableId, 0);
            }

            @Override
            public void onPreLoad() {
                callback.onBegin();
            }

            @Override
            public void onLoadFinished(Loader<ApiResponse<TableStatusTO>> loader, ApiResponse<TableStatusTO> data) {
                // Tears the loader down before passing the response on, so each load delivers its
                // result once.
                destroyLoader(this);
                callback.onResult(data);
            }
        });
    }
}
