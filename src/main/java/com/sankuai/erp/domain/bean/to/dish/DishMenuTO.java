/*
 * Plain mutable carrier for one menu, holding an ordinal, tenantId, poiId, menuId, a name and its
 * dish category list. Gson reads and writes the category list under the JSON key "posDishCateList"
 * instead of the field name.
 */
package com.sankuai.erp.domain.bean.to.dish;

import com.google.gson.annotations.SerializedName;
import com.sankuai.erp.business.envdata.dish.DishCateTO;

import java.util.List;

/**
 * @Description 菜单
 */
public class DishMenuTO {

    // 序号
    private int no;

    private int tenantId;

    private int poiId;

    private int menuId;

    private String name;

    /**
     * The annotation binds this field to "posDishCateList". Renaming the Java field leaves the
     * JSON format unchanged, but changing the annotation value breaks existing payloads.
     */
    @SerializedName("posDishCateList")
    private List<DishCateTO> dishCateTOList;

    public DishMenuTO() {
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
     * Returns the stored reference itself, which is null if the JSON lacked the key or the setter
     * was never called.
     */
    public List<DishCateTO> getDishCateTOList() {
        return dishCateTOList;
    }

    public void setDishCateTOList(List<DishCateTO> dishCateTOList) {
        this.dishCateTOList = dishCateTOList;
    }
}
