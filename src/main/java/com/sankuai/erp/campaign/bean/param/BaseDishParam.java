package com.sankuai.erp.campaign.bean.param;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品参数: one dish line as the campaign manager sees it, keyed by its uuid (the dish number).
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BaseDishParam {
    /**
     * 菜品 UUID (单中菜品编号)
     */
    private String uuid;
    private int skuId;
    private int count;
    /**
     * 单价
     */
    private int price;
    /**
     * 实际单价
     */
    private int actualPrice;
    /**
     * 是否套餐
     */
    private boolean combo;
    /**
     * 是否称重菜
     */
    private boolean weightDish;
    /**
     * 套餐明细的 UUID
     */
    private String[] comboDishUuids;
    /**
     * 加价菜
     */
    private List<BaseDishParam> sideDishList;

    /**
     * The uuids of the side dishes, in list order; empty when there are none.
     */
    public List<String> getSideDishUuids() {
        List<String> uuids = new ArrayList<>();
        if (sideDishList != null) {
            for (BaseDishParam sideDish : sideDishList) {
                uuids.add(sideDish.getUuid());
            }
        }
        return uuids;
    }

    /**
     * Copies the dish fields of another param; the lists are shared, not copied.
     */
    public void copyFrom(BaseDishParam other) {
        if (other == null) {
            return;
        }
        this.uuid = other.uuid;
        this.skuId = other.skuId;
        this.count = other.count;
        this.price = other.price;
        this.actualPrice = other.actualPrice;
        this.combo = other.combo;
        this.weightDish = other.weightDish;
        this.comboDishUuids = other.comboDishUuids;
        this.sideDishList = other.sideDishList;
    }
}
