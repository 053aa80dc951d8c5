/*
 * Requests the menu environment data (type POS_MENUSV2) from the config API and copies the first
 * POS menu of the response into WaiterDataCache. fetch builds the request observable, and apply
 * consumes the EnvDataTO that getData() from the ConfigTask base returns, so apply has something
 * to write only once that data is present. Every method first asks PatchProxy whether a patch is
 * registered on changeQuickRedirect21 and, if so, runs it instead of the body.
 */
package com.sankuai.erp.waiter.env.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.EnvDataTO;
import com.sankuai.erp.config.PosConfigEnum;
import com.sankuai.erp.business.envdata.dish.DishMenuTO;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.util.ListUtils;
import com.sankuai.erp.waiter.base.WaiterContext;
import com.sankuai.erp.waiter.cache.WaiterDataCache;

import java.util.List;

public class PosMenuConfigLoader extends ConfigTask<EnvDataTO> {
    public static ChangeQuickRedirect changeQuickRedirect21;

    public PosMenuConfigLoader() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect21, false, "cc4428adfe81c283264a1afabd1b54f1", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect21, false, "cc4428adfe81c283264a1afabd1b54f1", new Class[0], Void.TYPE);
        }
    }

    @Override
    public rx.Observable<ApiResponse<EnvDataTO>> fetch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect21, false, "dbd29927b613e4153210a6ed39c56801", new Class[0], rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect21, false, "dbd29927b613e4153210a6ed39c56801", new Class[0], rx.Observable.class);
        }
        return WaiterContext.getInstance().getConfigApi().getEnvData(PosConfigEnum.POS_MENUSV2.getType());
    }

    @Override
    public void apply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect21, false, "821d3acbe6163a2f18eab113b8a9258a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect21, false, "821d3acbe6163a2f18eab113b8a9258a", new Class[0], Void.TYPE);
            return;
        }
        // Each level (data, menuConfigV2, posMenuList) may be null or empty, and any missing level
        // leaves the cache untouched, including the update time.
        EnvDataTO data = getData();
        if (data != null) {
            EnvDataTO.MenuConfig menuConfigV2 = data.getMenuConfigV2();
            if (menuConfigV2 != null) {
                List<DishMenuTO> posMenuList = menuConfigV2.getPosMenuList();
                if (!ListUtils.isEmpty(posMenuList)) {
                    // Only element 0 is cached, so a response with three menus keeps the first and
                    // ignores the other two; the update time from the same response is set only
                    // together with the menu.
                    WaiterDataCache.getInstance().setDishMenu(posMenuList.get(0));
                    WaiterDataCache.getInstance().setLastUpdateTime(data.modifyTime);
                }
            }
        }
    }
}
