/*
 * Loads table environment data (type POS_TABLE) and stores its area tables in WaiterDataCache
 * together with the response's update time. fetch returns the request observable, and apply reads
 * the EnvDataTO held by the ConfigTask base via getData(), logging a trace when the data or the
 * table list is empty. Each method defers to a PatchProxy patch on changeQuickRedirect23 when one
 * is registered.
 */
package com.sankuai.erp.waiter.env.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.EnvDataTO;
import com.sankuai.erp.config.PosConfigEnum;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.WaiterContext;
import com.sankuai.erp.waiter.cache.WaiterDataCache;

import core.utils.CollectionUtils;

public class TableConfigLoader extends ConfigTask<EnvDataTO> {
    public static ChangeQuickRedirect changeQuickRedirect23;
    /**
     * Log tag for the traces in apply, assigned the class's simple name in the static block below.
     */
    private static String TAG;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect23, true, "a97b0f2e3154c533c09b8039941a02c6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect23, true, "a97b0f2e3154c533c09b8039941a02c6", new Class[0], Void.TYPE);
        } else {
            TAG = TableConfigLoader.class.getSimpleName();
        }
    }

    public TableConfigLoader() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect23, false, "a1abbcded3180619abeec843285197f4", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect23, false, "a1abbcded3180619abeec843285197f4", new Class[0], Void.TYPE);
        }
    }

    @Override
    public rx.Observable<ApiResponse<EnvDataTO>> fetch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect23, false, "b0eb7b279b31dfffe515746638b3a5e4", new Class[0], rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect23, false, "b0eb7b279b31dfffe515746638b3a5e4", new Class[0], rx.Observable.class);
        }
        return WaiterContext.getInstance().getConfigApi().getEnvData(PosConfigEnum.POS_TABLE.getType());
    }

    @Override
    public void apply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect23, false, "4438ae10670d877e670684663e668fee", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect23, false, "4438ae10670d877e670684663e668fee", new Class[0], Void.TYPE);
            return;
        }
        EnvDataTO data = getData();
        if (data == null) {
            Logger.trace(TAG, "配置数据为空");
            return;
        }
        EnvDataTO.TableConfig tableConfig = getData().getTableConfig();
        // Null and empty are logged the same way, but only a null config stops here; an empty area
        // list falls through, is still passed to setTableInfos, and the update time is still set.
        if (tableConfig == null || CollectionUtils.isEmpty(tableConfig.getAreaTables())) {
            Logger.trace(TAG, "桌台配置数据为空");
            if (tableConfig == null) {
                return;
            }
        }
        WaiterDataCache.getInstance().setTableInfos(tableConfig.getAreaTables());
        WaiterDataCache.getInstance().setLastUpdateTime(data.modifyTime);
    }
}
