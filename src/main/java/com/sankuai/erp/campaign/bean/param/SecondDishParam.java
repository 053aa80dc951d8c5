/*
 * Pairs a main dish, whose data is copied in through copyFrom, with the dish linked to it as the
 * second portion.
 */
package com.sankuai.erp.campaign.bean.param;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class SecondDishParam extends BaseDishParam {
    /**
     * 第二份对应的菜
     */
    private BaseDishParam secondDish;

    public SecondDishParam(BaseDishParam baseDishParam, BaseDishParam secondDish) {
        copyFrom(baseDishParam);
        // The second dish is kept by reference, and equals covers it along with the inherited
        // fields.
        this.secondDish = secondDish;
    }
}
