package com.sankuai.erp.business.envdata.dish;

import java.util.List;

/**
 * A menu category: its dishes and its combos. type marks special categories.
 */
public class DishCateTO {
    private int id;
    private String name;
    private int type;
    private List<DishSpuTO> dishSpuTOList;
    private List<DishComboTO> dishComboTOList;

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

    public List<DishSpuTO> getDishSpuTOList() {
        return dishSpuTOList;
    }

    public void setDishSpuTOList(List<DishSpuTO> dishSpuTOList) {
        this.dishSpuTOList = dishSpuTOList;
    }

    public List<DishComboTO> getDishComboTOList() {
        return dishComboTOList;
    }

    public void setDishComboTOList(List<DishComboTO> dishComboTOList) {
        this.dishComboTOList = dishComboTOList;
    }
}
