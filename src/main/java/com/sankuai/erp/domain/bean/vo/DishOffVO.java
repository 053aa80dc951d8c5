/*
 * Holds a dish list and a selling-off list, each with its own presence check.
 */
package com.sankuai.erp.domain.bean.vo;

import com.sankuai.erp.domain.dao.DishSellingOff;
import com.sankuai.erp.domain.support.CommonUtils;

import java.util.List;

public class DishOffVO {
    private List<DishVO> dishList;
    private List<DishSellingOff> sellingOffList;

    public List<DishVO> getDishList() {
        return dishList;
    }

    public void setDishList(List<DishVO> dishList) {
        this.dishList = dishList;
    }

    public List<DishSellingOff> getSellingOffList() {
        return sellingOffList;
    }

    public void setSellingOffList(List<DishSellingOff> sellingOffList) {
        this.sellingOffList = sellingOffList;
    }

    /**
     * Presence depends on CommonUtils.isAllNotEmpty applied to dishList.
     */
    public boolean hasDishList() {
        if (CommonUtils.isAllNotEmpty(dishList)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only null counts as absent here, so an empty list still returns true, unlike in hasDishList.
     */
    public boolean hasOffList() {
        if (sellingOffList != null) {
            return true;
        } else {
            return false;
        }
    }
}
