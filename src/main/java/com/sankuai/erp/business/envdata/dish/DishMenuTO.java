/*
 * Describes one POS menu: tenant, POI and menu ids, an ordering number, a name, and the menu's
 * dish categories as a list of DishCateTO. It is a plain bean whose no-argument constructor runs
 * the same patch check as EnvDataTO.
 */
package com.sankuai.erp.business.envdata.dish;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class DishMenuTO {

    /**
     * Static patch hook, null until assigned, read by the constructor.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int no;          //序号

    private int tenantId;   //账号Id

    private int poiId;

    private int menuId;

    private String name;

    private List<DishCateTO> posDishCateList;

    /**
     * Leaves every int at 0 and name and the category list null.
     */
    public DishMenuTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "cb0b6dd3bbeca6ffe284f9f2bf08d3a6", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "cb0b6dd3bbeca6ffe284f9f2bf08d3a6", new Class[0], void.class);
        }
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The accessor names differ from the field posDishCateList, but they read and write that field
     * directly, with no copy, so the result can be null.
     */
    public List<DishCateTO> getDishCateTOList() {
        return posDishCateList;
    }

    public void setDishCateTOList(List<DishCateTO> posDishCateList) {
        this.posDishCateList = posDishCateList;
    }
}
