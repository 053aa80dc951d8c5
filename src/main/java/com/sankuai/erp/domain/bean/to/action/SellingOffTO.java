/*
 * Wraps a list of DishSellingOff entries to be saved, exposed through one getter and one setter.
 * The setter stores the caller's list reference itself, so later changes to that list show through
 * the getter and toString. The constructor and toString can be redirected by PatchProxy through
 * the shared static changeQuickRedirect.
 */
package com.sankuai.erp.domain.bean.to.action;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.dao.DishSellingOff;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

@NoProGuard
public class SellingOffTO {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set; the constructor creates no empty list.
     */
    private List<DishSellingOff> toSaveSellingOffList;

    public SellingOffTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "b0fcdc390dfa04e2bf2289b320206762", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b0fcdc390dfa04e2bf2289b320206762", new Class[0], void.class);
        }
    }

    public List<DishSellingOff> getToSaveSellingOffList() {
        return toSaveSellingOffList;
    }

    public void setToSaveSellingOffList(List<DishSellingOff> toSaveSellingOffList) {
        this.toSaveSellingOffList = toSaveSellingOffList;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "2a132c223f9565e62e06f00e80711dae", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2a132c223f9565e62e06f00e80711dae", new Class[0], String.class);
        }
        // An unset list prints as null; otherwise the list's own toString renders each entry in
        // turn.
        return "SellingOffTO{" +
                "toSaveSellingOffList=" + toSaveSellingOffList +
                '}';
    }
}
