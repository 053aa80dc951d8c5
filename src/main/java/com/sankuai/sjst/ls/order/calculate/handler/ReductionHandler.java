/*
 * Applies a manual reduction to the receivable. A reduction above the receivable zeroes the base,
 * and the recorded reduction is capped at the receivable. For example, a receivable of 500 and a
 * reduction of 800 give base 0, receivable 0 and reduction 500.
 */
package com.sankuai.sjst.ls.order.calculate.handler;

import com.sankuai.sjst.ls.bo.calculate.OrderCalculateContext;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;

/**
 * 手动折算金额
 */
public class ReductionHandler extends AbstractDishHandler {

    @Override
    public void calculate(OrderCalculateContext context, OrderCalculateResult result) {
        Integer reductionPrice = context.getReductionPrice();
        //判断减赠金额是否大于应收金额
        int basePrice = result.getReceivable();
        if (reductionPrice > basePrice) {
            basePrice = 0;
        }
        result.setReductionBasePrice(basePrice);
        //应收金额不小于0
        int receivable = Math.max(basePrice - reductionPrice, 0);
        // Reads the receivable before the next line replaces it, which is what caps the reduction.
        result.setReductionPrice(Math.min(reductionPrice, result.getReceivable()));
        result.setReceivable(receivable);
    }
}
