/*
 * Holds one flag saying whether a dish can be weighed, which Gson maps from the JSON key
 * "canWeigh" rather than the field name.
 */
package com.sankuai.erp.domain.bean.to.dish;

import com.google.gson.annotations.SerializedName;

public class DishSpuExtendTO {
    @SerializedName("canWeigh")
    private boolean canWeight;

    public boolean isCanWeight() {
        return canWeight;
    }

    public void setCanWeight(boolean canWeight) {
        this.canWeight = canWeight;
    }

    public DishSpuExtendTO() {
    }
}
