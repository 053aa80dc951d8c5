package com.sankuai.erp.business.envdata.dish;

import java.util.List;

/**
 * A dish with its specs, attributes, side dishes and sale time.
 */
public class DishSpuTO {
    private int id;
    private String no;
    private String name;
    private String code;
    private String unit;
    private Integer status;
    private int minCount;
    private boolean canWeigh;
    private boolean showLimit;
    private List<DishSkuTO> dishSkuTOList;
    private List<DishSpuAttrTO> spuAttrList;
    private List<DishSpuTO> sideDishes;
    private DishSpuExtendTO dishSpuExtendTO;
    private DishSpuSaleTimeTO dishSpuSaleTimeTO;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public boolean isCanWeigh() {
        return canWeigh;
    }

    public void setCanWeigh(boolean canWeigh) {
        this.canWeigh = canWeigh;
    }

    public boolean isShowLimit() {
        return showLimit;
    }

    public void setShowLimit(boolean showLimit) {
        this.showLimit = showLimit;
    }

    public List<DishSkuTO> getDishSkuTOList() {
        return dishSkuTOList;
    }

    public void setDishSkuTOList(List<DishSkuTO> dishSkuTOList) {
        this.dishSkuTOList = dishSkuTOList;
    }

    public List<DishSpuAttrTO> getSpuAttrList() {
        return spuAttrList;
    }

    public void setSpuAttrList(List<DishSpuAttrTO> spuAttrList) {
        this.spuAttrList = spuAttrList;
    }

    public List<DishSpuTO> getSideDishes() {
        return sideDishes;
    }

    public void setSideDishes(List<DishSpuTO> sideDishes) {
        this.sideDishes = sideDishes;
    }

    public DishSpuExtendTO getDishSpuExtendTO() {
        return dishSpuExtendTO;
    }

    public void setDishSpuExtendTO(DishSpuExtendTO dishSpuExtendTO) {
        this.dishSpuExtendTO = dishSpuExtendTO;
    }

    public DishSpuSaleTimeTO getDishSpuSaleTimeTO() {
        return dishSpuSaleTimeTO;
    }

    public void setDishSpuSaleTimeTO(DishSpuSaleTimeTO dishSpuSaleTimeTO) {
        this.dishSpuSaleTimeTO = dishSpuSaleTimeTO;
    }
}
