/*
 * Carries a spu id, a sku id and a fractional Double quantity, with Lombok getters and setters.
 */
package com.sankuai.erp.domain.bean.operation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OPSellingOff {

    private Integer spuId;

    private Integer skuId;

    private Double num;

    @Override
    public String toString() {
        return "OPSellingOff{spuId=" + spuId + ", skuId=" + skuId + ", num=" + num + "}";
    }
}
