package com.sankuai.erp.business.envdata.dish;

import java.util.List;

/**
 * A combo: fixed skus, groups to choose from, or both (type); price in fen.
 */
public class DishComboTO {
    private int id;
    private String no;
    private String name;
    private String code;
    private int type;
    private int status;
    private int price;
    private int minCount;
    private List<DishComboSkuTO> dishComboSkuTOList;
    private List<DishComboGroupTO> dishComboGroupTOList;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public List<DishComboSkuTO> getDishComboSkuTOList() {
        return dishComboSkuTOList;
    }

    public void setDishComboSkuTOList(List<DishComboSkuTO> dishComboSkuTOList) {
        this.dishComboSkuTOList = dishComboSkuTOList;
    }

    public List<DishComboGroupTO> getDishComboGroupTOList() {
        return dishComboGroupTOList;
    }

    public void setDishComboGroupTOList(List<DishComboGroupTO> dishComboGroupTOList) {
        this.dishComboGroupTOList = dishComboGroupTOList;
    }

    public DishSpuSaleTimeTO getDishSpuSaleTimeTO() {
        return dishSpuSaleTimeTO;
    }

    public void setDishSpuSaleTimeTO(DishSpuSaleTimeTO dishSpuSaleTimeTO) {
        this.dishSpuSaleTimeTO = dishSpuSaleTimeTO;
    }
}
