package com.sankuai.erp.business.envdata.dish;

import java.util.List;

/**
 * A dish attribute and its values.
 */
public class DishSpuAttrTO {
    private String name;
    private List<String> valueList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getValueList() {
        return valueList;
    }

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }
}
