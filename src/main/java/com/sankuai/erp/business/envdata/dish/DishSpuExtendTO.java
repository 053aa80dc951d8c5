/*
 * Carries one weighing flag for a dish and is marked deprecated; its accessors are named
 * isCanWeight and setCanWeight, while the field is canWeigh.
 */
package com.sankuai.erp.business.envdata.dish;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 菜品附加属性
 */

@Deprecated
public class DishSpuExtendTO {

    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean canWeigh;        //是否支持称重

    /**
     * canWeigh starts false; the body only runs the patch check.
     */
    public DishSpuExtendTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "c7d98442ce601d7c0536805574fb1884", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c7d98442ce601d7c0536805574fb1884", new Class[0], void.class);
        }
    }

    public boolean isCanWeight() {
        return canWeigh;
    }

    public void setCanWeight(boolean canWeight) {
        this.canWeigh = canWeight;
    }
}
