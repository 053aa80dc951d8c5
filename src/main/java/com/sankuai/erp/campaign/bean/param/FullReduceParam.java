/*
 * Holds a dish's inherited data with four int figures for a whole-order amount threshold campaign;
 * the all-args constructor takes these four fields in declaration order.
 */
package com.sankuai.erp.campaign.bean.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString
public class FullReduceParam extends BaseDishParam {
    /**
     * 触发整体优惠的总金额门槛
     */
    private int conditionCount;
    private int conditionReduction;
    private int nextReduction;
    private int diff;
}
