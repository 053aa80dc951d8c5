package com.sankuai.erp.business.envdata.dish;

import java.util.List;

/**
 * A group of a combo: how many to choose (amount) from its skus, whether a sku may repeat, and its type.
 */
public class DishComboGroupTO {
    private int id;
    private String name;
    private int type;
    private int amount;
    private boolean repeat;
    private List<DishComboSkuTO> dishComboSkuTOList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean getRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public List<DishComboSkuTO> getDishComboSkuTOList() {
        return dishComboSkuTOList;
    }

    public void setDishComboSkuTOList(List<DishComboSkuTO> dishComboSkuTOList) {
        this.dishComboSkuTOList = dishComboSkuTOList;
    }
}
