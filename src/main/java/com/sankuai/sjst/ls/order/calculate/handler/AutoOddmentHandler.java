/*
 * Rounds the order's receivable, held in hundredths of a yuan, to a whole yuan by the configured
 * auto-oddment mode. It can then add an extra whole-yuan reduction looked up by the units digit of
 * the rounded amount. The oddment and the reduced receivable are both written back to the result.
 */
package com.sankuai.sjst.ls.order.calculate.handler;

import com.sankuai.sjst.ls.bo.calculate.OrderCalculateContext;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.common.constant.config.OddmentEnum;

import java.util.Map;

/**
 * @Description 自动抹零计算
 */
public class AutoOddmentHandler extends AbstractDishHandler {
    @Override
    public void calculate(OrderCalculateContext context, OrderCalculateResult result) {
        Integer autoOddmentType = context.getAutoOddmentType();
        if (autoOddmentType != null) {
            int receivable = result.getReceivable();
            int autoOddment;
            OddmentEnum oddmenEnum = OddmentEnum.getOddmenEnum(autoOddmentType);
            if (oddmenEnum != null) {
                switch (oddmenEnum) {
                    case ODDMENT_FLOOR:
                        // Floor keeps the oddment non-negative: 1234 gives 1234 - 1200 = 34.
                        autoOddment = receivable - (int) (Math.floor(receivable / 100d) * 100);
                        break;
                    case ODDMENT_ROUND:
                        // Round and ceil can give a negative oddment, which raises the receivable:
                        // ceil of 1234 gives 1234 - 1300 = -66, so the receivable becomes 1300.
                        autoOddment = receivable - (int) (Math.round(receivable / 100d) * 100);
                        break;
                    case ODDMENT_CEIL:
                        autoOddment = receivable - (int) (Math.ceil(receivable / 100d) * 100);
                        break;
                    default:
                        autoOddment = 0;
                }
            } else {
                autoOddment = 0;
            }
            Map<Integer, Integer> ominousStrategy = context.getOminousStrategy();
            if (ominousStrategy != null && ominousStrategy.size() > 0) {
                // 抹零后个位，比如：128，个位为8
                int tail = (receivable - autoOddment) / 100 % 10;
                // 对应应补元数，比如：1就补1元，优化成小于实收的时候才补
                if (ominousStrategy.containsKey(tail)) {
                    // Example: 1234 floored leaves 1200, whose units digit is 2. A mapping of 2 to
                    // 1 adds 100, so the oddment is 134 and the receivable 1100. The size check
                    // compares against the receivable before rounding.
                    int d = ominousStrategy.get(tail) * 100;
                    if (d < receivable) {
                        autoOddment = autoOddment + d;
                    }
                }
            }

            // Floored at zero so that a large adjustment cannot make the receivable negative.
            receivable = Math.max(receivable - autoOddment, 0);
            result.setAutoOddment(autoOddment);
            result.setReceivable(receivable);
        }
    }
}
